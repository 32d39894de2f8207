/*
 * Screen for changing or cancelling an existing reservation. It reads the ReservationInfo passed
 * in its intent, hands it to UpdateReservationPresenterImpl, and renders what the presenter
 * reports back through UpdateReservationView. Time slots are drawn as a horizontal row of
 * item_slot views, where the activated state marks the chosen slot. Taps on a slot go to the
 * presenter, which decides whether to highlight it or explain why it can't be picked. The confirm
 * and cancel buttons start either the update request or a reason-and-confirm dialog sequence for
 * cancelling, and a successful outcome ends on the home screen.
 */
package com.sylalix.sylalix.ui.reservation.update;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseActivity;
import com.sylalix.sylalix.util.DateFormatter;
import com.sylalix.sylalix.util.DialogFactory;
import com.sylalix.sylalix.util.DisplayUtils;
import com.sylalix.sylalix.util.ListUtils;
import com.sylalix.sylalix.model.CancelReason;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.network.response.ReservationResponse;
import com.sylalix.sylalix.ui.home.HomeActivity;
import com.sylalix.sylalix.view.RezTextView;

import java.text.SimpleDateFormat;
import java.util.List;

public class UpdateReservationActivity extends
        BaseActivity<UpdateReservationPresenterImpl> implements UpdateReservationView {

    Toolbar toolbar;
    RezTextView toolbarTitle;
    RezTextView reserveSummary;
    LinearLayout slotContainer;
    HorizontalScrollView scrollView;
    RezTextView note;
    LinearLayout noteLayout;

    /**
     * Starts as the default-locale date instance, but the pattern is replaced in onCreate, so it
     * gives the full weekday name, day number and short month name only after that.
     */
    private SimpleDateFormat dateFormat = (SimpleDateFormat)
            SimpleDateFormat.getDateInstance();

    /**
     * The reservation travels as a Parcelable under "key.reservation", the same key onCreate reads
     * back, so both places must change together.
     */
    public static Intent createIntent(Context context, ReservationInfo reservationInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key.reservation", reservationInfo);
        Intent intent = new Intent(context, UpdateReservationActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_update_reservation;
    }

    @Override
    protected UpdateReservationPresenterImpl createPresenter() {
        return new UpdateReservationPresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before loadReservation below, because the presenter calls showReservation
        // synchronously and that formats the date with this pattern.
        dateFormat.applyPattern("EEEE, d MMM");
        ReservationInfo reservationInfo = getIntent().getParcelableExtra("key.reservation");
        // The close icon behaves like the back button and leaves without sending any request.
        toolbar.setNavigationIcon(R.drawable.ic_close);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbarTitle.setText(reservationInfo.getRestaurant().getName());
        getPresenter().loadReservation(reservationInfo);
    }

    @Override
    public void showReservation(ReservationInfo reservationInfo) {
        // The summary string takes the cover count and the reservation date. The date string is
        // parsed by DateFormatter and reformatted with the pattern set in onCreate.
        reserveSummary.setText(getString(R.string.text_reservation_summary,
                reservationInfo.getCover(),
                dateFormat.format(DateFormatter.parseDate(reservationInfo.getDate()))));
        note.setText(reservationInfo.getNote());
        // TextUtils.isEmpty is true for both a null and an empty note, so either case hides the
        // whole note row rather than showing a blank one.
        if(TextUtils.isEmpty(reservationInfo.getNote())){
            noteLayout.setVisibility(View.GONE);
        } else {
            noteLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSlots(final ReservationInfo reservationInfo, final List<Slot> slots) {
        // Clears the row first so a repeated call replaces the old slots instead of appending to
        // them; a null or empty list leaves the row empty.
        slotContainer.removeAllViews();
        if (!ListUtils.isNullOrEmpty(slots)) {
            slotContainer.removeAllViews();
            for (int i = 0; i < slots.size(); i++) {
                final Slot slot = slots.get(i);
                // The slot whose string equals the reservation's current slot starts activated;
                // highlightSlot later matches the same strings against the view text.
                boolean activated = reservationInfo.getSlot().equals(slot.getSlot());
                final View slotView = createSlotView(slot, activated);
                slotView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every tap, even on an unavailable slot, goes to the presenter, which
                        // either selects and highlights the slot or shows its description.
                        getPresenter().selectSlot(slot);
                    }
                });
                slotContainer.addView(slotView);
            }
        }
    }

    @Override
    public void showCancellationSuccess(ReservationResponse response) {
        // However the dialog goes away, including through the OK button that has no listener of
        // its own, the dismiss listener runs and opens the home screen.
        AlertDialog.Builder dialogBuilder = DialogFactory.createDialog(this, true, R.string.text_reservation_canceled);
        dialogBuilder.setPositiveButton(R.string.alert_positive_button, null);
        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                startActivity(HomeActivity.createIntent(UpdateReservationActivity.this));
            }
        });
        dialogBuilder.show();
    }

    @Override
    public void highlightSlot(Slot slot) {
        // Relies on every child of slotContainer being a RezTextView whose text is its slot
        // string, as createSlotView builds them. Only the child whose text equals the slot is
        // activated and all others are cleared, so at most one slot stays highlighted.
        for (int i = 0; i < slotContainer.getChildCount(); i++) {
            RezTextView rezTextView = (RezTextView) slotContainer.getChildAt(i);
            if (rezTextView.getText().toString().equals(slot.getSlot())) {
                rezTextView.setActivated(true);
            } else {
                rezTextView.setActivated(false);
            }
        }
    }

    @Override
    public void navigateToHome(ReservationResponse response) {
        // Opens home with the response and the extra "key.update" set to true, passing 0.0 as the
        // third argument of createReservationResponseIntent.
        startActivity(HomeActivity.createReservationResponseIntent(this, response, 0.0).putExtra("key.update", true));
    }

    private View createSlotView(final Slot slot, boolean activated) {
        // Inflated with the container as parent but not attached, so item_slot's layout params
        // apply; showSlots adds the view afterwards.
        final RezTextView rezTextView = (RezTextView) getLayoutInflater().inflate(R.layout.item_slot,
                slotContainer, false);
        rezTextView.setText(slot.getSlot());
        // Activated marks the slot currently chosen, while selected mirrors whether the slot is
        // available, so the two states are styled independently.
        rezTextView.setActivated(activated);
        rezTextView.setSelected(slot.isActive());
        if (activated) {
            // Only the initially chosen slot scrolls into view, and only after its first layout,
            // since its left and right are zero until then. The listener removes itself so later
            // layouts don't scroll the row back again.
            rezTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rezTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Centers the slot on the screen. With left 400, right 600 and a 1080-pixel
                    // screen this is 500 - 540 = -40, which HorizontalScrollView clamps to 0,
                    // leaving the row at its start.
                    scrollView.scrollTo(((rezTextView.getRight() + rezTextView.getLeft()) / 2) -
                            (DisplayUtils.getScreenWidth(UpdateReservationActivity.this) / 2), 0);
                }
            });
        }
        rezTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().selectSlot(slot);
            }
        });
        return rezTextView;
    }

    /**
     * When the session holds cancel reasons, shows a reason picker and then a yes/no confirmation;
     * without reasons it goes straight to the confirmation.
     */
    public void onCancelClicked() {
        List<CancelReason> cancelReasons = getPresenter().getCancelReasons();
        if(!ListUtils.isNullOrEmpty(cancelReasons)){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.text_choose_reservation_cancel_reason);
            // The labels keep the list order, so the chosen position is the same index the
            // presenter looks up in the session's reasons when cancelling.
            final String[] items = new String[cancelReasons.size()];
            for(int i = 0; i < cancelReasons.size(); i++){
                items[i] = cancelReasons.get(i).getValue();
            }
            // index of the chosen cancel reason, the first one is checked initially
            final int[] selectedReason = {0};
            // Picking a row only records its index in the one-element array, which the anonymous
            // listeners can write to because they can't reassign a local. Nothing is sent until
            // both dialogs are confirmed.
            builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    selectedReason[0] = i;
                }
            });
            builder.setPositiveButton(R.string.alert_positive_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    AlertDialog.Builder confirmBuilder = DialogFactory.createDialog(UpdateReservationActivity.this,
                            true, R.string.ask_cancel_reservation);
                    confirmBuilder.setPositiveButton(R.string.alert_yes_button, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reads the index at confirmation time, so the last row picked before
                            // OK is the one used.
                            getPresenter().cancelReservation(selectedReason[0]);
                        }
                    });
                    confirmBuilder.setNegativeButton(R.string.alert_no_button, null);
                    confirmBuilder.show();
                }
            });
            builder.setNegativeButton(R.string.alert_cancel_button, null);
            builder.show();
        } else {
            AlertDialog.Builder confirmBuilder = DialogFactory.createDialog(this, true, R.string.ask_cancel_reservation);
            confirmBuilder.setPositiveButton(R.string.alert_yes_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // -1 tells the presenter there is no reason, and it then sends a null reason
                    // id.
                    getPresenter().cancelReservation(-1);
                }
            });
            confirmBuilder.setNegativeButton(R.string.alert_no_button, null);
            confirmBuilder.show();
        }
    }

    /**
     * Sends the currently selected slot, which is still the reservation's own slot if no other
     * active slot was tapped.
     */
    public void onConfirmClicked() {
        getPresenter().updateReservation();
    }

    @Override
    public String getScreenName() {
        return "Update Reservation";
    }

    @Override
    public void showSlotMessage(Slot slot) {
        // Reached for a tapped slot that isn't active; its description is shown in place of
        // selecting it.
        showMessage(slot.getDescription());
    }
}
