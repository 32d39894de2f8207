/*
 * Implements AppPreferences on one SharedPreferences file named "prefName", fetched on every call
 * through four private helpers. Strings and booleans are stored directly; lists and objects are
 * turned into JSON with one Gson instance and parsed back on each read, so each object getter
 * returns a freshly built object. Writes go through apply, which updates the in-memory values at
 * once and saves to disk in the background. Getter defaults differ by key, so an absent value can
 * read as an empty string, null, true or false.
 */
package com.sylalix.sylalix.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylalix.sylalix.model.CancelReason;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.CountryCode;
import com.sylalix.sylalix.model.LocationModel;
import com.sylalix.sylalix.model.RezMoneyValues;
import com.sylalix.sylalix.model.StaticResources;
import com.sylalix.sylalix.model.User;

import java.util.List;

public final class SharedPreferencesStore implements AppPreferences {

    /**
     * context is held for the store's lifetime, and every read and write fetches the preferences
     * file through it.
     */
    private Context context;
    private final Gson gson;

    public SharedPreferencesStore(Context context) {
        this.context = context;
        gson = new Gson();
    }

    @Override public void setGuestToken(String guestToken) {
        putString("guestToken", guestToken);
    }

    @Override public void setCities(List<City> cities) {
        putString("cities", gson.toJson(cities));
    }

    @Override public String getUserToken() {
        // Tokens and selectedLanguage default to an empty string, unlike selectedCityId and
        // version, which default to null.
        return getString("userToken", "");
    }

    @Override public String getSelectedLanguage() {
        return getString("selectedLanguage", "");
    }

    @Override public void setSelectedCityId(String id) {
        putString("selectedCityId", id);
    }

    /**
     * When the key is absent, getString returns null and Gson turns that into null. So the list
     * and object getters return null rather than an empty list or a blank object.
     */
    @Override public List<CountryCode> getCountryCodes() {
        return gson.fromJson(getString("countryCodes", null),
                new TypeToken<List<CountryCode>>() {
            }.getType());
    }

    @Override public boolean isRateDialogUnwanted() {
        return getBoolean("rateDialogUnwanted", false);
    }

    @Override public String getGuestToken() {
        return getString("guestToken", "");
    }

    @Override public User getUser() {
        return gson.fromJson(getString("user", null), User.class);
    }

    @Override public void markReserveGuestShown() {
        putBoolean("reserveGuestShown", true);
    }

    @Override public List<City> getCities() {
        // The anonymous TypeToken subclass keeps the element type City at runtime, so Gson builds
        // City objects instead of generic maps.
        return gson.fromJson(getString("cities", null),
                new TypeToken<List<City>>() {
                }.getType());
    }

    @Override public boolean isReserveGuestShown() {
        return getBoolean("reserveGuestShown", false);
    }

    @Override public RezMoneyValues getRezMoneyValues() {
        return gson.fromJson(getString("rezMoneyValues", null), RezMoneyValues.class);
    }

    @Override
    public List<CancelReason> getCancelReasons() {
        return gson.fromJson(getString("cancelReasons", null),
                new TypeToken<List<CancelReason>>() {
                }.getType());
    }

    @Override public String getSelectedCityId() {
        return getString("selectedCityId", null);
    }

    @Override public StaticResources getStaticResources() {
        return gson.fromJson(getString("staticResources", null),
                StaticResources.class);
    }

    @Override public String getVersion() {
        return getString("version", null);
    }

    @Override public LocationModel getLocation() {
        return gson.fromJson(getString("location", null),
                LocationModel.class);
    }

    @Override public boolean isOpened() {
        // opened and onboardingRequired default to true on a fresh store, while every other flag
        // here defaults to false.
        return getBoolean("opened", true);
    }

    @Override public boolean isRezMoneyShown() {
        return getBoolean("rezMoneyShown", false);
    }

    @Override public void setOpened(boolean isOpened) {
        putBoolean("opened", isOpened);
    }

    @Override public boolean isOnboardingRequired() {
        return getBoolean("onboardingRequired", true);
    }

    @Override public boolean isOnboardingCompleted() {
        return getBoolean("onboardingCompleted", false);
    }

    @Override public void setOnboardingRequired(boolean isOnboardingRequired) {
        putBoolean("onboardingRequired", isOnboardingRequired);
    }

    @Override public void setOnboardingCompleted(boolean isOnboardingCompleted) {
        putBoolean("onboardingCompleted", isOnboardingCompleted);
    }

    @Override public void markRateDialogUnwanted() {
        putBoolean("rateDialogUnwanted", true);
    }

    @Override public void setUserToken(String userToken) {
        putString("userToken", userToken);
    }

    @Override public void setSelectedLanguage(String country) {
        putString("selectedLanguage", country);
    }

    @Override public void setUser(User currentUser) {
        // Gson turns a null user into the text null, which getUser parses back to null, so storing
        // null in effect clears the user.
        putString("user", gson.toJson(currentUser));
    }

    @Override public void setVersion(String version) {
        putString("version", version);
    }

    @Override public void setCancelReasons(List<CancelReason> cancelReasons) {
        putString("cancelReasons", gson.toJson(cancelReasons));
    }

    @Override public void setCountryCodes(List<CountryCode> countryCodes) {
        putString("countryCodes", gson.toJson(countryCodes));
    }

    @Override public void setStaticResources(StaticResources staticResources) {
        putString("staticResources", gson.toJson(staticResources));
    }

    @Override public void setRezMoneyValues(RezMoneyValues rezMoneyValues) {
        putString("rezMoneyValues", gson.toJson(rezMoneyValues));
    }

    @Override public void setLocation(LocationModel location) {
        putString("location", gson.toJson(location));
    }

    @Override public void markRezMoneyShown() {
        putBoolean("rezMoneyShown", true);
    }

    private void putString(String key, String value) {
        // Mode 0 is Context.MODE_PRIVATE. A null value, as setGuestToken(null) could pass, removes
        // the key, so the matching getter falls back to its default. apply returns before the disk
        // write ends, yet a read straight after sees the new value because the in-memory map is
        // updated first.
        context.getSharedPreferences("prefName", 0)
                .edit()
                .putString(key, value)
                .apply();
    }

    private void putBoolean(String key, boolean value) {
        context.getSharedPreferences("prefName", 0)
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    /**
     * getSharedPreferences returns the same cached instance for the same name within a process, so
     * repeated calls here do not reread the file each time.
     */
    private String getString(String key, String defaultValue) {
        return context.getSharedPreferences("prefName", 0)
                .getString(key, defaultValue);
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        return context.getSharedPreferences("prefName", 0)
                .getBoolean(key, defaultValue);
    }
}
