/*
 * Shows the confirmation for a new or updated reservation and the actions that follow it. The
 * screen is opened either with a full ReservationResponse from createIntent, which is shown at
 * once, or with only an id from createIntentById; in that case the presenter loads the detail and
 * calls showReservationDetail back. Both paths meet in showReservation, which stores the
 * reservation, may offer to save the phone number to the profile, reports the purchase through the
 * presenter and fills the views. onClick acts on that stored reservation and ignores most buttons
 * until it is set.
 */
package com.sylalix.sylalix.ui.reservation.result;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.network.response.ReservationDetailResponse;
import com.sylalix.sylalix.network.response.ReservationResponse;
import com.sylalix.sylalix.ui.detail.RestaurantDetailActivity;
import com.sylalix.sylalix.ui.rate.RateActivity;
import com.sylalix.sylalix.ui.reservation.update.UpdateReservationActivity;
import com.sylalix.sylalix.ui.signup.SignUpActivity;
import com.sylalix.sylalix.util.DateFormatter;
import com.sylalix.sylalix.util.DialogFactory;
import com.sylalix.sylalix.util.ImageLoader;
import com.sylalix.sylalix.util.ListUtils;
import com.sylalix.sylalix.view.RezTextView;

import java.util.Calendar;

public class ReservationCompleteActivity extends ToolbarActivity<ReservationCompletePresenterImpl> implements ReservationCompleteView {

    ImageView imageView;
    RezTextView name;
    RezTextView reserveSummary;
    RezTextView confirmed;
    LinearLayout createAccount;
    LinearLayout getDirections;
    RezTextView loyaltyMessage;
    RezTextView campaignMessage;
    LinearLayout layoutMessages;

    /**
     * Null until showReservation runs; on the id path that happens only after the detail request
     * succeeds.
     */
    ReservationInfo reservation;

