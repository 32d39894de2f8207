/*
 * Restaurant detail screen. onCreate reads the restaurant info and selected search parameters from
 * the intent and asks the presenter to load them; the presenter answers through the
 * RestaurantDetailView callbacks. showRestaurantDetail fills the shared parts via the parent
 * class, then chooses among a strip of reservable time slots, a closed notice, a
 * check-availability button, an Opentable logo and a disabled-reservation message.
 * Check-availability runs for a result under request code 8, and the parameters it returns trigger
 * a fresh availability load that comes back through showAvailableSlots. A Firebase App Indexing
 * view action is created once details arrive, started in onStart and ended in onStop.
 */
package com.sylalix.sylalix.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.Restaurant;
import com.sylalix.sylalix.model.RestaurantClosedInfo;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.SelectedParameters;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.network.response.RestaurantDetailResponse;
import com.sylalix.sylalix.ui.availability.CheckAvailabilityActivity;
import com.sylalix.sylalix.ui.detail.abs.AbsRestaurantDetailActivity;
import com.sylalix.sylalix.ui.reservation.form.ReservationActivity;
import com.sylalix.sylalix.ui.reservation.opentable.OpentableReservationActivity;
import com.sylalix.sylalix.util.DateFormatter;
import com.sylalix.sylalix.util.DisplayUtils;
import com.sylalix.sylalix.util.ListUtils;
import com.sylalix.sylalix.view.RezButton;
import com.sylalix.sylalix.view.RezTextView;

import java.util.Date;
import java.util.List;

public class RestaurantDetailActivity extends AbsRestaurantDetailActivity<DetailPresenter> implements RestaurantDetailView, OnMapReadyCallback, PhotoAdapter.OnPhotoClickListener {

    /**
     * Package-private view fields are assigned by RestaurantDetailActivity_ViewBinding in the same
     * package and nulled again by its unbind.
     */
    LinearLayout slotContainer;

    RezButton checkAvailability;

    RezTextView reserveSummary;

    HorizontalScrollView scrollView;

    RezTextView closed;

    ImageView opentable;

    RezTextView onlineReservationDisabled;

    RezTextView openTableMessage;

    RezTextView kitchen;

    RezTextView location;

    /**
     * Null until showRestaurantDetail first runs, so onStart and onStop skip it until then.
     */
    private com.google.firebase.appindexing.Action appIndexAction;

    public RestaurantDetailActivity() {
    }

    /**
     * Both values are read back in onCreate under the same keys.
     */
    public static Intent newIntent(Context context, RestaurantInfo restaurantInfo, SelectedParameters selectedParameters) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key.restaurant.info", restaurantInfo);
        bundle.putParcelable("key.selected.parameters", selectedParameters);

