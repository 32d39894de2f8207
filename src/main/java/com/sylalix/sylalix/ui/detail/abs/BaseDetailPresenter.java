/*
 * Holds the actions shared by restaurant detail presenters: menu, photos, favourite, info, page
 * links and analytics for similar restaurants. All of them work on the restaurant field, which a
 * subclass fills through setRestaurant after loading. Except for showRestaurantInfo and
 * showSimilarRestaurant, they expect that field to be set already.
 */
package com.sylalix.sylalix.ui.detail.abs;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.MenuInfo;
import com.sylalix.sylalix.model.Restaurant;
import com.sylalix.sylalix.model.RestaurantInfo;

public abstract class BaseDetailPresenter<T extends RestaurantDetailView> extends BasePresenter<T>
        implements RestaurantDetailPresenter<T> {

    /**
     * Null until a subclass calls setRestaurant.
     */
    protected Restaurant restaurant;

    @Override
    public void trackScreen(String shareUrl) {

    }

    public void showMenu(MenuInfo menu) {
        getView().showMenu(restaurant, menu);
    }

    public void showPhoto(int position) {
        getView().showPhotos(restaurant.getPhotos(), restaurant.getSmallPhotos(), position);
    }

    public void toggleFavourite() {
        // The local flag is inverted only after the save succeeds. For example, false becomes
        // true, and the view is then updated with the new value and the loading dialog is hidden.
        saveFavourite(restaurant.getId(), new SuccessCallback() {
            @Override
            public void onSuccess() {
                restaurant.setFavourite(!restaurant.isFavourite());
                getView().setFavourite(restaurant.isFavourite());
                getView().hideLoadingDialog();
            }
        });
    }

    public void showRestaurantInfo() {
        if (restaurant != null)
            getView().showInfo(restaurant);
    }

    public void openDetails() {
        getView().openRestaurantPage(restaurant.getId());
    }

    public void openWebsite() {
        getView().openRestaurantPage(restaurant.getId());
    }

    /**
     * Every call reports a restaurant view to analytics with the current screen and user.
     */
    protected void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;

        analytics.trackRestaurantView(getView().getScreenName(), restaurant, sessionManager.getUser());
    }

    // Only reports the click on a near or similar restaurant to analytics.
    public void showSimilarRestaurant(RestaurantInfo restaurant, int position, boolean isNearRestaurant) {
        // The label joins name, city and list, e.g. "Name City > Near Restaurants" when
        // isNearRestaurant is true.
        analytics.trackRestaurantClick(getView().getScreenName(), restaurant, sessionManager.getUser(), position,
                restaurant.getName() + " " +  restaurant.getCityName() + " > " + (isNearRestaurant ? "Near Restaurants" : "Similar Restaurants"));
    }
}
