/*
 * Screen side of the restaurant detail pages, driven through RestaurantDetailPresenter: it shows
 * menu, info, photos from a position and favourite state, shares a URL and opens a restaurant page
 * by id.
 */
package com.sylalix.sylalix.ui.detail.abs;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.MenuInfo;
import com.sylalix.sylalix.model.Restaurant;
import com.sylalix.sylalix.model.RestaurantInfo;

import java.util.List;

public interface RestaurantDetailView extends ScreenView {
    void showMenu(Restaurant info, MenuInfo menu);

    void showPhotos(List<String> photos, List<String> smallPhotos, int position);

    void setFavourite(boolean isFavourite);

    void share(String shareUrl);

    void showInfo(RestaurantInfo restaurant);

    void openRestaurantPage(String restaurantId);
}
