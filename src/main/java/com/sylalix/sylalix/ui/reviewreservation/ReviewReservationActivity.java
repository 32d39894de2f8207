/*
 * Review form for a past reservation, where five rating categories (ambiance, service, taste,
 * price, reservation) share one WheelPicker, alongside name, surname and free-text review fields.
 * Tapping a category container makes it the selected one and moves the picker to its current
 * score, and the picker listener writes each picked value back into whichever container is
 * selected. onCreate asks the presenter to load the reservation whose id travels in the launching
 * intent, and the presenter answers through showUser and showReservation. onSubmit validates name
 * and surname, parses the five scores and hands everything to the presenter, whose success ends in
 * showCommentSuccess closing the screen.
 */
package com.sylalix.sylalix.ui.reviewreservation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.model.Reservation;
import com.sylalix.sylalix.model.User;
import com.sylalix.sylalix.network.response.ReservationDetailResponse;
import com.sylalix.sylalix.util.DialogFactory;
import com.sylalix.sylalix.util.ImageLoader;
import com.sylalix.sylalix.util.InputValidator;
import com.sylalix.sylalix.view.RezTextInputLayout;
import com.sylalix.sylalix.view.RezTextView;
import com.sylalix.sylalix.view.WheelPicker;

public class ReviewReservationActivity extends ToolbarActivity<ReviewReservationPresenterImpl> implements ReviewReservationView {

    LinearLayout ambianceContainer;
    LinearLayout serviceContainer;
    LinearLayout tasteContainer;
    LinearLayout priceContainer;
    LinearLayout reservationContainer;

    RezTextView ambiance;
    RezTextView service;
    RezTextView taste;
    RezTextView price;
    RezTextView reservation;

    RezTextInputLayout name;
    RezTextInputLayout surname;
    RezTextInputLayout review;

    WheelPicker picker;

    RezTextView restaurantName;
    RezTextView reserveSummary;
    ImageView imageView;

    /**
     * Builds the launch intent; onCreate reads the id back under the same "key.reservation.id"
     * key, so both places must change together.
     */
    public static Intent newIntent(Context context, String reservationId) {
        Bundle extras = new Bundle();
        extras.putString("key.reservation.id", reservationId);
        Intent intent = new Intent(context, ReviewReservationActivity.class);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reservation_review;
    }

    /**
     * Prefills name and surname from the session user; the presenter calls this only when a user
     * is logged in, otherwise both fields are left untouched.
     */
    @Override
    public void showUser(User user) {
        name.getEditText().setText(user.getName());
        surname.getEditText().setText(user.getSurname());
    }

