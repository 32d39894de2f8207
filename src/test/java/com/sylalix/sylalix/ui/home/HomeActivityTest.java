/*
 * Robolectric tests for HomeActivity: the new-version notes dialog, keeping the device location,
 * the Discover, Profile and More tabs with their tracking, double back to exit, shortcut actions
 * for favourites, reservations, search and live support, and the live-support tab. open() builds
 * the activity from an action and an optional version message and keeps its controller, which
 * later tests use to recreate it or deliver a new intent. shown() treats a fragment as visible
 * only when it is added, not hidden and has a view, so tests can assert which tab's page is on
 * screen. profilePage() reports which page of the Profile pager is current.
 */
package com.sylalix.sylalix.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.material.tabs.TabLayout;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.AppState;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.AutoCompleteResult;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.ui.autocomplete.AutoCompleteActivity;
import com.sylalix.sylalix.ui.search.SearchActivity;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

public class HomeActivityTest extends BackendTest {

    private HomeActivity home;
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from the same AppState.
        AppState.started("34");
    }

    private HomeActivity open(String action, String versionMessage) {
        controller = Robolectric.buildActivity(HomeActivity.class, HomeActivity.createActionIntent(
                RuntimeEnvironment.getApplication(), null, null, null, null, action, versionMessage)).setup();
        home = controller.get();
        // Idling lets the fragment transactions and dialogs posted during setup run before the
        // test inspects them.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private TabLayout tabs() {
        // Reads the activity's tabLayout field directly.
        return home.tabLayout;
    }

    private void tapTab(int position) {
        ((View) tabs().getTabAt(position).getCustomView().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown(String tag) {
        Fragment fragment = home.getSupportFragmentManager().findFragmentByTag(tag);
        // Hidden or detached fragments return null, which lets tests assert that the previous
        // tab's page went away.
        return fragment != null && fragment.isAdded() && !fragment.isHidden() && fragment.getView() != null ? fragment : null;
    }

    private boolean tracked(String screen) {
        for (Map<String, String> hit : GoogleAnalytics.getInstance(home).getHits()) {
            // A hit counts when its "&cd" value equals the screen name.
            if (screen.equals(hit.get("&cd"))) return true;
        }
        return false;
    }

    private int profilePage() {
        // Page 0 is reservations and page 1 is favourites, as the shortcut tests assert.
        return ((ViewPager) shown("Profile").getView().findViewById(R.id.viewpager)).getCurrentItem();
    }

    private String nextStarted() {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    // job 5
    @Test
    public void updateNotesRateUsOpensStore() {
        // A non-null version message makes home show the notes dialog, with the message loaded
        // into its web view.
        open(null, "<b>New</b>");
        androidx.appcompat.app.AlertDialog notes = Accounts.dialog();
        assertEquals(home.getString(R.string.title_new_version, "1.0"),
                ((TextView) notes.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("<b>New</b>", shadowOf((WebView) notes.findViewById(R.id.web_view)).getLastLoadData().data);
        // The positive button opens the app's store page.
        notes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.sylalix.sylalix", store.getDataString());
    }

    // job 5: Close
    @Test
    public void updateNotesCloseDismisses() {
        open(null, "<b>New</b>");
        Accounts.dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Close only dismisses the dialog: no dialog remains and nothing is started.
        assertNull(Accounts.dialog());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    // job 13
    @Test
    public void opensOnDiscoverAndKeepsDeviceLocation() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission, an enabled GPS provider and a last known fix must all be in place before
        // open(), because home reads the location while starting.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.05);
        fix.setLongitude(29.03);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        open(null, null);
        assertNotNull(shown("Discover"));
        assertEquals(0, tabs().getSelectedTabPosition());
        // The fix's latitude ends up in the session.
        assertEquals(41.05, Accounts.session().getLocation().getLatitude(), 1e-6);
    }

    // job 14
    @Test
    public void tabsShowTheirPagesAndTrackThem() {
        open(null, null);
        // Tab 1 shows Profile, tab 3 More and tab 0 Discover; each switch hides the page of the
        // previous tab and is recorded under the screen's name.
        tapTab(1);
        assertNotNull(shown("Profile"));
        assertNull(shown("Discover"));
        assertTrue(tracked("Profile"));
        tapTab(3);
        assertNotNull(shown("More"));
        assertNull(shown("Profile"));
        assertTrue(tracked("More"));
        tapTab(1);
        assertNotNull(shown("Profile"));
        tapTab(0);
        assertNotNull(shown("Discover"));
        assertNull(shown("Profile"));
    }

    // job 14: a recreated home keeps its tab and pages
    @Test
    public void recreatedHomeKeepsSelectedTab() {
        open(null, null);
        tapTab(1);
        // Recreating the activity must restore the selected tab and its page, and tab switching
        // must still work afterwards.
        home = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabs().getSelectedTabPosition());
        assertNotNull(shown("Profile"));
        tapTab(0);
        assertNotNull(shown("Discover"));
    }

    // job 15
    @Test
    public void backTwiceWithinTwoSecondsExits() {
        open(null, null);
        // The first back press only shows a toast and sets a two-second window.
        home.onBackPressed();
        assertEquals(home.getString(R.string.tap_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // After 2100 ms the window has passed, so the next press again only shows the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // This press falls inside the new window, so the activity finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    // job 30
    @Test
    public void favoritesAndReservationsShortcutsOpenProfilePages() {
        open("android.sylalix.sylalix.FAVORITE", null);
        assertEquals(1, tabs().getSelectedTabPosition());
        assertEquals(1, profilePage());

        // Calling open() again replaces both home and controller with a new activity.
        open("android.sylalix.sylalix.RESERVATION", null);
        assertEquals(1, tabs().getSelectedTabPosition());
        assertEquals(0, profilePage());
    }

    // job 30: home already running, on the discover tab or on the profile tab
    @Test
    public void shortcutReachesRunningHome() {
        open(null, null);
        // newIntent delivers the shortcut to the running activity instead of starting a new one,
        // first from the Discover tab and then from the Profile tab.
        controller.newIntent(HomeActivity.createActionIntent(home, null, null, null, null,
                "android.sylalix.sylalix.FAVORITE", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabs().getSelectedTabPosition());
        assertEquals(1, profilePage());

        controller.newIntent(HomeActivity.createActionIntent(home, null, null, null, null,
                "android.sylalix.sylalix.RESERVATION", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabs().getSelectedTabPosition());
        assertEquals(0, profilePage());
    }

    // job 31
    @Test
    public void searchShortcutOpensAutocompleteForCityThenResults() {
        // The search shortcut starts the autocomplete screen with the session's city.
        open("android.sylalix.sylalix.SEARCH", null);
        Intent autocomplete = shadowOf(home).getNextStartedActivity();
        assertEquals(AutoCompleteActivity.class.getName(), autocomplete.getComponent().getClassName());
        City city = autocomplete.getParcelableExtra("key.city");
        assertEquals("İstanbul", city.getName());
        AutoCompleteResult choice = new AutoCompleteResult();
        choice.setCity(city);
        // Simulates the autocomplete returning a result that holds only the city; home then starts
        // SearchActivity.
        shadowOf(home).receiveResult(autocomplete, Activity.RESULT_OK, new Intent().putExtra(AutoCompleteResult.KEY, choice));
        assertEquals(SearchActivity.class.getName(), nextStarted());
    }

    // job 32, from the launcher: the shortcut's action goes through the splash to home
    @Test
    public void liveSupportShortcutOpensChatWithUser() {
        Accounts.login("ada@example.com", "secret12");
        // Follows the shortcut's action through the splash screen into home and returns the
        // activity started at the end.
        Intent chat = AppState.throughSplashAndHome(new Intent("android.sylalix.sylalix.LIVE_SUPPORT"));
        assertEquals(ZopimChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat's visitor info is filled from the logged-in account's profile.
        assertEquals("Ada Yılmaz", ZopimChat.getVisitorInfo().getName());
        assertEquals("ada@example.com", ZopimChat.getVisitorInfo().getEmail());
        assertEquals("+905321234567", ZopimChat.getVisitorInfo().getPhoneNumber());
    }

    // job 186
    @Test
    public void liveSupportTabOpensChatWithUser() {
        Accounts.login("can@example.com", "secret34");
        open(null, null);
        // Clicking tab 2's custom view starts the chat instead of switching tabs.
        tabs().getTabAt(2).getCustomView().performClick();
        assertEquals(ZopimChatActivity.class.getName(), nextStarted());
        assertEquals("Can Demir", ZopimChat.getVisitorInfo().getName());
        assertEquals("can@example.com", ZopimChat.getVisitorInfo().getEmail());
    }
}
