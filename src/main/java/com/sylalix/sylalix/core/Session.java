/*
 * Holds the signed-in user or guest identity plus the reference lists the server sends at startup,
 * and the HTTP interceptor reads its token, guest id and language on every request.
 * applyInitResponse replaces the identity and lists in one go, and saveUser switches to a
 * signed-in user; both end by persisting through saveToStorage. setToken and setLocation change
 * memory only until the next save.
 */
package com.sylalix.sylalix.core;

import android.location.Location;
import android.text.TextUtils;

import com.sylalix.sylalix.model.CancelReason;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.CountryCode;
import com.sylalix.sylalix.model.LocationModel;
import com.sylalix.sylalix.model.RezMoneyValues;
import com.sylalix.sylalix.model.StaticResources;
import com.sylalix.sylalix.model.User;
import com.sylalix.sylalix.network.response.InitResponse;
import com.sylalix.sylalix.util.AnalyticsTracker;
import com.sylalix.sylalix.util.AppPreferences;

import java.util.List;

/**
 * In-memory app state mirrored in AppPreferences. It is loaded on construction and written back by
 * saveToStorage. pushToken is never stored, so it starts empty in every new Session.
 */
public class Session {
    private AppPreferences storage;
    private AnalyticsTracker analytics;

    private String token;
    private User user;
    private String guestId;
    private List<CountryCode> countryCodes;
    private List<City> cities;
    private StaticResources staticResources;

    private String languageKey;
    private List<CancelReason> cancelReasons;
    private LocationModel location;
    private RezMoneyValues rezMoneyValues;
    private String pushToken;

    public Session(AppPreferences storage,AnalyticsTracker analytics){
        this.storage=storage;
        this.analytics=analytics;
        loadFromStorage();
    }


    /**
     * saveUser calls getToken on its argument, so only a non-null user reaches it. With no user in
     * the response, the session becomes a guest: user and token are cleared so isLoggedIn turns
     * false, and the server's guest id feeds the guest header.
     */
    public void applyInitResponse(InitResponse initResponse) {
        if (initResponse.getUser() != null) {
            // saveUser already clears guestId and saves; the later saveToStorage also stores the
            // replaced lists.
            saveUser(initResponse.getUser());
            guestId = null;
        } else {
            analytics.setGuestEmail();
            guestId = initResponse.getGuestId();
            user = null;
            token = null;
        }

        staticResources = initResponse.getStaticResources();
        countryCodes = initResponse.getCountryCodes();
        cities = initResponse.getCities();
        cancelReasons = initResponse.getCancelReasons();
        rezMoneyValues = new RezMoneyValues(
                initResponse.getMinimumUsageAmount(),
                initResponse.getSignUpAmount(),
                initResponse.getMaximumUsageAmount(),
                initResponse.getReservationCompleteAmount());

        // Runs after the lists are replaced, so storage receives the new lists and the new
        // identity together.
        saveToStorage();
    }

    public List<CountryCode> getCountryCodes() {
        return countryCodes;
    }

    /**
     * Returns the first code equal to "+90", otherwise the first code in the list. An empty list
     * throws IndexOutOfBoundsException, and a null list or null code throws NullPointerException.
     */
    public String getDefaultCountryCode() {
        for (int i = 0; i < countryCodes.size(); i++) {
            String code = countryCodes.get(i).getCode();
            if (code.equals("+90")) {
                return countryCodes.get(i).getCode();
            }
        }

        return countryCodes.get(0).getCode();
    }

    public String getGuestId() {
        return guestId;
    }

    /**
     * An empty or null key yields "tr" and writes it to storage, but the field stays empty. Each
     * such call therefore writes storage again until setLanguageKey or loadFromStorage fills the
     * field.
     */
    public String getLanguageKey() {
        String lang = languageKey;

        if (TextUtils.isEmpty(lang)) {
            lang = "tr";
            storage.setSelectedLanguage(lang);
        }

        return lang;
    }

    public LocationModel getLocation() {
        return location;
    }

    public String getPushToken() {
        return pushToken;
    }

    public StaticResources getStaticResources() {
        return staticResources;
    }

    public User getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    /**
     * Overwrites every stored field, including ones set since the last save; pushToken is left
     * untouched.
     */
    public void loadFromStorage() {
        token = storage.getUserToken();
        guestId = storage.getGuestToken();
        user = storage.getUser();
        countryCodes = storage.getCountryCodes();
        cities = storage.getCities();
        staticResources = storage.getStaticResources();
        languageKey = storage.getSelectedLanguage();
        cancelReasons = storage.getCancelReasons();
        rezMoneyValues = storage.getRezMoneyValues();
        location=storage.getLocation();
    }

    /**
     * Depends only on user, so a token set through setToken without a user still counts as logged
     * out.
     */
    public boolean isLoggedIn() {
        return user != null;
    }

    public void saveToStorage() {
        storage.setUserToken(token);
        storage.setUser(user);
        storage.setGuestToken(guestId);
        storage.setCountryCodes(countryCodes);
        storage.setCities(cities);
        storage.setStaticResources(staticResources);
        storage.setSelectedLanguage(languageKey);
        storage.setCancelReasons(cancelReasons);
        storage.setRezMoneyValues(rezMoneyValues);
        storage.setLocation(location);
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    /**
     * Changes memory only, so the token reaches storage at the next saveToStorage; the
     * interceptor, however, sends it from the next request.
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Unlike the other setters, writes through to storage at once.
     */
    public void setLanguageKey(String languageKey) {
        this.languageKey = languageKey;

        storage.setSelectedLanguage(languageKey);
    }

    /**
     * The token is taken from the user object and the guest id is dropped before saving, so the
     * interceptor sends the user header instead of the guest one from the next request on.
     */
    public void saveUser(User user) {
        this.user = user;
        this.token = user.getToken();
        guestId = null;

        saveToStorage();

        analytics.setUserEmail(user);
    }

    /**
     * Linear scan that returns the first city whose id equals cityId, or null when none does,
     * including when cityId is null.
     */
    public City getCity(String cityId) {
        City selectedCity = null;
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getId().equals(cityId)) {
                selectedCity = cities.get(i);
                break;
            }
        }

        return selectedCity;
    }

    /**
     * The stored user when its token is the given one, otherwise null.
     */
    public User findUserByToken(String token) {
        if (user != null && token.equals(user.getToken())) {
            return user;
        }
        return null;
    }

    public List<CancelReason> getCancelReasons() {
        return cancelReasons;
    }

    /**
     * Keeps only latitude and longitude, and the value reaches storage only at the next
     * saveToStorage.
     */
    public void setLocation(Location location) {
        this.location=new LocationModel(location.getLatitude(),location.getLongitude());
    }
}