    /**
     * Each branch makes its container the only selected one and moves the picker to that
     * category's score minus one, matching onCreate's pairing of position 9 with "10". For
     * example, if service shows "7", tapping it selects position 6. Integer.parseInt throws
     * NumberFormatException if a score label holds anything but an integer.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ambiance_container:
                ambianceContainer.setSelected(true);
                serviceContainer.setSelected(false);
                tasteContainer.setSelected(false);
                priceContainer.setSelected(false);
                reservationContainer.setSelected(false);

                picker.setSelectedItemPosition(Integer.parseInt(ambiance.getText().toString()) - 1);
                break;
            case R.id.service_container:
                ambianceContainer.setSelected(false);
                serviceContainer.setSelected(true);
                tasteContainer.setSelected(false);
                priceContainer.setSelected(false);
                reservationContainer.setSelected(false);

                picker.setSelectedItemPosition(Integer.parseInt(service.getText().toString()) - 1);
                break;
            case R.id.taste_container:
                ambianceContainer.setSelected(false);
                serviceContainer.setSelected(false);
                tasteContainer.setSelected(true);
                priceContainer.setSelected(false);
                reservationContainer.setSelected(false);

                picker.setSelectedItemPosition(Integer.parseInt(taste.getText().toString()) - 1);
                break;
            case R.id.price_container:
                ambianceContainer.setSelected(false);
                serviceContainer.setSelected(false);
                tasteContainer.setSelected(false);
                priceContainer.setSelected(true);
                reservationContainer.setSelected(false);

                picker.setSelectedItemPosition(Integer.parseInt(price.getText().toString()) - 1);
                break;
            case R.id.reservation_container:
                ambianceContainer.setSelected(false);
                serviceContainer.setSelected(false);
                tasteContainer.setSelected(false);
                priceContainer.setSelected(false);
                reservationContainer.setSelected(true);

                picker.setSelectedItemPosition(Integer.parseInt(reservation.getText().toString()) - 1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound view fields are used immediately below, so they must be in place once this
        // call returns.
        super.onCreate(savedInstanceState);
        // Ambiance starts as the only selected category, so the picker listener writes into it
        // until another container is tapped.
        ambianceContainer.setSelected(true);

        picker.setSelectedItemPosition(0);
        // The picked score goes to whichever rating category is currently selected
        picker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The chain checks containers in a fixed order and stops at the first selected
                // one; if none were selected the picked value would not be stored anywhere.
                if (ambianceContainer.isSelected())
                    ambiance.setText(data.toString());
                else if (serviceContainer.isSelected())
                    service.setText(data.toString());
                else if (tasteContainer.isSelected())
                    taste.setText(data.toString());
                else if (priceContainer.isSelected())
                    price.setText(data.toString());
                else if (reservationContainer.isSelected()) {
                    reservation.setText(data.toString());
                }
            }
        });

        configureToolbar(Integer.valueOf(R.drawable.ic_arrow_left), getString(R.string.title_add_review), null, null);

        // Null if the activity was started without newIntent's extra; the value is passed to the
        // presenter unchanged.
        String reservationId = getIntent().getStringExtra("key.reservation.id");
        getPresenter().loadReservation(reservationId);

        // Position 9 and the five "10" labels are set together so picker and labels start in
        // agreement under the position = score - 1 rule used by onClick.
        picker.setSelectedItemPosition(9);
        ambiance.setText("10");
        service.setText("10");
        taste.setText("10");
        price.setText("10");
        reservation.setText("10");

        // The validator reads the field through name.getTextAsString() rather than the passed
        // text, and the returned string is the error message for the field.
        name.setValidator(new RezTextInputLayout.Validator() {
            @Override
            public String getErrorMessage(String text) {
                return InputValidator.validateName(ReviewReservationActivity.this, name.getTextAsString());
            }
        });

        surname.setValidator(new RezTextInputLayout.Validator() {
            @Override
            public String getErrorMessage(String text) {
                return InputValidator.validateSurname(ReviewReservationActivity.this, surname.getTextAsString());
            }
        });


    }

    @Override
    public String getScreenName() {
        return "Add Reservation Review";
    }

    @Override
    protected ReviewReservationPresenterImpl createPresenter() {
        return new ReviewReservationPresenterImpl();
    }

    @Override
    public void showReservation(ReservationDetailResponse response) {
        Reservation reserv = response.getReservation();
        restaurantName.setText(reserv.getRestaurant().getName());
        // The format string is filled with cover, date and slot in that order, so the string
        // resource's placeholders must follow that order.
        reserveSummary.setText(getString(R.string.text_reserve_summary_final,
                reserv.getCover(),
                reserv.getDate(),
                reserv.getSlot()));

        ImageLoader.loadImage(this, reserv.getRestaurant().getSmallPhotoUrl(), imageView);
    }

    /**
     * Only the DONE action submits and consumes the event; returning false for other actions
     * leaves the keyboard's default handling in place.
     */
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (id == EditorInfo.IME_ACTION_DONE) {
            onSubmit();
            return true;
        }
        return false;
    }

    public void onSubmit() {
        // Because && short-circuits, surname is only validated once name passes. The review text
        // is not validated at all. The five scores are parsed from the labels, which hold picker
        // values or the initial "10".
        if (name.validate() && surname.validate()) {
            getPresenter().addComment(
                    review.getTextAsString(),
                    name.getTextAsString(),
                    surname.getTextAsString(),
                    Integer.parseInt(ambiance.getText().toString()),
                    Integer.parseInt(service.getText().toString()),
                    Integer.parseInt(taste.getText().toString()),
                    Integer.parseInt(price.getText().toString()),
                    Integer.parseInt(reservation.getText().toString())
            );
        }
    }

    @Override
    public void showCommentSuccess() {
        AlertDialog.Builder dialog = DialogFactory.createDialog(this, true, R.string.text_comment_success);
        dialog.setPositiveButton(R.string.alert_positive_button, null);
        // The positive button has no listener of its own, so it only dismisses; any dismissal then
        // finishes the activity and leaves the review screen.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        dialog.show();
    }
}
