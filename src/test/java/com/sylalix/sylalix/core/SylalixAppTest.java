/*
 * Checks what application start sets up and where a tapped notification leads. openNotification
 * logs a user in with HomeActivity running and feeds the data to OneSignal.openNotification. It
 * asserts that the splash activity was started, then passes that intent through
 * AppState.throughSplashAndHome. The intent returned from there is either the detail screen the
 * home screen opened or null. The tests compare its component and parcelable extras.
 */
package com.sylalix.sylalix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.FacebookSdk;
import com.onesignal.OneSignal;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.AppState;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.ui.detail.RestaurantDetailActivity;
import com.sylalix.sylalix.ui.home.HomeActivity;
import com.sylalix.sylalix.ui.reservation.detail.ReservationDetailActivity;
import com.sylalix.sylalix.ui.splash.SplashActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


public class SylalixAppTest extends BackendTest {

    /**
     * Robolectric's application cast to the app's own class, so its component and static fields
     * can be read.
     */
    private final SylalixApp app = (SylalixApp) RuntimeEnvironment.getApplication();

    /** The user is in the app and taps a notification with this data: what the home screen opens then. */
    private Intent openNotification(JSONObject data) {
        AppState.started("34");
        Accounts.login("ada@example.com", "secret12");
        // The home activity is built first so that one is running when the notification opens.
        Robolectric.buildActivity(HomeActivity.class, HomeActivity.createIntent(app)).setup();
        OneSignal.openNotification(data);
        Intent splashIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        return AppState.throughSplashAndHome(splashIntent);
    }

    // job 1
    @Test
    public void startSetsUpServicesAndLaunchesSplash() {
        assertNotNull(app.getAppComponent().session());
        assertNotNull(app.getAppComponent().repository());
        // The Facebook SDK's application context is the very same application object.
        assertSame(app, FacebookSdk.getApplicationContext());
        assertNotNull(app.getAppComponent().session().getPushToken());
        assertEquals("tr", SylalixApp.language);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
    }

    // job 27
    @Test
    public void notificationWithRestaurantOpensItsDetail() throws Exception {
        Intent detail = openNotification(new JSONObject().put("restaurantId", "5"));
        assertEquals(RestaurantDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", ((RestaurantInfo) detail.getParcelableExtra("key.restaurant.info")).getId());
    }

    // job 27: the first id present wins; no id -> home only
    @Test
    public void firstIdPresentWinsAndNoIdOpensHomeOnly() throws Exception {
        // With both a list id and a reservation id in the data, the reservation detail opens for
        // R7.
        Intent detail = openNotification(new JSONObject().put("restaurantListId", "l1").put("reservationId", "R7"));
        assertEquals(ReservationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("R7", ((ReservationInfo) detail.getParcelableExtra("key.reservation")).getId());
        // Empty data yields null, meaning the home screen started nothing further.
        assertNull(openNotification(new JSONObject()));
        // After handling, both static ids are null again, so no earlier id carries over to a later
        // start.
        assertTrue(SylalixApp.reservationId == null && SylalixApp.restaurantListId == null);
    }
}
