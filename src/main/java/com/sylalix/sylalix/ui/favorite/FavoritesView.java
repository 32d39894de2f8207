/*
 * Lists the screen actions the favourites presenter asks for: showing the list, loading, the login
 * prompt and the login screen, opening a detail, and removing one row.
 */
package com.sylalix.sylalix.ui.favorite;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.LocationModel;
import com.sylalix.sylalix.model.RestaurantInfo;

import java.util.List;

interface FavoritesView extends ScreenView {
    void showFavorites(List<RestaurantInfo> restaurants, LocationModel location);
    void showRestaurantDetail(RestaurantInfo restaurantInfo);

    /**
     * index is the row's position before removal.
     */
    void onItemRemoved(int index);

    void showLoginScreen();

    void showLoading();

    void showLoginPrompt();
}