    /**
     * response must be non-null, because its add-phone flag is read here and stored as a separate
     * extra.
     */
    public static Intent createIntent(Context context, ReservationResponse response, boolean update, double commission) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key.reservation.response", response);
        bundle.putBoolean("key.update", update);
        bundle.putBoolean("key.add.phone", response.isAddPhoneToProfile());
        bundle.putDouble("key.commission.rate", commission);
        Intent intent = new Intent(context, ReservationCompleteActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * No response extra is stored, so onCreate loads the reservation by id; the update flag is
     * false, so the screen reports itself as a new reservation.
     */
    public static Intent createIntentById(Context context, String reservationId) {
        Bundle bundle = new Bundle();
        bundle.putString("key.reservation.id", reservationId);
        bundle.putBoolean("key.update", false);
        Intent intent = new Intent(context, ReservationCompleteActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected ReservationCompletePresenterImpl createPresenter() {
        return new ReservationCompletePresenterImpl();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reservation_complete;
    }

    @Override
    public String getScreenName() {
        // The presenter also passes this screen name to analytics in saveReservation.
        boolean updated = getIntent().getBooleanExtra("key.update", false);
        if (updated) {
            return "Update Reservation Confirmation";
        }
        return "Make Reservation Confirmation";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean updated = getIntent().getBooleanExtra("key.update", false);
        boolean addPhone = getIntent().getBooleanExtra("key.add.phone", false);
        // Missing extras fall back to false and 0, the same values the detail path passes to
        // showReservation.
        double commission = getIntent().getDoubleExtra("key.commission.rate", 0d);
        ReservationResponse response = getIntent().getParcelableExtra("key.reservation.response");
        String id = getIntent().getStringExtra("key.reservation.id");
        // Opened by id only: the reservation has to be loaded first
        if (response == null) {
            getPresenter().loadReservationDetail(id);
        } else {
            showReservation(response.getReservation(), addPhone, updated, commission);
        }
    }

    @Override
    public void showReservationDetail(ReservationDetailResponse response) {
        // Wraps the detail's reservation in a ReservationInfo; a reservation loaded by id never
        // offers the phone dialog, is labelled confirmed rather than updated, and reports a
        // commission of 0.
        showReservation(new ReservationInfo(response.getReservation()), false, false, 0d);
    }

    private void showReservation(final ReservationInfo reservation, boolean addPhone, boolean updated, double commission) {
        this.reservation = reservation;
        if (addPhone) {
            // Yes sends the reservation id to the presenter, which answers with
            // showAddPhoneSuccess or an error message; No just closes the dialog.
            AlertDialog.Builder builder = DialogFactory.createDialog(this, true, R.string.text_add_phone_to_profile);
            builder.setPositiveButton(R.string.alert_yes_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    getPresenter().addPhoneToProfile(reservation.getId());
                }
            });
            builder.setNegativeButton(R.string.alert_no_button, null);
            builder.show();
        }
        if (updated) {
            confirmed.setText(R.string.text_reservation_updated);
        } else {
            confirmed.setText(R.string.text_reservation_confirmed);
        }
        // Runs on every call, so a purchase is reported each time a reservation is shown.
        getPresenter().saveReservation(reservation, commission);
        name.setText(reservation.getRestaurant().getName());
        // The summary string is formatted with cover, date and slot as its three arguments, in
        // that order.
        reserveSummary.setText(getString(R.string.text_reserve_summary_final, reservation.getCover(), reservation.getDate(), reservation.getSlot()));
        configureToolbar(Integer.valueOf(R.drawable.ic_close), getString(R.string.title_reservation_detail, reservation.getRestaurant().getName()), null, null);
        ImageLoader.loadImage(ReservationCompleteActivity.this, reservation.getRestaurant().getSmallPhotoUrl(), imageView);
        if (TextUtils.isEmpty(reservation.getLoyaltyMessage())) {
            loyaltyMessage.setVisibility(View.GONE);
        } else {
            loyaltyMessage.setText(reservation.getLoyaltyMessage());
        }
        if (TextUtils.isEmpty(reservation.getCampaignMessage())) {
            campaignMessage.setVisibility(View.GONE);
        } else {
            campaignMessage.setText(reservation.getCampaignMessage());
        }

        // For a logged-in user, the create-account button is dimmed to 20% opacity and disabled.
        if (getPresenter().isUserLoggedIn()) {
            createAccount.setAlpha(0.2f);
            createAccount.setEnabled(false);
        }
        // A coordinate equal to exactly 0 counts as missing, so latitude 0 disables directions
        // whatever the longitude is.
        if (reservation.getRestaurant().getLatitude() == 0 || reservation.getRestaurant().getLongitude() == 0) {
            getDirections.setAlpha(0.2f);
            getDirections.setEnabled(false);
        }
        // Notes are appended in list order after any views already in layoutMessages; a null or
        // empty list adds nothing.
        if (!ListUtils.isNullOrEmpty(reservation.getRestaurantReservationMessages())) {
            for (String message : reservation.getRestaurantReservationMessages()) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.layout_reservation_finish_note, layoutMessages, false);
                textView.setText(message);
                layoutMessages.addView(textView);
            }
        }
    }

    @Override
    public void showAddPhoneSuccess() {
        AlertDialog.Builder builder = DialogFactory.createDialog(this, true, R.string.text_add_phone_to_profile_succes);
        builder.setPositiveButton(R.string.alert_positive_button, null);
        builder.show();
    }

    public void onClick(View view) {
        // Until the detail request returns there is no reservation to act on.
        if (reservation == null && view.getId() != R.id.rate) {
            return;
        }
        // Only the rate case works while reservation is still null; every other case reads from
        // it.
        switch (view.getId()) {
            case R.id.restaurant:
                startActivity(RestaurantDetailActivity.newIntent(this, reservation.getRestaurant(), null));
                break;
            case R.id.share:
                DateFormatter.share(this, reservation.getShareText());
                break;
            case R.id.add_to_calendar:
                // Any failure while parsing or building the event, such as a slot without a colon
                // or a non-numeric part, is caught below and shown as an unknown-error message.
                try {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(DateFormatter.parseDate(reservation.getDate()));
                    // The slot is split on the colon into hour and minute, so "19:30" sets 19 and
                    // 30 on the parsed date.
                    String[] slot = reservation.getSlot().split(":");
                    calendar.set(Calendar.HOUR, Integer.parseInt(slot[0]));
                    calendar.set(Calendar.MINUTE, Integer.parseInt(slot[1]));
                    Intent intent = new Intent(Intent.ACTION_EDIT);
                    // With ACTION_EDIT, this item type asks a calendar app to open a new event
                    // starting at beginTime and titled from the reservation name.
                    intent.setType("vnd.android.cursor.item/event");
                    intent.putExtra("beginTime", calendar.getTimeInMillis());
                    intent.putExtra("allDay", false);
                    intent.putExtra("title", getString(R.string.text_add_to_calendar, reservation.getName()));
                    startActivity(intent);
                } catch (Exception e) {
                    showMessage(getString(R.string.text_unkonwn_error));
                }
                break;
            case R.id.create_account:
                startActivity(SignUpActivity.createIntent(this, reservation));
                break;
            case R.id.get_directions: {
                double latitude = reservation.getRestaurant().getLatitude();
                double longitude = reservation.getRestaurant().getLongitude();
                // The coordinates become the destination, so latitude 40.7 and longitude -74.0
                // give daddr=40.7,-74.0.
                String uriString = "http://maps.google.com/maps?f=d&hl=en&daddr=" + latitude + "," + longitude;
                Intent intent = new Intent(
                        android.content.Intent.ACTION_VIEW,
                        Uri.parse(uriString));
                startActivity(intent);
                break;
            }
            case R.id.change:
                startActivity(UpdateReservationActivity.createIntent(this, reservation));
                break;
            case R.id.rate:
                startActivity(RateActivity.createIntent(this));
                break;
        }
    }
}
