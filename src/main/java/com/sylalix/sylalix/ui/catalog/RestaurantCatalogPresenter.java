/*
 * Drives the restaurant catalog from a list and parameters the activity passes in, keeping that
 * same list as shared state with the adapter. Positions from the view index into this list.
 * onReserveClick remembers its position so that, after the availability screen returns new
 * parameters, changeParameters can open the detail of that restaurant. Favourite toggles are saved
 * first and applied to the model only on success.
 */
package com.sylalix.sylalix.ui.catalog;

import android.text.TextUtils;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.SelectedParameters;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.ui.catalog.abs.BaseCatalogPresenter;

import java.util.List;

public class RestaurantCatalogPresenter extends BaseCatalogPresenter<RestaurantCatalogView> implements RestaurantCatalogPresenterContract {
    protected List<RestaurantInfo> restaurants;
    private SelectedParameters parameters;
    /**
     * Stays 0 until onReserveClick runs, so changeParameters opens the first restaurant if nothing
     * was reserved yet.
     */
    private int selectedPosition = 0;

    public void loadRestaurants(List<RestaurantInfo> restaurants, SelectedParameters selectedParameters, int position) {
        this.restaurants = restaurants;
        this.parameters = selectedParameters;

        // The view gets this same list object, so later changes to restaurants reach the adapter.
        getView().showRestaurants(restaurants, position, parameters);

        // The position must be a valid index into a non-empty list, or get throws.
        getView().setFavouriteState(restaurants.get(position).isFavourite());

        analytics.trackRestaurantPosition(getView().getScreenName(), restaurants.get(position), sessionManager.getUser(), position);
    }

    @Override
    public void onPositionSettled(int position) {
        RestaurantInfo restaurantInfo = restaurants.get(position);
        getView().setFavouriteState(restaurantInfo.isFavourite());
    }

    @Override
    public void onPositionChanged(int position) {
        trackRestaurantSelection(restaurants.get(position), position);
    }

    @Override
    public void onShareClicked(int position) {
        getView().share(restaurants.get(position).getShareUrl());
    }

    public void onReserveClick(int position) {
        selectedPosition = position;
        // Restaurants without an OpenTable id go to the availability picker. Those with one go to
        // the OpenTable flow.
        if(TextUtils.isEmpty(restaurants.get(position).getOpentableId())) {
            getView().openAvailability(parameters);
        } else {
            getView().openOpentableReservation(restaurants.get(position));
        }
    }

    @Override
    public void onFavoriteClicked(int position) {
        final RestaurantInfo restaurant = restaurants.get(position);

        saveFavourite(restaurant.getId(), new BasePresenter.SuccessCallback() {
            @Override
            public void onSuccess() {
                // The flag is flipped locally only after the save succeeds. A failed save leaves
                // both the model and the view unchanged.
                restaurant.setFavourite(!restaurant.isFavourite());
                getView().setFavouriteState(restaurant.isFavourite());
            }
        });
    }

    public void changeParameters(SelectedParameters selectedParameters) {
        this.parameters = selectedParameters;
        // Uses the position remembered by the last onReserveClick.
        getView().openDetail(restaurants.get(selectedPosition), this.parameters);
    }

    public void onDetailClick(RestaurantInfo restaurantInfo) {
        getView().openDetail(restaurantInfo, parameters);
    }

    public void onSlotSelected(RestaurantInfo restaurantInfo, Slot slot) {
        getView().openReservation(restaurantInfo, parameters, restaurantInfo.getRestaurantSlots(), slot);
    }

}
