/*
 * View contract for the map screen: adds opening navigation to a restaurant.
 */
package com.sylalix.sylalix.ui.map;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.RestaurantInfo;

public interface MapScreenView extends ScreenView {
    void openNavigation(RestaurantInfo restaurant);
}
