/*
 * Keeps the restaurant handed over by MapActivity and, on a directions click, asks the view to
 * open navigation for it; before setRestaurant is called it passes null.
 */
package com.sylalix.sylalix.ui.map;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.RestaurantInfo;

public class MapPresenter extends BasePresenter<MapScreenView> implements MapPresenterContract {
    private RestaurantInfo restaurant;

    public void setRestaurant(RestaurantInfo restaurant) {
        this.restaurant = restaurant;
    }

    public void onDirectionsClicked() {
        getView().openNavigation(restaurant);
    }
}
