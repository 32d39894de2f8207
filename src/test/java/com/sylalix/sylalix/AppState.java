package com.sylalix.sylalix;

import android.net.Uri;

import backend.BackendServer;

import com.sylalix.sylalix.util.SharedPreferencesStore;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** The app's stored flags, and the state a user has once past the splash with a city chosen. */
public final class AppState {

    public static SharedPreferencesStore prefs() {
        return new SharedPreferencesStore(RuntimeEnvironment.getApplication());
    }

    /** Init done, onboarding seen and the city chosen. */
    public static void started(String cityId) {
        Accounts.init();
        prefs().setOnboardingRequired(false);
        prefs().setOnboardingCompleted(true);
        prefs().setSelectedCityId(cityId);
    }

    /** Runs the step while the backend is unreachable (it comes back with its seed data). */
    public static void offline(Runnable step) {
        BackendServer server = BackendTestRunner.SERVER;
        int port = Uri.parse(server.baseUrl()).getPort();
        server.stop();
        try {
            step.run();
        } finally {
            try {
                server.start(port);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
