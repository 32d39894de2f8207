/*
 * Hosts the restaurant catalog pager. It reads the start position, restaurant list, selected
 * parameters and a screen index from its launch intent, and picks a presenter based on that screen
 * index. It then hands everything to the presenter's loadRestaurants. Adapter clicks are forwarded
 * to the presenter, which calls back into the open* methods to start the availability, detail,
 * reservation or OpenTable screens. The availability screen is opened for a result, and the
 * parameters it returns go back to the presenter through changeParameters.
 */
package com.sylalix.sylalix.ui.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;

import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.SelectedParameters;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.ui.availability.CheckAvailabilityActivity;
import com.sylalix.sylalix.ui.catalog.abs.AbsCatalogActivity;
import com.sylalix.sylalix.ui.comment.CommentActivity;
import com.sylalix.sylalix.ui.detail.RestaurantDetailActivity;
import com.sylalix.sylalix.ui.reservation.form.ReservationActivity;
import com.sylalix.sylalix.ui.reservation.opentable.OpentableReservationActivity;
import com.sylalix.sylalix.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class RestaurantCatalogActivity extends AbsCatalogActivity<RestaurantCatalogPresenter> implements RestaurantCatalogView, RestaurantCatalogAdapter.RestaurantCatalogListener {
    /**
     * These keys are used both to read this screen's launch extras and to read the parameters
     * returned by the availability screen.
     */
    private static final String KEY_POSITION = "key.position";
    private static final String KEY_RESTAURANT_INFO_LIST = "key.restaurant.info.list";
    private static final String KEY_SELECTED_PARAMETERS = "key.selected.parameters";
    private static final String KEY_SCREEN = "key.screen";

    /**
     * The launch intent stores the ordinal of this enum under KEY_SCREEN, so the order of the
     * constants must not change.
     */
    public enum ScreenType {
        RESTAURANT_LIST,
        FAVORITES,
        SEARCH
    }

    /**
     * A new adapter is built on every call. It shares the presenter's list object, so later
     * removals through removeItem stay in sync with it.
     */
    @Override
    public void showRestaurants(List<RestaurantInfo> restaurantInfoList, int position, SelectedParameters parameters) {
        SpannableString summary = null;
        if (parameters != null) {
            // Without parameters the summary stays null, and the adapter then sets a null text on
            // the summary rows.
            summary = DateFormatter.formatSummary(this, parameters.getDate(), parameters.getCover());
        }

        RestaurantCatalogAdapter restaurantCatalogAdapter = new RestaurantCatalogAdapter(this, restaurantInfoList, summary, this);
        recyclerView.setAdapter(restaurantCatalogAdapter);
        // Restores the restaurant the catalog was opened on. For example, a position of 3 shows
        // the fourth restaurant first.
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void removeItem(int position) {
        // This only notifies the adapter. The presenter must already have removed the item from
        // the shared list, or the item count and the rows will disagree.
        recyclerView.getAdapter().notifyItemRemoved(position);
    }

    @Override
    public void onReserveClick(RestaurantInfo restaurantInfo, int position) {
        getPresenter().onReserveClick(position);
    }

    @Override
    public void onRatingClick(RestaurantInfo restaurantInfo) {
        startActivity(CommentActivity.newIntent(this, restaurantInfo.getId()));
    }

    @Override
    public void onMoreClick(RestaurantInfo restaurantInfo) {
        getPresenter().onDetailClick(restaurantInfo);
    }

    @Override
    public void onSlotClick(RestaurantInfo restaurantInfo, Slot slot) {
        getPresenter().onSlotSelected(restaurantInfo, slot);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8 is the request code used when opening the availability screen
        if (resultCode == RESULT_OK && requestCode == 8) {
            // Only a successful result carries data, so the checks above must pass before the
            // extras are read.
            SelectedParameters selectedParameters = data.getParcelableExtra(KEY_SELECTED_PARAMETERS);
            getPresenter().changeParameters(selectedParameters);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing position defaults to 0, meaning the first restaurant.
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        ArrayList<RestaurantInfo> restaurants = getIntent().getParcelableArrayListExtra(KEY_RESTAURANT_INFO_LIST);
        SelectedParameters parameters = getIntent().getParcelableExtra(KEY_SELECTED_PARAMETERS);

        // The list and parameters come straight from the intent. The presenter indexes into the
        // list, so it must not be null or empty.
        getPresenter().loadRestaurants(restaurants, parameters, position);
    }

    @Override
    protected RestaurantCatalogPresenter createPresenter() {
        // A missing screen extra defaults to 0, which is RESTAURANT_LIST. An index outside 0..2
        // throws ArrayIndexOutOfBoundsException when values() is indexed.
        int screenIndex = getIntent().getIntExtra(KEY_SCREEN, 0);
        ScreenType screenType = ScreenType.values()[screenIndex];

        switch (screenType) {
            // Only the favourites screen needs the presenter that removes rows when a favourite is
            // toggled.
            case FAVORITES:
                return new FavoritesCatalogPresenter();
            case RESTAURANT_LIST:
            case SEARCH:
            default:
                return new RestaurantCatalogPresenter();
        }
    }

    @Override
    public void openAvailability(SelectedParameters parameters) {
        // Request code 8 is the one onActivityResult checks before reading the returned
        // parameters.
        startActivityForResult(CheckAvailabilityActivity.createIntent(this, parameters), 8);
    }

    @Override
    public void openDetail(RestaurantInfo restaurantInfo, SelectedParameters parameters) {
        startActivity(RestaurantDetailActivity.newIntent(this, restaurantInfo, parameters));
    }

    @Override
    public void openReservation(RestaurantInfo restaurantInfo, SelectedParameters parameters, List<Slot> slots, Slot selectedSlot) {
        startActivity(ReservationActivity.createIntent(this, restaurantInfo, parameters, slots, selectedSlot));
    }

    @Override
    public void openOpentableReservation(RestaurantInfo restaurantInfo) {
        startActivity(OpentableReservationActivity.createIntent(this, restaurantInfo));
    }

    @Override
    public String getScreenName() {
        // Decodes the screen type the same way createPresenter does. Both must change together if
        // the extra's format changes.
        int screenIndex = getIntent().getIntExtra(KEY_SCREEN, 0);
        ScreenType screenType = ScreenType.values()[screenIndex];

        switch (screenType) {
            case FAVORITES:
                return "Favorites Catalog";
            case RESTAURANT_LIST:
                return "Restaurant List Catalog";
            case SEARCH:
                return "Search Catalog";
        }

        // Every enum value returns above. This return exists only because the compiler does not
        // treat the switch as exhaustive.
        return null;
    }
}