        Intent intent = new Intent(context, RestaurantDetailActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Example: county "North" with district "Old Town" shows "North - Old Town"; an empty or null
     * district shows just "North".
     */
    private void showKitchenAndLocation(String kitchenName, String countyName, String districtName) {
        kitchen.setText(kitchenName);

        String locationString;
        if (!TextUtils.isEmpty(districtName)) {
            locationString = countyName + " - " + districtName;
        } else {
            locationString = countyName;
        }

        location.setText(locationString);
    }

    private View createSlotView(final Slot slot) {
        // Inflated with slotContainer as parent for layout params but not attached; the caller
        // adds it. The slot's active flag drives the selected state.
        RezTextView slotView = (RezTextView) getLayoutInflater().inflate(R.layout.item_slot, slotContainer, false);
        slotView.setText(slot.getSlot());
        slotView.setSelected(slot.isActive());
        return slotView;
    }

    /**
     * true hides photoLayout and shows slotLayout and photoContainer; false does the reverse. Only
     * renderSlots calls it, and not in the closed case.
     */
    private void setSlotsVisible(boolean visible) {
        if (visible) {
            photoLayout.setVisibility(View.GONE);
            slotLayout.setVisibility(View.VISIBLE);
            photoContainer.setVisibility(View.VISIBLE);
        } else {
            photoLayout.setVisibility(View.VISIBLE);
            slotLayout.setVisibility(View.GONE);
            photoContainer.setVisibility(View.GONE);
        }
    }

    private void showOnlineReservationDisabled(String message) {
        onlineReservationDisabled.setVisibility(View.VISIBLE);
        onlineReservationDisabled.setText(message);
    }

    @Override
    public void showInfoMessage(String text) {
        showMessage(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result is handled; any other result leaves the current slots as they
        // are.
        if (resultCode == RESULT_OK) {
            // was it check availability
            if (requestCode == 8) {
                SelectedParameters selectedParameters = data.getParcelableExtra("key.selected.parameters");
                getPresenter().loadAvailability(selectedParameters);
            }
        }
    }

    /**
     * Bound to the check-availability button, the reserve summary and the Opentable logo; the
     * presenter chooses what to open next.
     */
    public void onCheckAvailabilityClicked() {
        getPresenter().onBookClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity is started through newIntent(context, restaurantId) there is no
        // selected-parameters extra, so this is null and the presenter receives null.
        SelectedParameters selectedParameters = getIntent().getParcelableExtra("key.selected.parameters");
        RestaurantInfo restaurantInfo = getIntent().getParcelableExtra("key.restaurant.info");
        getPresenter().loadRestaurantDetail(restaurantInfo, selectedParameters);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (appIndexAction != null) {
            // Restarts the action each time the screen starts again after the details have loaded
            // once.
            FirebaseUserActions.getInstance().start(appIndexAction);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (appIndexAction != null) {
            FirebaseUserActions.getInstance().end(appIndexAction);
        }
    }

    @Override
    protected DetailPresenter createPresenter() {
        return new DetailPresenter();
    }

    /**
     * Removes earlier slot views first, so repeated calls, such as after an availability reload,
     * replace the slots rather than append to them. There are three outcomes. A closed restaurant
     * shows the summary and the closed message with no slots and no button. A non-empty slot list
     * shows the summary and the slots. A null or empty list shows only the check-availability
     * button.
     */
    private void renderSlots(List<Slot> slots, Date date, String slotToHighlight, int partySize, RestaurantClosedInfo restaurantClosedInfo) {
        slotContainer.removeAllViews();

        if (restaurantClosedInfo != null) {
            scrollView.setVisibility(View.GONE);
            reserveSummary.setVisibility(View.VISIBLE);
            closed.setVisibility(View.VISIBLE);
            checkAvailability.setVisibility(View.GONE);
            reserveSummary.setText(DateFormatter.formatSummary(RestaurantDetailActivity.this, date, partySize));
            closed.setText(restaurantClosedInfo.getMessage());
        } else {
            closed.setVisibility(View.GONE);

            if (!ListUtils.isNullOrEmpty(slots)) {
                setSlotsVisible(true);
                scrollView.setVisibility(View.VISIBLE);
                reserveSummary.setVisibility(View.VISIBLE);
                checkAvailability.setVisibility(View.GONE);
                reserveSummary.setText(DateFormatter.formatSummary(RestaurantDetailActivity.this, date, partySize));

                View targetView = null;

                for (int i = 0; i < slots.size(); i++) {
                    final Slot slot = slots.get(i);
                    View slotView = createSlotView(slot);
                    slotView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // slot is a per-iteration final, so each view reports its own slot.
                            getPresenter().onSlotSelected(slot);
                        }
                    });

                    slotContainer.addView(slotView);

                    // If several slots match, the last one wins; a null slotToHighlight matches
                    // none.
                    if (slot.getSlot().equals(slotToHighlight)) {
                        targetView = slotView;
                    }
                }

                if (targetView != null) {
                    final View finalTargetView = targetView;
                    // once laid out, scroll so that the highlighted slot is centered on screen
                    targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removing the listener first makes the scroll happen once, on the
                            // first layout, when left and right are known.
                            finalTargetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // Centers the slot by taking its midpoint minus half the screen width.
                            // For example, left 900 and right 1020 give a midpoint of 960, and on
                            // a 1080-pixel-wide screen the scroll is 960 - 540 = 420.
                            // HorizontalScrollView clamps values outside its range, so early slots
                            // that would need a negative scroll stay at 0.
                            scrollView.scrollTo((finalTargetView.getRight() + finalTargetView.getLeft()) / 2 - DisplayUtils.getScreenWidth(RestaurantDetailActivity.this) / 2, 0);
                        }
                    });
                }
            } else {
                setSlotsVisible(false);

                scrollView.setVisibility(View.GONE);
                reserveSummary.setVisibility(View.GONE);
                checkAvailability.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a RestaurantInfo holding only the id and adds no selected parameters.
     */
    public static Intent newIntent(Context context, String restaurantId) {
        Bundle bundle = new Bundle();
        RestaurantInfo restaurantInfo = new RestaurantInfo();
        restaurantInfo.setId(restaurantId);
        bundle.putParcelable("key.restaurant.info", restaurantInfo);

        Intent intent = new Intent(context, RestaurantDetailActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void showRestaurantDetail(RestaurantDetailResponse response, Date date, String slotToHighlight, int partySize) {
        // The parent class fills the parts shared with other detail screens first; the code below
        // is specific to this screen.
        super.showRestaurantDetail(response.getRestaurant(), response.getRestaurantComments(),
                response.getRestaurantSlots(), response.getRestaurantMenuInfos(), response.getSimilarRestaurants(), response.getRestaurantEvents(), response.getNearRestaurants());

        Restaurant restaurant = response.getRestaurant();

        // Slots are drawn only for restaurants that take online reservations and have no Opentable
        // id. Otherwise slot and button visibility are left as the layout and parent set them.
        if (TextUtils.isEmpty(restaurant.getOpentableId()) && restaurant.isOnlineReservation()) {
            renderSlots(response.getRestaurantSlots(), date, slotToHighlight, partySize, restaurant.getRestaurantClosedInfo());
        }

        // Runs after renderSlots and hides the check-availability button for restaurants without
        // online reservation.
        if (!restaurant.isOnlineReservation()) {
            showOnlineReservationDisabled(restaurant.getOnlineReservationDisabledMessage());
            checkAvailability.setVisibility(View.GONE);
        }

        setFavourite(restaurant.isFavourite());

        // Started directly here because onStart skips the action while it is still null.
        appIndexAction = com.google.firebase.appindexing.builders.Actions.newView(restaurant.getName(), restaurant.getDetailUrl());
        FirebaseUserActions.getInstance().start(appIndexAction);

        // The logo is shown exactly when an Opentable id is present.
        if (TextUtils.isEmpty(restaurant.getOpentableId())) {
            opentable.setVisibility(View.GONE);
        } else {
            opentable.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(restaurant.getOpenTableMessage())) {
            openTableMessage.setVisibility(View.GONE);
        } else {
            openTableMessage.setVisibility(View.VISIBLE);
            openTableMessage.setText(restaurant.getOpenTableMessage());
        }

        showKitchenAndLocation(restaurant.getKitchenName(), restaurant.getCountyName(), restaurant.getDistrictName());
    }

    @Override
    public void showAvailableSlots(List<Slot> slots, Date date, String slotToHighlight, int partySize, RestaurantClosedInfo restaurantClosedInfo) {
        // Same rendering as the initial load, with the closed info supplied by the presenter.
        renderSlots(slots, date, slotToHighlight, partySize, restaurantClosedInfo);
    }

    @Override
    public void showReservation(Restaurant restaurant, SelectedParameters selectedParameters, List<Slot> slots, Slot slot) {
        startActivity(ReservationActivity.createIntent(this, restaurant, selectedParameters, slots, slot));
    }

    @Override
    public void showCheckAvailability(SelectedParameters selectedParameters) {
        // Request code 8 ties the result back to onActivityResult.
        startActivityForResult(CheckAvailabilityActivity.createIntent(this, selectedParameters), 8);
    }

    @Override
    public void showOpentableReservation(RestaurantInfo restaurantInfo) {
        startActivity(OpentableReservationActivity.createIntent(this, restaurantInfo));
    }

    @Override
    public String getScreenName() {
        return "Restaurant Detail";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_restaurant_detail;
    }
}
