package com.sylalix.sylalix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import backend.BackendServer;

import com.sylalix.sylalix.ui.home.HomeActivity;
import com.sylalix.sylalix.ui.splash.SplashActivity;
import com.sylalix.sylalix.util.SharedPreferencesStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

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

    /** The splash opened with this intent goes on to home: the screen home opens then (or null). */
    public static Intent throughSplashAndHome(Intent splashIntent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BackendTest.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent homeIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        return shadowOf(Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get()).getNextStartedActivity();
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
