/*
 * Lists what the search screen must do for its presenter. That covers showing, appending and
 * refreshing restaurant results, and switching between the results and empty states. It also
 * covers opening restaurants or slot selection and redrawing the title, city, search text,
 * parameters and filters from the values the presenter passes.
 */
package com.sylalix.sylalix.ui.search;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.Area;
import com.sylalix.sylalix.model.Attribute;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.model.District;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.LocationModel;
import com.sylalix.sylalix.model.PaymentType;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.SelectedParameters;
import com.sylalix.sylalix.model.Slot;

import java.util.List;

public interface SearchView extends ScreenView {
    void showRestaurants(List<RestaurantInfo> restaurants);

    /**
     * sz is the number of rows already shown, so the new restaurants start at that index.
     */
    void appendRestaurants(int sz, List<RestaurantInfo> restaurants, int shownResult, int totalResult);

    void refreshItem(int position);

    void stopLoadMore();

    void showTitle(String title);

    void showCity(City city);

    void showRestaurantOnMap(RestaurantInfo restaurantInfo, int position);

    void openRestaurant(RestaurantInfo restaurant, SelectedParameters selectedParameters);

    void showSelectedParameters(SelectedParameters parameters);

    void selectRestaurantSlot(RestaurantInfo restaurantInfo, SelectedParameters parameters, List<Slot> slots, Slot slot);

    void showSearchQuery(String searchQuery,
                         City city,
                         County county,
                         District district,
                         Kitchen kitchen,
                         double latitude,
                         double longitude,
                         Area area);

    void showSlotMessage(String message);

    void showResults(List<RestaurantInfo> result, int shownResult, int totalResult, boolean hasFilters, SelectedParameters selectedParameters, LocationModel locationModel);

    void updateSelectedParameters(SelectedParameters parameters);

    /**
     * hasStartLocation is true when the presenter holds both a non-zero latitude and a non-zero
     * longitude.
     */
    void showFilters(List<Kitchen> kitchens,
                     List<Attribute> attributes,
                     List<PaymentType> paymentTypes,
                     int distance,
                     boolean hasStartLocation,
                     String sort,
                     List<County> counties,
                     District district,
                     City city);

    /**
     * hasFilters tells whether any filter, distance or sort is active.
     */
    void showEmptyState(boolean hasFilters, SelectedParameters parameters);

    /**
     * near is true when the presenter has an area set, not when a distance is set.
     */
    void showSearchText(String searchText, City city, boolean near);
}
