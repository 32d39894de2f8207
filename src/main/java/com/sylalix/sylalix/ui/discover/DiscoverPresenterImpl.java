/*
 * Holds the discover screen's state and drives its view. loadInitialData reads the selected city
 * id from preferences, resolves the City through the session manager and requests home data for
 * it. On success the response's restaurant lists, kitchens and groups are kept and pushed to the
 * view. Later click, impression and favourite calls look up items in the kept restaurantLists
 * using the list and item indexes the fragment reports. loadInitialData must run first:
 * currentCity is set there, and restaurantLists is set only after a successful load.
 */
package com.sylalix.sylalix.ui.discover;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.AutoCompleteResult;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.RestaurantList;
import com.sylalix.sylalix.model.RestaurantListGroup;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.HomeRequest;
import com.sylalix.sylalix.network.response.HomeResponse;

import java.util.List;

public class DiscoverPresenterImpl extends BasePresenter<DiscoverView> implements DiscoverPresenter {

    /**
     * Comes from the last successful response. List and item indexes from the view refer into this
     * list.
     */
    private List<RestaurantList> restaurantLists;
    private List<Kitchen> kitchens;
    private List<RestaurantListGroup> restaurantListGroups;
    private City currentCity;

    private void loadHomeData() {
        // The loading dialog and city name are shown before the request, so the label changes before
        // the data arrives.
        getView().showLoadingDialog();
        getView().showCity(currentCity);
        // The request carries only the city id. Both the error and the success callbacks hide the
        // loading dialog.
        addSubscription(repository.getHomeRestaurants(new HomeRequest(currentCity.getId()))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<HomeResponse>(analytics) {

                    @Override
                    public void error(HomeResponse body, String message) {
                        getView().hideLoadingDialog();
                        getView().showMessage(message);
                    }

                    @Override
                    public void success(HomeResponse body) {
                        // The lists are stored before the view renders them, so the indexes the
                        // view reports later resolve against these same lists.
                        restaurantLists = body.getRestaurantLists();
                        kitchens = body.getKitchens();
                        restaurantListGroups = body.getRestaurantListGroups();
                        getView().showRestaurantLists(body.getRestaurantLists(), sessionManager.getLocation());
                        getView().showKitchens(body.getKitchens());
                        getView().showRestaurantListGroups(body.getRestaurantListGroups());
                        getView().hideLoadingDialog();
                    }
                }));
    }

    public void loadInitialData() {
        String citySlug = preferences.getSelectedCityId();
        currentCity = sessionManager.getCity(citySlug);
        loadHomeData();
    }

    /**
     * Compares the city id in preferences with the current one and reloads only when they differ.
     * For example, coming back from city selection with the same city keeps the shown data and
     * sends no request.
     */
    public void refreshIfCityChanged() {
        String slug = preferences.getSelectedCityId();
        if (!slug.equals(currentCity.getId())) {
            currentCity = sessionManager.getCity(slug);
            loadHomeData();
        }
    }

    public void onCityPickerClicked() {
        getView().openCitySelection(currentCity);
    }

    public void onSearchClicked() {
        getView().openAutoComplete(currentCity);
    }

    /**
     * Opens the tapped restaurant and records the click with its item position and a label made of
     * "Discover > " followed by the list name.
     */
    public void onRestaurantClicked(final int listIndex, final int itemIndex) {
        RestaurantList restaurantList = restaurantLists.get(listIndex);
        getView().openRestaurantDetail(restaurantList.getRestaurants().get(itemIndex));
        analytics.trackRestaurantClick(getView().getScreenName(), restaurantList.getRestaurants().get(itemIndex),
                sessionManager.getUser(), itemIndex, "Discover > " + restaurantList.getName());
    }

    /**
     * Looks up the restaurant at the settled carousel position and records that position for
     * analytics.
     */
    public void trackRestaurantImpression(final int listIndex, final int itemIndex) {
        RestaurantList restaurantList = restaurantLists.get(listIndex);
        analytics.trackRestaurantPosition(getView().getScreenName(), restaurantList.getRestaurants().get(itemIndex),
                sessionManager.getUser(), itemIndex);
    }

    /**
     * The restaurant is captured before the save. Its favourite flag is flipped and the item
     * redrawn only inside the success callback.
     */
    public void toggleFavourite(final int listIndex, final int itemIndex) {
        final RestaurantInfo restaurant = restaurantLists.get(listIndex).getRestaurants().get(itemIndex);
        saveFavourite(restaurant.getId(), new SuccessCallback() {
            @Override
            public void onSuccess() {
                restaurant.setFavourite(!restaurant.isFavourite());
                getView().notifyRestaurantChanged(listIndex, itemIndex);
            }
        });
    }

    public void openSearchResult(AutoCompleteResult result) {
        getView().openSearch(result);
    }

    public void onKitchenSelected(Kitchen kitchen) {
        getView().openSearchForKitchen(kitchen, currentCity);
    }

    public void onItemColorError(Object object) {

    }
}
