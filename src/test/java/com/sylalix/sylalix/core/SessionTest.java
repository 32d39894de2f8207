/*
 * Exercises Session over a SharedPreferencesStore. Init responses are built from JSON with Gson,
 * applied, and read back. Because every Session built by newSession shares the application's
 * preferences, a second instance shows what the first saved. LISTS carries country codes, cities
 * and a sign-up amount of 20, and USER carries a user with token tok1.
 */
package com.sylalix.sylalix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.sylalix.sylalix.network.response.InitResponse;
import com.sylalix.sylalix.util.GoogleAnalyticsTracker;
import com.sylalix.sylalix.util.SharedPreferencesStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionTest {

    private static final String LISTS = "\"countryCodes\":[{\"id\":\"1\",\"code\":\"+1\"},{\"id\":\"2\",\"code\":\"+90\"}],"
            + "\"cities\":[{\"id\":\"34\",\"name\":\"Istanbul\"},{\"id\":\"6\",\"name\":\"Ankara\"}],"
            + "\"signUpAmount\":20";
    private static final String USER = "\"user\":{\"id\":\"u1\",\"email\":\"a@b.c\",\"name\":\"Ada\",\"token\":\"tok1\"}";

    private static Session newSession() {
        Application app = RuntimeEnvironment.getApplication();
        return new Session(new SharedPreferencesStore(app), new GoogleAnalyticsTracker(app, "UA-TEST"));
    }

    private static InitResponse init(String json) {
        // Wraps a fragment in braces: init(USER) parses {"user":{...}}, and LISTS plus a guest id
        // becomes one object with four fields.
        return new Gson().fromJson("{" + json + "}", InitResponse.class);
    }

    @Test
    public void savesAndReloadsUserTokenAndGuestId() {
        newSession().applyInitResponse(init(LISTS + ",\"guestId\":\"g7\""));
        Session reloaded = newSession();
        assertEquals("g7", reloaded.getGuestId());
        assertFalse(reloaded.isLoggedIn());

        reloaded.saveUser(init(USER).getUser());
        reloaded = newSession();
        assertEquals("Ada", reloaded.getUser().getName());
        assertEquals("tok1", reloaded.getToken());
        // Saving a user leaves the guest id null or empty.
        assertTrue(reloaded.getGuestId() == null || reloaded.getGuestId().isEmpty());
    }

    @Test
    public void applyInitResponseWithUserLogsIn() {
        Session session = newSession();
        session.applyInitResponse(init(LISTS + "," + USER));
        assertTrue(session.isLoggedIn());
        assertEquals("tok1", session.getToken());
        assertNull(session.getGuestId());
        assertEquals("Istanbul", session.getCity("34").getName());
        // The sign-up amount from LISTS is written to the preferences store, where a new store
        // instance reads 20.
        assertEquals(20, new SharedPreferencesStore(RuntimeEnvironment.getApplication())
                .getRezMoneyValues().getSignUpAmount());
    }

    @Test
    public void applyInitResponseWithoutUserKeepsGuestOnly() {
        Session session = newSession();
        session.saveUser(init(USER).getUser());
        // A response without a user logs out a previously saved user and keeps only the new guest
        // id.
        session.applyInitResponse(init(LISTS + ",\"guestId\":\"g8\""));
        assertFalse(session.isLoggedIn());
        assertNull(session.getToken());
        assertEquals("g8", session.getGuestId());
    }

    @Test
    public void defaultCountryCodePrefersTurkeyElseFirst() {
        Session session = newSession();
        session.applyInitResponse(init(LISTS + ",\"guestId\":\"g\""));
        // "+90" is chosen even though it is second in the list.
        assertEquals("+90", session.getDefaultCountryCode());

        // Without "+90", the first code in the list is used: "+49" ahead of "+1".
        session.applyInitResponse(init("\"countryCodes\":[{\"code\":\"+49\"},{\"code\":\"+1\"}],\"guestId\":\"g\""));
        assertEquals("+49", session.getDefaultCountryCode());
    }
}
