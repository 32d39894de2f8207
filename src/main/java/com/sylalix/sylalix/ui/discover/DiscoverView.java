/*
 * Declares what DiscoverPresenterImpl can ask of the discover screen: show the city, kitchens,
 * restaurant lists and groups; open the city picker, autocomplete, search and detail screens; and
 * redraw one restaurant by index.
 */
package com.sylalix.sylalix.ui.discover;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.AutoCompleteResult;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.LocationModel;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.RestaurantList;
import com.sylalix.sylalix.model.RestaurantListGroup;

import java.util.List;

interface DiscoverView extends ScreenView {

    void showRestaurantLists(List<RestaurantList> restaurants, LocationModel locationModel);

    void showKitchens(List<Kitchen> body);

    void showCity(City currentCity);

    void showRestaurantListGroups(List<RestaurantListGroup> body);

    void openCitySelection(City currentCity);

    void openAutoComplete(City selectedCity);

    void openSearch(AutoCompleteResult result);

    void openRestaurantDetail(RestaurantInfo restaurantInfo);

    /**
     * listIndex and itemIndex follow the order of the lists passed to showRestaurantLists.
     */
    void notifyRestaurantChanged(int listIndex, int itemIndex);

    void openSearchForKitchen(Kitchen kitchen, City city);
}
