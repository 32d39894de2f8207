package com.sylalix.sylalix.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPreferencesStoreTest {

    @Test
    public void onboardingFlagsSurviveARestart() {
        AppPreferences first = new SharedPreferencesStore(RuntimeEnvironment.getApplication());
        assertTrue(first.isOnboardingRequired());
        assertFalse(first.isOnboardingCompleted());

        first.setOnboardingRequired(false);
        first.setOnboardingCompleted(true);

        AppPreferences restarted = new SharedPreferencesStore(RuntimeEnvironment.getApplication());
        assertFalse(restarted.isOnboardingRequired());
        assertTrue(restarted.isOnboardingCompleted());
    }
}
