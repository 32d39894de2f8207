/*
 * Starts SplashActivity under Robolectric against the in-memory backend and checks where it leads.
 * The cases cover start-up data saved to the session and preferences, onboarding on first start, a
 * city picker for guests, home for logged-in users, deep-link ids handed to home, campaign
 * tracking, and closing when the start-up call fails. The open helper runs the main looper for a
 * second and then waits until the splash has started another activity. The next helper takes that
 * intent and checks its target class.
 */
package com.sylalix.sylalix.ui.splash;

import static com.sylalix.sylalix.AppState.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.AppState;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.core.Session;
import com.sylalix.sylalix.ui.city.CitySelectionActivity;
import com.sylalix.sylalix.ui.home.HomeActivity;
import com.sylalix.sylalix.ui.onboarding.OnboardingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Map;

public class SplashActivityTest extends BackendTest {

    private SplashActivity open(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    private Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
     * following start. The peek in open leaves the intent in place for this helper.
     */
    private Intent next(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    // job 2
    @Test
    public void initStoresGuestCitiesCodesReasonsAndMoney() {
        open(new Intent());
        Session session = Accounts.session();
        assertNotNull(session.getGuestId());
        // The expected counts and amounts must match the seed data the test backend serves.
        assertEquals(4, prefs().getCities().size());
        assertFalse(session.getCountryCodes().isEmpty());
        assertFalse(session.getCancelReasons().isEmpty());
        assertEquals(20, prefs().getRezMoneyValues().getMinimumUsageAmount());
    }

    // job 3 (first start)
    @Test
    public void firstStartOpensOnboarding() {
        SplashActivity splash = open(new Intent());
        next(splash, OnboardingActivity.class);
        assertTrue(splash.isFinishing());
    }

    // job 3 (stored user); job 5: a changed app version carries the update notes to home, once
    @Test
    public void loggedInUserGoesHome() {
        AppState.started("34");
        Accounts.login("ada@example.com", "secret12");
        // Storing an older version makes the first open see a version change and pass the update
        // notes to home. The second open passes none, so the splash must record the new version
        // the first time.
        prefs().setVersion("0.9");
        assertTrue(next(open(new Intent()), HomeActivity.class).getStringExtra("key.version.message").contains("What's new"));
        assertNull(next(open(new Intent()), HomeActivity.class).getStringExtra("key.version.message"));
    }

    // jobs 3, 4
    @Test
    public void guestPicksCityThenGoesHome() {
        AppState.started("34");
        SplashActivity splash = open(new Intent());
        // Request code 2 is the one the splash uses when it starts the city picker for a result.
        assertEquals(2, shadowOf(splash).getNextStartedActivityForResult().requestCode);
        // The shadow hands the picker's OK result straight to the splash, as if the user had
        // chosen a city.
        shadowOf(splash).receiveResult(new Intent(splash, CitySelectionActivity.class), Activity.RESULT_OK, new Intent());
        next(splash, HomeActivity.class);
    }

    // job 4
    @Test
    public void backingOutOfCitySelectionClosesApp() {
        AppState.started("34");
        SplashActivity splash = open(new Intent());
        // A cancelled picker with no data must close the splash instead of going home.
        shadowOf(splash).receiveResult(new Intent(splash, CitySelectionActivity.class), Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
    }

    // job 2: failed call
    @Test
    public void failedInitShowsErrorThenCloses() {
        // Port 1 on the loopback address is expected to refuse the connection, so the start-up
        // call fails. The system property is global, which is why the finally block restores the
        // test server's URL for the tests that follow.
        System.setProperty("sylalix.baseUrl", "http://127.0.0.1:1/");
        try {
            // Built without the open helper because no next activity will be started for it to
            // wait on.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor(() -> Accounts.dialog() != null);
            // Pressing the error dialog's positive button must close the splash.
            Accounts.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(splash.isFinishing());
        } finally {
            System.setProperty("sylalix.baseUrl", server().baseUrl());
        }
    }

    // job 28: query id, path id, list path
    @Test
    public void deepLinkIdsReachHome() {
        AppState.started("34");
        Accounts.login("ada@example.com", "secret12");
        // Four link shapes are covered: a restaurantId query parameter, a last path segment after
        // restoran, an id after list, and a reviewReservationId parameter. Each one goes into its
        // own extra.
        assertEquals("5", next(open(link("https://www.sylalix.example/r?restaurantId=5")), HomeActivity.class)
                .getStringExtra("key.restaurant.id"));
        assertEquals("7", next(open(link("https://www.sylalix.example/tr/restoran/7")), HomeActivity.class)
                .getStringExtra("key.restaurant.id"));
        assertEquals("l2", next(open(link("https://www.sylalix.example/tr/x/list/l2")), HomeActivity.class)
                .getStringExtra("key.restaurant.list.id"));
        assertEquals("r9", next(open(link("https://www.sylalix.example/r?reviewReservationId=r9")), HomeActivity.class)
                .getStringExtra("key.review.reservation.id"));
    }

    // job 28: collection link or no id
    @Test
    public void collectionOrBareLinkOpensHomeOnly() {
        AppState.started("34");
        Accounts.login("ada@example.com", "secret12");
        // A collection link ends in a number that must not be read as a restaurant id, and a bare
        // locale path carries no id at all.
        Intent home = next(open(link("https://www.sylalix.example/tr/koleksiyon/3")), HomeActivity.class);
        assertNull(home.getStringExtra("key.restaurant.id"));
        home = next(open(link("https://www.sylalix.example/tr")), HomeActivity.class);
        assertNull(home.getStringExtra("key.restaurant.id"));
        assertNull(home.getStringExtra("key.restaurant.list.id"));
    }

    // job 29
    @Test
    public void campaignLinkIsTracked() {
        SplashActivity splash = open(link("https://www.sylalix.example/r?restaurantId=5&utm_source=mail&utm_medium=email"));
        boolean tracked = false;
        // Looks through the recorded analytics hits for one whose campaign medium (&cm) is email
        // and whose screen name (&cd) is Splash.
        for (Map<String, String> hit : GoogleAnalytics.getInstance(splash).getHits()) {
            // The |= keeps tracked true once any hit matches, so the order of the hits does not
            // matter.
            tracked |= "email".equals(hit.get("&cm")) && "Splash".equals(hit.get("&cd"));
        }
        assertTrue(tracked);
    }
}
