/*
 * Loads regions and then the cities of a region from the repository, and pushes the results to
 * CitySelectionView on the observe scheduler. loadRegions must run first: it stores the launch
 * city and save flag that loadCities and onCitySelected read later, and its success fills the
 * region list that reportRegionCount reads. Each request carries the id of the launch city, or
 * null when there is none.
 */
package com.sylalix.sylalix.ui.city;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.Region;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.CitySelectionRequest;
import com.sylalix.sylalix.network.request.RegionsRequest;
import com.sylalix.sylalix.network.response.CitiesResponse;
import com.sylalix.sylalix.network.response.RegionsResponse;

import java.util.List;

public class CitySelectionPresenterImpl extends BasePresenter<CitySelectionView>
    implements CitySelectionPresenter {

  /**
   * Null until a regions response succeeds, so reportRegionCount must not run before then.
   */
  private List<Region> regions;
  private City selectedCity;
  private boolean hasSaveDefault;

  public void reportRegionCount() {
    getView().showRegionCount(regions.size());
  }

  public void onCitySelected(City city) {
    // The chosen city's id is stored as the default only when the screen was launched with the
    // save flag.
    if (this.hasSaveDefault) {
      preferences.setSelectedCityId(city.getId());
    }
    // The result is set before closing so it travels back with the finished screen.
    getView().returnCity(city);
    getView().closeScreen();
  }

  public void loadRegions(City city, boolean hasSaveDefault) {
    getView().showLoadingDialog();
    selectedCity = city;
    this.hasSaveDefault = hasSaveDefault;
    // A null launch city sends a null id in the request.
    String selectedCityId = selectedCity != null ? selectedCity.getId() : null;
    addSubscription(repository.getRegions(new RegionsRequest(selectedCityId))
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)
        .subscribe(new RezSubscriber<RegionsResponse>(analytics) {
          // On failure the dialog is hidden and the message shown; regions stays as it was.
          @Override public void error(RegionsResponse response, String message) {
            getView().hideLoadingDialog();
            getView().showMessage(message);
          }

          @Override public void success(RegionsResponse response) {
            // Kept so reportRegionCount can restore the title later without a new request.
            regions = response.getRegions();
            getView().hideLoadingDialog();
            getView().showRegions(response.getRegions());
          }
        }));
  }

  public void loadCities(Region region) {
    String selectedCityId = selectedCity != null ? selectedCity.getId() : null;
    // The request pairs the tapped region's id with the launch city's id, or with null if there is
    // none.
    addSubscription(repository.getCities(new CitySelectionRequest(selectedCityId, region.getId()))
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)
        .subscribe(new RezSubscriber<CitiesResponse>(analytics) {
          @Override public void error(CitiesResponse response, String message) {
            getView().hideLoadingDialog();
            getView().showMessage(message);
          }

          @Override public void success(CitiesResponse response) {
            getView().hideLoadingDialog();
            getView().showCities(response.getCities());
          }
        }));
  }
}
