/*
 * Tests the profile tab of HomeActivity. For a logged-in user it checks the name, money amount,
 * collect text and bar width, the favorites and reservations sub-tabs reported to analytics, and
 * the edit and money-detail screens. It also checks the logged-out layout and the message shown
 * for a stored user whose token is rejected. openProfileTab stores city "34", builds and shows
 * home, selects tab 1, and returns the Profile fragment's view. It hands the activity back through
 * a one-element array.
 */
package com.sylalix.sylalix.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.User;
import com.sylalix.sylalix.ui.home.HomeActivity;
import com.sylalix.sylalix.ui.profile.moneyhistory.MoneyHistoryActivity;
import com.sylalix.sylalix.util.SharedPreferencesStore;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ProfileFragmentTest extends BackendTest {

    /** Home with the profile tab chosen; the profile page is returned. */
    private static View openProfileTab(HomeActivity[] home) {
        // The city is written to preferences before HomeActivity is built, so it is already in
        // place when the activity starts.
        new SharedPreferencesStore(RuntimeEnvironment.getApplication()).setSelectedCityId("34");
        home[0] = Robolectric.buildActivity(HomeActivity.class, HomeActivity.createActionIntent(RuntimeEnvironment.getApplication(),
                null, null, null, null, null, null)).setup().visible().get();
        ((TabLayout) home[0].findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        return home[0].getSupportFragmentManager().findFragmentByTag("Profile").getView();
    }

    /**
     * Returns the "&cd" value of the newest analytics hit; the hit list must not be empty.
     */
    private static String lastScreen() {
        List<Map<String, String>> hits = GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).getHits();
        return hits.get(hits.size() - 1).get("&cd");
    }

    // jobs 166, 167, 168
    @Test
    public void showsProfileSwitchesPagesAndOpensScreens() {
        Accounts.login("can@example.com", "secret34");
        HomeActivity[] home = new HomeActivity[1];
        View profile = openProfileTab(home);
        TextView name = profile.findViewById(R.id.full_name);
        // The profile loads asynchronously, so the test waits until the name is filled in.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("Can Demir", name.getText().toString());
        assertEquals("10 TL", ((TextView) profile.findViewById(R.id.money_amount)).getText().toString());
        // The regex strips anything between angle brackets from the formatted resource, so it
        // matches the plain text the TextView shows.
        assertEquals(home[0].getString(R.string.text_collect_remaining_money, "10 TL").replaceAll("<[^>]*>", ""),
                ((TextView) profile.findViewById(R.id.collect)).getText().toString());
        // The bar's layout width is expected to be 40 for this user's money state.
        assertEquals(40, profile.findViewById(R.id.bar).getLayoutParams().width);
        assertEquals(View.GONE, profile.findViewById(R.id.logged_out_layout).getVisibility());

        TabLayout pages = profile.findViewById(R.id.tab_layout);
        pages.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Each sub-tab switch records a screen hit, read back through lastScreen.
        assertEquals("Favorites", lastScreen());
        pages.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Reservations", lastScreen());

        profile.findViewById(R.id.edit).performClick();
        assertEquals(UpdateProfileActivity.class.getName(), shadowOf(home[0]).getNextStartedActivity().getComponent().getClassName());
        // Idling between the two clicks lets the first started activity settle before the second
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.money_detail).performClick();
        assertEquals(MoneyHistoryActivity.class.getName(), shadowOf(home[0]).getNextStartedActivity().getComponent().getClassName());
    }

    // job 166: logged out -> logged-out view; failed call -> message
    @Test
    public void loggedOutViewAndFailedCall() {
        Accounts.init();
        HomeActivity[] home = new HomeActivity[1];
        View profile = openProfileTab(home);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.logged_out_layout).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.logged_in_layout).getVisibility());
        // The logged-out home is finished before a second one is opened.
        home[0].finish();

        // A user with token "expired" is written straight into the session, so the profile call is
        // rejected and the log-in message appears.
        Accounts.session().saveUser(new Gson().fromJson("{name:'Can',surname:'Demir',token:'expired'}", User.class));
        openProfileTab(home);
        waitFor(() -> "Please log in to continue.".equals(Accounts.dialogMessage()));
    }
}
