/*
 * Runs the reservation form screen. It shows time slots, either the logged-in user or a guest
 * form, loyalty money choices, payment options and card fields, and forwards the user's choices to
 * ReservationPresenter. The presenter drives the screen back through ReservationView callbacks
 * such as showSlots, showUser, showReservationData and the highlight methods, while this activity
 * only builds and restyles views. onCreate reads the restaurant, parameters, slot list and
 * selected slot from the intent and hands them to loadRestaurant before installing field
 * validators. Login, availability, verification, country-code and 3-D Secure screens are started
 * for results, and onActivityResult routes each request code back to the presenter or the form.
 */
package com.sylalix.sylalix.ui.reservation.form;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseActivity;
import com.sylalix.sylalix.model.CountryCode;
import com.sylalix.sylalix.model.Money;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.SelectedParameters;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.model.Table;
import com.sylalix.sylalix.model.User;
import com.sylalix.sylalix.model.UserLoyaltyMoney;
import com.sylalix.sylalix.network.request.ReservationRequest;
import com.sylalix.sylalix.network.response.ReservationResponse;
import com.sylalix.sylalix.network.response.StartReservationResponse;
import com.sylalix.sylalix.ui.availability.CheckAvailabilityActivity;
import com.sylalix.sylalix.ui.countrycode.CountryCodeSelectionActivity;
import com.sylalix.sylalix.ui.home.HomeActivity;
import com.sylalix.sylalix.ui.login.popup.LoginPopupActivity;
import com.sylalix.sylalix.ui.reservation.note.ReservationNotesActivity;
import com.sylalix.sylalix.ui.reservation.verification.ReservationVerificationActivity;
import com.sylalix.sylalix.util.CardNumberFormatter;
import com.sylalix.sylalix.util.CustomTypefaceSpan;
import com.sylalix.sylalix.util.DateFormatter;
import com.sylalix.sylalix.util.DialogFactory;
import com.sylalix.sylalix.util.DisplayUtils;
import com.sylalix.sylalix.util.ImageLoader;
import com.sylalix.sylalix.util.InputValidator;
import com.sylalix.sylalix.util.ListUtils;
import com.sylalix.sylalix.util.TypefaceCache;
import com.sylalix.sylalix.view.PhoneView;
import com.sylalix.sylalix.view.RezEditText;
import com.sylalix.sylalix.view.RezPicker;
import com.sylalix.sylalix.view.RezTextInputLayout;
import com.sylalix.sylalix.view.RezTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ReservationActivity extends BaseActivity<ReservationPresenter> implements ReservationView {

    /**
     * Form fields whose validators are installed in onCreate; initProgressDialog checks them in a
     * fixed order and stops at the first failure.
     */
    RezTextInputLayout name;
    RezTextInputLayout surname;
    RezTextInputLayout email;
    PhoneView phone;
    RezTextInputLayout coupon;
    RezTextInputLayout note;
    /**
     * cityPicker, month and year keep their selected index across adapter swaps in
     * populatePayment; an index of ListView.INVALID_POSITION means nothing is chosen and blocks
     * card submission.
     */
    RezPicker cityPicker;
    RezTextInputLayout address;
    RezTextInputLayout identityNumber;
    RezTextInputLayout creditCardName;
    RezTextInputLayout creditCard;
    RezPicker month;
    RezPicker year;
    RezEditText cvv;

    Toolbar toolbar;
    RezTextView toolbarTitle;
    RezTextView profileName;
    RezTextView profileEmail;
    RezTextView signInMoney;
    RezTextView availableBalance;
    ImageView image;

    RezTextView reserveSummary;
    ImageView reservationNote;
    /**
     * slotContainer and moneyContainer hold one inflated item_slot view per slot or money entry,
     * and highlighting matches children by their displayed text. paymentOptions holds one
     * item_payment view per Table, with the Table stored as the view tag.
     */
    LinearLayout slotContainer;
    LinearLayout moneyContainer;
    LinearLayout paymentOptions;
    LinearLayout moneyLayout;
    LinearLayout moneyCouponTitle;
    LinearLayout paymentContainer;
    LinearLayout paymentFieldsContainer;

    LinearLayout loginLayout;
    LinearLayout guestLayout;

    /**
     * Horizontal scroller around the slot row, scrolled so the preselected slot is centred once
     * layout finishes.
     */
    HorizontalScrollView scrollView;

    /**
     * Watches the card number field as the user types; the number used for validation and
     * submission is read from this watcher rather than from the field text.
     */
    private CardNumberFormatter cardNumberWatcher;

    /**
     * Packs the restaurant, search parameters, slot list and selected slot under the keys onCreate
     * reads back. The slot list is cast to ArrayList, so callers must pass an ArrayList or the
     * cast throws ClassCastException.
     */
    public static Intent createIntent(Context context,
                                      RestaurantInfo restaurantInfo,
                                      SelectedParameters parameters,
                                      List<Slot> slots,
                                      Slot selectedSlot) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key.restaurant.info", restaurantInfo);
        bundle.putParcelable("key.selected.parameters", parameters);
        bundle.putParcelableArrayList("key.slot.list", (ArrayList<Slot>) slots);
        bundle.putParcelable("key.slot", selectedSlot);
        Intent intent = new Intent(context, ReservationActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Clears and rebuilds the money choices; a null or empty list leaves the container empty. Each
     * view's click hands that view's own Money to the presenter's onMoneySelected.
     */
    private void showMoneyOptions(List<Money> moneyList) {
        moneyContainer.removeAllViews();
        if (!ListUtils.isNullOrEmpty(moneyList)) {
            for (int i = 0; i < moneyList.size(); i++) {
                Money money = moneyList.get(i);
                View view = createMoneyView(money);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getPresenter().onMoneySelected(money);
                    }
                });
                moneyContainer.addView(view);
            }
        }
    }

    @Override
    public void showGuestForm() {
        loginLayout.setVisibility(View.GONE);
        guestLayout.setVisibility(View.VISIBLE);
        phone.setCountryCode("+90");
    }

    @Override
    public void highlightSlot(Slot slot) {
        // Activates only children whose label equals the slot string and deactivates all others,
        // so any earlier highlight is cleared.
        for (int i = 0; i < slotContainer.getChildCount(); i++) {
            RezTextView slotSelected = (RezTextView) slotContainer.getChildAt(i);
            if (slotSelected.getText().toString().equals(slot.getSlot()))
                slotSelected.setActivated(true);
            else
                slotSelected.setActivated(false);
        }
    }

    @Override
    public void setMoneyDisabled(boolean disabled) {
        // Dims the money row to 20% opacity when disabled and enables or disables each child. The
        // cast expects every child to be a RezTextView, which holds for views built by
        // createMoneyView.
        if (disabled) moneyContainer.setAlpha(0.2f);
        else moneyContainer.setAlpha(1f);
        for (int i = 0; i < moneyContainer.getChildCount(); i++) {
            ((RezTextView) moneyContainer.getChildAt(i)).setEnabled(!disabled);
        }
    }

    @Override
    public void openThreeDs(String htmlContent) {
        // Request code 22 marks the 3-D Secure result, which onActivityResult handles like
        // verification but without a reservation response.
        startActivityForResult(ThreeDsActivity.createIntent(this, htmlContent), 22);
    }

    @Override
    public void showRestaurantInfo(RestaurantInfo restaurantInfo) {
        toolbarTitle.setText(restaurantInfo.getName());
    }

    @Override
    public void openHome(String message) {
        startActivity(HomeActivity.createReservationCompleteIntent(this, message));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so cancelled sub-screens leave the form unchanged.
        // Request code 11 comes from both the login popup and the guest screen, so both paths end
        // in onLoginResult.
        if (resultCode == RESULT_OK) {
            if (requestCode == 11) {
                getPresenter().onLoginResult();
            } else if (requestCode == 8) {
                // The availability screen returns updated parameters under the same key
                // createIntent uses, and they go straight to the presenter.
                SelectedParameters parameters = (SelectedParameters) data.getParcelableExtra("key.selected.parameters");
                getPresenter().onParametersChanged(parameters);
            } else if (requestCode == 13) {
                // Verification result: a returned response takes priority. Otherwise an empty
                // result.reservation.id extra means failure and result.error.message is shown,
                // while a non-empty one goes to onCouponMessage.
                ReservationResponse reservationResponse = data.getParcelableExtra("key.reservation.response");
                String couponMessage = data.getStringExtra("result.reservation.id");
                String errorMessage = data.getStringExtra("result.error.message");
                if (reservationResponse != null) {
                    getPresenter().onReservationResponse(reservationResponse);
                } else if (TextUtils.isEmpty(couponMessage)) {
                    showMessage(errorMessage);
                } else {
                    getPresenter().onCouponMessage(couponMessage);
                }
            } else if (requestCode == 6) {
                // The country-code screen returns the picked CountryCode, and only its code string
                // is applied to the phone view.
                CountryCode countryCode = data.getParcelableExtra("key.country.code");
                phone.setCountryCode(countryCode.getCode());
            } else if (requestCode == 22) {
                // 3-D Secure returns no response object, so only the id extra decides between
                // onCouponMessage and showing the error message.
                String couponMessage = data.getStringExtra("result.reservation.id");
                String errorMessage = data.getStringExtra("result.error.message");
                if (TextUtils.isEmpty(couponMessage)) {
                    showMessage(errorMessage);
                } else {
                    getPresenter().onCouponMessage(couponMessage);
                }
            }
        }
    }

    /**
     * Empties the name, surname, email and phone fields; payment, coupon and note fields keep
     * their contents.
     */
    public void onClear() {
        name.getEditText().setText("");
        surname.getEditText().setText("");
        email.getEditText().setText("");
        phone.setText("");
    }

    /**
     * Opens the login popup under request code 11, whose success result triggers onLoginResult.
     */
    public void onClick() {
        startActivityForResult(LoginPopupActivity.newIntent(this), 11);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The close icon behaves like the back button.
        toolbar.setNavigationIcon(R.drawable.ic_close);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The screen depends on the extras built by createIntent and hands them unchanged to
        // loadRestaurant.
        Bundle bundle = getIntent().getExtras();
        RestaurantInfo restaurantInfo = bundle.getParcelable("key.restaurant.info");
        SelectedParameters selectedParameters = bundle.getParcelable("key.selected.parameters");
        ArrayList<Slot> slots = bundle.getParcelableArrayList("key.slot.list");
        Slot slot = bundle.getParcelable("key.slot");
        getPresenter().loadRestaurant(restaurantInfo,
                selectedParameters,
                slots,
                slot);

        // Each validator returns an error message for bad input and null for acceptable input, as
        // the address validator below shows; validate() is called on these fields in
        // initProgressDialog.
        name.setValidator(new RezTextInputLayout.Validator() {
            @Override
            public String getErrorMessage(String value) {
                return InputValidator.validateName(ReservationActivity.this, value);
            }
        });

        surname.setValidator(new RezTextInputLayout.Validator() {
            @Override
            public String getErrorMessage(String value) {
                return InputValidator.validateSurname(ReservationActivity.this, value);
            }
        });

        email.setValidator(new RezTextInputLayout.Validator() {
            @Override
            public String getErrorMessage(String value) {
                return InputValidator.validateEmail(ReservationActivity.this, value);
            }
        });

        identityNumber.setValidator(new RezTextInputLayout.Validator() {
            @Override
            public String getErrorMessage(String value) {
                return InputValidator.validateIdentityNumber(ReservationActivity.this, value);
            }
        });

        // The address only has to be non-empty.
        address.setValidator(new RezTextInputLayout.Validator() {
            @Override
            public String getErrorMessage(String value) {
                if (TextUtils.isEmpty(value)) return getString(R.string.warn_address_empty);
                else return null;
            }
        });

        // Tapping the prefix opens the country-code list with the current prefix, and the choice
        // comes back under request code 6.
        phone.getCountryCode().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(CountryCodeSelectionActivity
                                .createIntent(ReservationActivity.this, phone.getCountryCode().getText().toString()),
                        6);
            }
        });

        creditCardName.setValidator(new RezTextInputLayout.Validator() {
            @Override
            public String getErrorMessage(String value) {
                return InputValidator.validateCardName(ReservationActivity.this, value);
            }
        });

        // The card field takes numeric input, and the CardNumberFormatter attached here later
        // supplies the number through getNumber.
        creditCard.getEditText().setRawInputType(InputType.TYPE_CLASS_NUMBER);
        cardNumberWatcher = new CardNumberFormatter(creditCard.getEditText());
        creditCard.getEditText().addTextChangedListener(cardNumberWatcher);
    }

    /**
     * Opens the money-code info screen; it returns no result.
     */
    public void onMoneyInfoClick() {
        startActivity(MoneyCodeInfoActivity.createIntent(this));
    }

    /**
     * Runs validation and, if all checks pass, submission through initProgressDialog.
     */
    public void onReserveClick() {
        initProgressDialog();
    }

    public void onReserveSummaryClicked() {
        getPresenter().showCurrentParameters();
    }

    /**
     * Forwards each coupon text change to the presenter as a String.
     */
    public void onTextChanded(CharSequence text) {
        getPresenter().onCouponChanged(text.toString());
    }

    @Override
    public void openReserveGuest() {
        // The guest screen shares request code 11 with the login popup, so its success also ends
        // in onLoginResult.
        startActivityForResult(ReserveGuestActivity.newIntent(this), 11);
    }

    @Override
    public void showTimeWarning() {
        // The positive button has no listener, so tapping it only closes the dialog.
        AlertDialog.Builder builder = DialogFactory.createDialog(this, true, R.string.warn_select_time);
        builder.setPositiveButton(R.string.alert_positive_button, null);
        builder.show();
    }

    @Override
    protected ReservationPresenter createPresenter() {
        return new ReservationPresenter();
    }

    private View createMoneyView(Money money) {
        // Money items reuse the slot item layout. The selected state marks whether the money can
        // be used, while activated is left for the highlight set by highlightMoney.
        RezTextView moneyView = (RezTextView) getLayoutInflater().inflate(R.layout.item_slot, moneyContainer, false);
        moneyView.setText(money.getMoneyValue());
        moneyView.setSelected(money.isCanUse());
        return moneyView;
    }

    @Override
    public void showSlots(SelectedParameters parameters, List<Slot> slots, Slot selected) {
        // Rebuilds the slot row and sets the summary from the parameters' date and cover. A slot
        // is drawn activated when its slot string equals the selected one, and none is activated
        // when nothing is selected. A null or empty list leaves only the summary.
        slotContainer.removeAllViews();
        reserveSummary.setText(DateFormatter.formatSummary(this, parameters.getDate(), parameters.getCover()));
        if (!ListUtils.isNullOrEmpty(slots)) {
            slotContainer.removeAllViews();
            for (int i = 0; i < slots.size(); i++) {
                Slot item = slots.get(i);
                View view;
                if (selected != null) {
                    view = createSlotView(item, item.getSlot().equals(selected.getSlot()));
                } else {
                    view = createSlotView(item, false);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getPresenter().onSlotSelected(item);
                    }
                });
                slotContainer.addView(view);
            }
        }
    }

    private View createSlotView(Slot slot, boolean selected) {
        // Activated marks the chosen slot and selected marks whether the slot is active, so the
        // two states are styled independently.
        RezTextView slotView = (RezTextView) getLayoutInflater().inflate(R.layout.item_slot, slotContainer, false);
        slotView.setText(slot.getSlot());
        slotView.setActivated(selected);
        slotView.setSelected(slot.isActive());
        if (selected) {
            // View coordinates are only known after layout, so the scroll waits for a global
            // layout pass and removes the listener at once so it runs a single time.
            slotView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    slotView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Center the selected slot horizontally on screen
                    int x = (slotView.getRight() + slotView.getLeft()) / 2 - DisplayUtils.getScreenWidth(ReservationActivity.this) / 2;
                    // For a slot spanning 600 to 800 px on a 1080 px wide screen, x = 700 − 540 =
                    // 160, so the row scrolls 160 px to the right.
                    scrollView.scrollTo(x, 0);
                }
            });
        }
        slotView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().onSlotSelected(slot);
            }
        });
        return slotView;
    }

    @Override
    public void showUser(User user) {
        // Shows the logged-in layout and prefills the shared form fields from the user, so
        // validation and submission read the same fields as for guests.
        loginLayout.setVisibility(View.VISIBLE);
        guestLayout.setVisibility(View.GONE);
        profileName.setText(user.getName() + " " + user.getSurname());
        profileEmail.setText(user.getEmail());
        name.getEditText().setText(user.getName());
        surname.getEditText().setText(user.getSurname());
        email.getEditText().setText(user.getEmail());
        // Without a stored phone the prefix falls back to +90, and the number field keeps whatever
        // it already held.
        if (user.getPhone() != null) {
            phone.setCountryCode(user.getPhone().getCountryCode());
            phone.setText(user.getPhone().getNumber());
        } else {
            phone.setCountryCode("+90");
        }
        // The avatar is requested at 48 dp converted to pixels for this display. A photo URL goes
        // through the circular loader, and the default avatar resource is used otherwise.
        int size = DisplayUtils.dpToPx(this, 48);
        if (!TextUtils.isEmpty(user.getPhotoUrl())) {
            ImageLoader.loadCircularImage(this,
                    user.getPhotoUrl(), image,
                    size, size);
        } else {
            ImageLoader.loadResourceImage(this,
                    R.drawable.avatar,
                    image,
                    size,
                    size);
        }
    }

    @Override
    public void highlightMoney(Money slot) {
        // A null Money deactivates every money child; otherwise only children whose text equals
        // the money value are activated.
        for (int i = 0; i < moneyContainer.getChildCount(); i++) {
            RezTextView slotSelected = (RezTextView) moneyContainer.getChildAt(i);
            if (slot == null) slotSelected.setActivated(false);
            else if (slotSelected.getText().toString().equals(slot.getMoneyValue()))
                slotSelected.setActivated(true);
            else slotSelected.setActivated(false);
        }
    }

    @Override
    public void showSlotDescription(Slot slot) {
        // Shows the slot's description through the base activity's message display.
        showMessage(slot.getDescription());
    }

    private void reserveWithTable(Table table) {
        // Submits without card data. This is used when there are no payment options (table null)
        // or when the chosen table has no paid table id.
        getPresenter().submitBasicReservation(table,
                name.getTextAsString(),
                surname.getTextAsString(),
                email.getTextAsString(),
                phone.getCountryCode().getText().toString(),
                phone.getNumber().getText().toString(),
                coupon.getTextAsString(),
                note.getTextAsString());
    }

    private void initProgressDialog() {
        // Checks stop at the first failure, so later fields are not checked until earlier ones
        // pass.
        if (!name.validate()) return;
        if (!surname.validate()) return;
        if (!email.validate()) return;
        if (!phone.isValid()) return;
        // When payment options are shown, one must be selected. The loop keeps the last selected
        // child, and the click handler leaves at most one selected. An empty option row skips
        // payment and submits with a null table.
        if (paymentOptions.getChildCount() != 0) {
            Table table = null;
            for (int i = 0; i < paymentOptions.getChildCount(); i++) {
                if (paymentOptions.getChildAt(i).isSelected()) {
                    table = ((Table) paymentOptions.getChildAt(i).getTag());
                }
            }
            if (table == null) {
                showMessage(getString(R.string.warn_select_payment_option));
                return;
            }
            // An empty paid table id means the option needs no card, so the basic path is used and
            // the address and card fields are not checked.
            if (TextUtils.isEmpty(table.getPaidTableId())) {
                reserveWithTable(table);
            } else {
                // The paid path checks address, city, identity number, card name, card number,
                // expiry and CVV in turn. A picker at ListView.INVALID_POSITION counts as not
                // chosen.
                if (!address.validate()) return;
                if (cityPicker.getSelectedItemIndex() == ListView.INVALID_POSITION) {
                    showMessage(getString(R.string.warn_select_city));
                    return;
                }
                if (!identityNumber.validate()) return;
                if (!creditCardName.validate()) return;
                // The card number comes from the formatter, and a non-empty error string is shown
                // on the card field itself rather than as a message.
                String cardError = InputValidator.validateCreditCard(ReservationActivity.this,
                        cardNumberWatcher.getNumber());
                if (!TextUtils.isEmpty(cardError)) {
                    creditCard.setError(cardError);
                    return;
                }
                if (month.getSelectedItemIndex() == ListView.INVALID_POSITION
                        || year.getSelectedItemIndex() == ListView.INVALID_POSITION) {
                    showMessage(getString(R.string.warn_select_expiration_date));
                    return;
                }
                if (TextUtils.isEmpty(cvv.getTextAsString())) {
                    showMessage(getString(R.string.warn_cvv_empty));
                    return;
                }
                // Picker values are sent as their displayed text, so month is a label from
                // R.array.month_array and year is one of the strings built in populatePayment.
                getPresenter().submitReservation(
                        table,
                        name.getTextAsString(),
                        surname.getTextAsString(),
                        email.getTextAsString(),
                        phone.getCountryCode().getText().toString(),
                        phone.getNumber().getText().toString(),
                        coupon.getTextAsString(),
                        note.getTextAsString(),
                        address.getTextAsString(),
                        cityPicker.getText().toString(),
                        identityNumber.getTextAsString(),
                        creditCardName.getTextAsString(),
                        cardNumberWatcher.getNumber(),
                        month.getText().toString(),
                        year.getText().toString(),
                        cvv.getTextAsString()
                );
            }
        } else {
            reserveWithTable(null);
        }
    }

    @Override
    public void openVerification(ReservationRequest reservationRequest, int type) {
        // Verification returns under request code 13; onActivityResult decides between the
        // response, the id extra and the error message.
        startActivityForResult(ReservationVerificationActivity
                        .createIntent(this, reservationRequest, type),
                13);
    }

    @Override
    public void openConfirmation(ReservationResponse reservation, double couponMessage) {
        // Passes the response and the double value straight into the home screen's confirmation
        // intent.
        startActivity(HomeActivity.createReservationResponseIntent(this, reservation, couponMessage));
    }

    @Override
    public void openAvailability(SelectedParameters parameters) {
        // Request code 8 brings back new SelectedParameters.
        startActivityForResult(CheckAvailabilityActivity.createIntent(this, parameters), 8);
    }

    @Override
    public void showReservationData(StartReservationResponse reservationData, boolean isLogin) {
        // The coupon field needs a campaign, and the money layout and its title need money usage.
        // Balance and money choices are filled only for a logged-in user with money usage;
        // otherwise the money sign-in prompt is shown.
        coupon.setVisibility(reservationData.isHasCampaign() ? View.VISIBLE : View.GONE);
        moneyLayout.setVisibility(reservationData.isHasMoneyUsage() ? View.VISIBLE : View.GONE);
        moneyCouponTitle.setVisibility(reservationData.isHasMoneyUsage() ? View.VISIBLE : View.GONE);
        if (isLogin && reservationData.isHasMoneyUsage()) {
            signInMoney.setVisibility(View.GONE);
            UserLoyaltyMoney userLoyaltyMoney = reservationData.getUserLoyaltyMoney();
            if (userLoyaltyMoney != null) {
                // Makes only the balance substring semi-bold. The span runs from its first
                // occurrence in the formatted text to that index plus its length. If the text were
                // "Available balance: 25 TL", the span would cover indexes 19 to 24.
                String availableBalanceText = getString(R.string.text_available_balance, userLoyaltyMoney.getCurrentBalanceStr());
                SpannableString spannableString = new SpannableString(availableBalanceText);
                CustomTypefaceSpan span = new CustomTypefaceSpan(TypefaceCache.loadTypeface(this,
                        getString(R.string.font_semi_bold)));
                spannableString.setSpan(span,
                        availableBalanceText.indexOf(userLoyaltyMoney.getCurrentBalanceStr()),
                        availableBalanceText.indexOf(userLoyaltyMoney.getCurrentBalanceStr()) + userLoyaltyMoney.getCurrentBalanceStr().length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                availableBalance.setText(spannableString);
            }
            showMoneyOptions(reservationData.getUserLoyaltyMoneyMap());
        } else {
            signInMoney.setVisibility(View.VISIBLE);
        }
        // The note icon appears only when the restaurant has reservation messages, and its click
        // passes those messages to the notes screen.
        if (ListUtils.isNullOrEmpty(reservationData.getRestaurantReservationMessages())) {
            reservationNote.setVisibility(View.GONE);
        } else {
            reservationNote.setVisibility(View.VISIBLE);
            reservationNote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(ReservationNotesActivity.createIntent(ReservationActivity.this,
                            reservationData.getRestaurantReservationMessages()));
                }
            });
        }
        populatePayment(reservationData);
    }

    private void populatePayment(StartReservationResponse reservationData) {
        // Clears the payment row and hides the card fields on every call, so an earlier option
        // selection does not survive a refresh.
        paymentOptions.removeAllViews();
        paymentFieldsContainer.setVisibility(View.GONE);
        // With no tables the whole payment block is hidden, and the early return also leaves the
        // city, year and month pickers unfilled.
        if (ListUtils.isNullOrEmpty(reservationData.getTables())) {
            paymentContainer.setVisibility(View.GONE);
            return;
        } else {
            paymentContainer.setVisibility(View.VISIBLE);
            for (Table table : reservationData.getTables()) {
                RezTextView paymentOption = (RezTextView) LayoutInflater.from(this).inflate(R.layout.item_payment,
                        paymentContainer, false);
                paymentOption.setText(table.getMessage());
                // The Table is stored as the view tag so initProgressDialog can read it back from
                // the selected child.
                paymentOption.setTag(table);
                paymentOptions.addView(paymentOption);
                // Only active tables get a click handler. Inactive ones are dimmed to 60% and
                // cannot be selected by tapping.
                if (table.isActive()) {
                    paymentOption.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Selecting one option deselects all the others. The card fields are
                            // then shown only when that table has a paid table id.
                            for (int i = 0; i < paymentOptions.getChildCount(); i++) {
                                View child = paymentOptions.getChildAt(i);
                                if (child != view) {
                                    child.setSelected(false);
                                } else {
                                    child.setSelected(true);
                                }
                            }
                            if (TextUtils.isEmpty(table.getPaidTableId())) {
                                paymentFieldsContainer.setVisibility(View.GONE);
                            } else {
                                paymentFieldsContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else {
                    paymentOption.setAlpha(0.6f);
                }
            }
        }

        // Each picker's index is read before its adapter is replaced and restored afterwards, so a
        // refresh keeps the user's choice by position.
        int cityIndex = cityPicker.getSelectedItemIndex();
        // City names come from the response's payment cities, in the order given.
        String[] cities = new String[reservationData.getPaymentCities().size()];
        for (int idx = 0; idx < reservationData.getPaymentCities().size(); idx++) {
            cities[idx] = reservationData.getPaymentCities().get(idx).getName();
        }
        ArrayAdapter cityAdapter = new ArrayAdapter<String>(this, R.layout.item_picker, cities);
        cityPicker.setAdapter(cityAdapter);
        cityPicker.setSelectedItemIndex(cityIndex);

        // Expiry years run from the current year through nine years ahead, ten entries in all: if
        // the current year is Y, the list is Y, Y+1, … Y+9.
        List<String> years = new ArrayList<>(10);
        int add = 0;
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        while (add < 10) {
            years.add(Integer.toString(currentYear + add));
            add++;
        }
        int yearIndex = year.getSelectedItemIndex();
        ArrayAdapter yearAdapter = new ArrayAdapter<String>(this, R.layout.item_picker, years);
        year.setAdapter(yearAdapter);
        year.setSelectedItemIndex(yearIndex);

        int monthIndex = month.getSelectedItemIndex();
        // Month labels come from the month_array resource, in its order.
        String[] monthsStrings = getResources().getStringArray(R.array.month_array);
        ArrayList<String> months = new ArrayList<>(Arrays.asList(monthsStrings));
        ArrayAdapter monthAdapter = new ArrayAdapter<String>(this, R.layout.item_picker, months);
        month.setAdapter(monthAdapter);
        month.setSelectedItemIndex(monthIndex);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reservation;
    }

    @Override
    public String getScreenName() {
        // Unlike the info screen, which reports null, this screen reports a fixed name.
        return "Make Reservation";
    }
}
