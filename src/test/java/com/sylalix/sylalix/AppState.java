package com.sylalix.sylalix;

import com.sylalix.sylalix.core.SylalixApp;
import com.sylalix.sylalix.network.request.InitRequest;
import com.sylalix.sylalix.network.request.LoginRequest;
import com.sylalix.sylalix.util.SharedPreferencesStore;

import org.robolectric.RuntimeEnvironment;

/** Brings the app where a user gets through splash and login: init data, a chosen city, a login. */
public final class AppState {

    public static SylalixApp app() {
        return (SylalixApp) RuntimeEnvironment.getApplication();
    }

    public static SharedPreferencesStore prefs() {
        return new SharedPreferencesStore(app());
    }

    /** The init answer stored, as splash does. */
    public static void init() {
        app().getAppComponent().session().applyInitResponse(
                app().getAppComponent().repository().init(new InitRequest(null, "1.0")).toBlocking().first());
    }

    /** Init done, onboarding seen and the city chosen. */
    public static void started(String cityId) {
        init();
        prefs().setOnboardingRequired(false);
        prefs().setOnboardingCompleted(true);
        prefs().setSelectedCityId(cityId);
    }

    public static void logIn(String email, String password) {
        app().getAppComponent().session().saveUser(app().getAppComponent().repository()
                .login(new LoginRequest(email, password)).toBlocking().first().getUser());
    }
}
