/*
 * Presenter for the autocomplete screen. It keeps the chosen city and uses it for both remote
 * suggestion requests and restaurant list filters. requestAutoComplete fetches suggestions through
 * the repository on the configured schedulers. Results or error messages go to the view. Filter
 * and location actions open the restaurant list and close the screen.
 */
package com.sylalix.sylalix.ui.autocomplete;

import android.location.Location;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.model.District;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.RestaurantAutoCompleteRequest;
import com.sylalix.sylalix.network.response.RestaurantAutoCompleteResponse;

import rx.Subscription;

class AutoCompletePresenterImpl extends BasePresenter<AutoCompleteView> implements AutoCompletePresenter {

  /**
   * Set by updateCity or changeCity; requestAutoComplete reads city.getId(), so one of them must
   * run before a search.
   */
  private City city;
  /**
   * Holds the latest request; each one is also registered through addSubscription.
   */
  private Subscription subscription;

  public void updateCity(String query, City city) {
    this.city = city;
    getView().showTextSearch(query, city);
  }

  /**
   * Unlike updateCity, this clears earlier results and resets the query to null, because
   * suggestions belonged to the previous city.
   */
  public void changeCity(final City city) {
    this.city = city;
    getView().clearResults();
    getView().showTextSearch(null, city);
  }

  public void showCityPicker() {
    getView().showCity(city);
  }

  public void requestAutoComplete(String name) {
    // The work runs on subscribeScheduler and the callbacks on observeScheduler, so the view is
    // updated on the observing scheduler.
    subscription = repository.restaurantAutocomplete(new RestaurantAutoCompleteRequest(city.getId(), name))
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)
        .subscribe(new RezSubscriber<RestaurantAutoCompleteResponse>(analytics) {
          @Override public void error(RestaurantAutoCompleteResponse restaurantAutoCompleteResponse, String errorMessage) {
            getView().showMessage(errorMessage);
          }

          @Override public void success(RestaurantAutoCompleteResponse restaurantAutoCompleteResponse) {
            getView().showAutoCompleteResults(restaurantAutoCompleteResponse);
          }
        });
    addSubscription(subscription);
  }

  /**
   * The filter methods pass at most one filter, with the others null, coordinates 0 and force
   * false. closeScreen always follows.
   */
  public void filterByName(String name) {
    getView().showRestaurants(city, null, null, null, 0, 0, name, false);
    getView().closeScreen();
  }

  public void clearFilters() {
    getView().showRestaurants(city, null, null, null, 0, 0, null, false);
    getView().closeScreen();
  }

  public void filterByDistrict(District district) {
    getView().showRestaurants(city, null, district, null, 0, 0, null, false);
    getView().closeScreen();
  }

  public void filterByCounty(County county) {
    getView().showRestaurants(city, null, null, county, 0, 0, null, false);
    getView().closeScreen();
  }

  public void filterByKitchen(Kitchen kitchen) {
    getView().showRestaurants(city, kitchen, null, null, 0, 0, null, false);
    getView().closeScreen();
  }

  public void openRestaurant(RestaurantInfo restaurant) {
    getView().navigateToRestaurant(restaurant);
  }

  /**
   * The location is saved to the session before navigating; this path alone passes real
   * coordinates and force true.
   */
  public void onLocationFound(Location location) {
    sessionManager.setLocation(location);
    getView().showRestaurants(city, null, null, null, location.getLatitude(), location.getLongitude(), null, true);
    getView().closeScreen();
  }
}
