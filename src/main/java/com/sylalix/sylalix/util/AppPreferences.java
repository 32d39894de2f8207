package com.sylalix.sylalix.util;

import com.sylalix.sylalix.model.CancelReason;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.CountryCode;
import com.sylalix.sylalix.model.LocationModel;
import com.sylalix.sylalix.model.RezMoneyValues;
import com.sylalix.sylalix.model.StaticResources;
import com.sylalix.sylalix.model.User;

import java.util.List;

/**
 * Persistent app-wide settings: tokens, language, selected city, version, cached server lists and
 * one-shot flags. The mark* methods only ever set their flag to true, and nothing here resets
 * them. Only the opened and onboarding flags can be written both ways.
 */
public interface AppPreferences {

    void setGuestToken(String guestToken);

    void setCities(List<City> cities);

    void setUserToken(String userToken);

    void setSelectedLanguage(String country);

    void setSelectedCityId(String id);

    /**
     * Callers should be ready for either an empty or a missing value, since the interface does not
     * fix what an unset key returns.
     */
    String getUserToken();

    String getSelectedLanguage();

    List<CountryCode> getCountryCodes();

    boolean isRateDialogUnwanted();

    String getGuestToken();

    User getUser();

    void markReserveGuestShown();

    List<City> getCities();

    boolean isReserveGuestShown();

    void setRezMoneyValues(RezMoneyValues rezMoneyValues);

    List<CancelReason> getCancelReasons();

    String getSelectedCityId();

    StaticResources getStaticResources();

    RezMoneyValues getRezMoneyValues();

    void setUser(User currentUser);

    void setVersion(String version);

    void setCountryCodes(List<CountryCode> countryCodes);

    void setCancelReasons(List<CancelReason> cancelReasons);

    void setStaticResources(StaticResources staticResourcesRM);

    void markRezMoneyShown();

    void markRateDialogUnwanted();

    void setLocation(LocationModel location);

    String getVersion();

    LocationModel getLocation();

    boolean isOpened();

    boolean isRezMoneyShown();

    void setOpened(boolean isOpened);

    boolean isOnboardingRequired();

    boolean isOnboardingCompleted();

    void setOnboardingRequired(boolean isOnboardingRequired);

    void setOnboardingCompleted(boolean isOnboardingCompleted);
}
