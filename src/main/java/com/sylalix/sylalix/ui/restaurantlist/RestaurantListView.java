/*
 * Defines what the restaurant list presenter can ask of its screen. It can show a loaded list with
 * the location and filter state, open a restaurant's detail, open the filter screen with the
 * current selections and city, and redraw one row.
 */
package com.sylalix.sylalix.ui.restaurantlist;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.Attribute;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.LocationModel;
import com.sylalix.sylalix.model.PaymentType;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.RestaurantList;

import java.util.List;

public interface RestaurantListView extends ScreenView {

    void showRestaurantList(RestaurantList restaurantList, LocationModel location, boolean hasActiveFilters);

    void openRestaurantDetail(RestaurantInfo restaurant);

    void openFilters(List<Kitchen> kitchens, List<Attribute> attributes, List<PaymentType> paymentTypes, List<County> counties, City city);

    /**
     * The position indexes the list last passed to showRestaurantList.
     */
    void refreshItem(int position);
}
