/*
 * Exercises the More tab of HomeActivity. It covers the logout row's visibility, the language
 * picker that rebuilds the tab in English, logout success and failure, and the rows that start the
 * share, about, rate, money and contact screens. openMoreTab sets the controller field, which
 * every other helper reads, so it must run first. more(), tap() and language() look the fragment
 * up by its More tag on every call.
 */
package com.sylalix.sylalix.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.material.tabs.TabLayout;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.AppState;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.SylalixApp;
import com.sylalix.sylalix.ui.contact.ContactActivity;
import com.sylalix.sylalix.ui.home.HomeActivity;
import com.sylalix.sylalix.ui.more.money.MoneyInfoActivity;
import com.sylalix.sylalix.ui.rate.RateActivity;
import com.zopim.android.sdk.api.ZopimChat;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MoreFragmentTest extends BackendTest {

    /**
     * Holds the HomeActivity under test; it is reassigned each time a test opens the tab again.
     */
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() {
        AppState.started("34");
    }

    private View openMoreTab() {
        controller = Robolectric.buildActivity(HomeActivity.class, HomeActivity.createActionIntent(
                RuntimeEnvironment.getApplication(), null, null, null, null, null, null)).setup().visible();
        ((TabLayout) controller.get().findViewById(R.id.tab_layout)).getTabAt(3).select();
        // Tab index 3 is the More tab; idling lets the fragment transaction commit before its view
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return more();
    }

    private View more() {
        // The view is fetched fresh on each call, because a language switch or logout can replace
        // fragments and leave an older view stale.
        return controller.get().getSupportFragmentManager().findFragmentByTag("More").getView();
    }

    private void tap(int id) {
        more().findViewById(id).performClick();
        // Idling after every click lets dialogs, intents and redraws settle before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String language() {
        return ((TextView) more().findViewById(R.id.lang_text)).getText().toString();
    }

    private Intent nextStarted() {
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    // job 180
    @Test
    public void logoutRowOnlyWhenLoggedIn() {
        assertEquals(View.GONE, openMoreTab().findViewById(R.id.logout).getVisibility());
        assertEquals("Dil : Türkçe", language());
        // The first activity is torn down so a second HomeActivity can be built for the logged-in
        // state.
        controller.pause().stop().destroy();
        Accounts.login("ada@example.com", "secret12");
        assertEquals(View.VISIBLE, openMoreTab().findViewById(R.id.logout).getVisibility());
    }

    // job 181
    @Test
    public void languageSwitchRebuildsInEnglish() {
        openMoreTab();
        tap(R.id.language);
        ListView choices = Accounts.dialog().getListView();
        assertEquals("English", choices.getAdapter().getItem(1));
        // performItemClick on index 1 triggers the dialog's item listener the way a user tap
        // would.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("en", Accounts.session().getLanguageKey());
        // Both the session and the static SylalixApp.language must hold "en", and the rebuilt
        // views must show English labels.
        assertEquals("en", SylalixApp.language);
        assertEquals("Language : English", language());
        assertEquals("Share", ((TextView) more().findViewById(R.id.share)).getText().toString());
    }

    // job 182
    @Test
    public void logoutInitsAsGuest() {
        Accounts.login("ada@example.com", "secret12");
        openMoreTab();
        // The Discover fragment is kept to show below that logout replaces it with a new instance.
        Fragment discover = controller.get().getSupportFragmentManager().findFragmentByTag("Discover");
        tap(R.id.logout);
        assertEquals(controller.get().getString(R.string.question_logout), Accounts.dialogMessage());
        Accounts.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logout goes through an asynchronous call, so the test waits for the row to hide before
        // checking the cleared user, token and chat visitor name.
        waitFor(() -> more().findViewById(R.id.logout).getVisibility() == View.GONE);
        assertNull(Accounts.session().getUser());
        assertNull(Accounts.session().getToken());
        assertEquals("", ZopimChat.getVisitorInfo().getName());
        assertNotSame(discover, controller.get().getSupportFragmentManager().findFragmentByTag("Discover"));
    }

    // job 182: failed call -> token restored, message
    @Test
    public void failedLogoutKeepsToken() {
        Accounts.login("ada@example.com", "secret12");
        openMoreTab();
        tap(R.id.logout);
        // The confirmation is pressed while offline, so the logout call fails and the generic
        // error string appears in the dialog.
        AppState.offline(() -> {
            Accounts.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> controller.get().getString(R.string.error).equals(Accounts.dialogMessage()));
        });
        // The token from login is back in the session and the logout row stays visible.
        assertEquals("tok-ada", Accounts.session().getToken());
        assertEquals(View.VISIBLE, more().findViewById(R.id.logout).getVisibility());
    }

    // jobs 183, 184, 185
    @Test
    public void rowsOpenShareAboutRateMoneyContact() {
        openMoreTab();
        // The share text and the about link are both built from the test server's base URL.
        String base = server().baseUrl();
        tap(R.id.share);
        // The started intent is a chooser, and the actual share intent travels inside
        // EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Book a table at the best restaurants with Sylalix: " + base, share.getStringExtra(Intent.EXTRA_TEXT));
        tap(R.id.about);
        Intent about = nextStarted();
        assertEquals(Intent.ACTION_VIEW, about.getAction());
        assertEquals(base + "about", about.getDataString());
        List<Map<String, String>> hits = GoogleAnalytics.getInstance(controller.get()).getHits();
        // Opening About records an analytics hit whose "&cd" value is "About".
        assertEquals("About", hits.get(hits.size() - 1).get("&cd"));
        tap(R.id.rate);
        assertEquals(RateActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(R.id.money);
        assertEquals(MoneyInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(R.id.contact);
        assertEquals(ContactActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
