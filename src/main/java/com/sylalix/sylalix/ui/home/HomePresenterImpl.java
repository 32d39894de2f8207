/*
 * Answers HomeActivity's requests using the inherited sessionManager and preferences. Live support
 * gets the stored user, search gets the city for the saved city id, and location fixes are stored
 * in the session, with results returned through HomeView.
 */
package com.sylalix.sylalix.ui.home;

import android.location.Location;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.City;

public class HomePresenterImpl extends BasePresenter<HomeView> implements HomePresenter {

    public void onLiveSupportTabClicked() {
        getView().openLiveSupport(sessionManager.getUser());
    }

    public void openCityFromLocation() {
        City city = sessionManager.getCity(preferences.getSelectedCityId());
        getView().openAutocomplete(city);
    }

    public void openLiveSupportFromIntent() {
        getView().openLiveSupport(sessionManager.getUser());
    }

    public void handleLocation(Location location) {
        // Null fixes are not stored.
        if (location != null) {
            sessionManager.setLocation(location);
        }
    }
}
