/*
 * Tests the restaurant list screen against the test backend, calling AppState.started("34") before
 * each test. open builds the screen and stores it and its RecyclerView in fields that the helpers
 * share, then waits until an adapter, the empty layout or a dialog appears. card scrolls to a
 * position and returns its item view, tap clicks and drains the main looper, resId reports which
 * drawable resource an image shows, and hit searches the recorded Analytics hits. The filter tests
 * run FilterActivity by hand and feed its result back with receiveResult.
 */
package com.sylalix.sylalix.ui.restaurantlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.AppState;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.network.request.HomeRequest;
import com.sylalix.sylalix.ui.detail.RestaurantDetailActivity;
import com.sylalix.sylalix.ui.filter.FilterActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Map;

public class RestaurantListActivityTest extends BackendTest {
    /**
     * Both fields are replaced on every open, so after a second open the helpers act only on the
     * new screen.
     */
    private RestaurantListActivity screen;
    private RecyclerView list;

    @Before
    public void started() {
        AppState.started("34");
    }

    private void open(Intent intent) {
        screen = Robolectric.buildActivity(RestaurantListActivity.class, intent).setup().get();
        list = screen.findViewById(R.id.recycler_view);
        // Any of three outcomes ends the wait: loaded rows, an empty list or an error dialog.
        // Success and failure cases can therefore share this helper.
        waitFor(() -> list.getAdapter() != null || screen.findViewById(R.id.empty_layout).isShown() || Accounts.dialog() != null);
    }

    /** "By the sea", as the discover page hands it over. */
    private void openBySea() {
        // The first home list for "34" is fetched synchronously and passed whole to createIntent,
        // so the screen starts from that list object rather than from an id.
        open(RestaurantListActivity.createIntent(RuntimeEnvironment.getApplication(),
                Accounts.app().repository().getHomeRestaurants(new HomeRequest("34")).toBlocking().first().getRestaurantLists().get(0)));
    }

    /**
     * Scrolling lets RecyclerView bind the row. The wait lasts until a holder exists for the
     * position, because unbound rows have none.
     */
    private View card(int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the resource the ImageView's drawable was created from, so heart states can be
     * compared without naming the icons.
     */
    private static int resId(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns true when any recorded hit maps key to value, and false when none does or when no
     * hits were recorded.
     */
    private static boolean hit(String key, String value) {
        for (Map<String, String> hit : GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).getHits()) {
            if (value.equals(hit.get(key))) return true;
        }
        return false;
    }

    // job 68
    @Test
    public void showsTheListWithTitleCardsAndTracking() {
        openBySea();
        assertEquals("By the sea", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Boğaziçi Balıkçısı", ((TextView) card(0).findViewById(R.id.name)).getText().toString());
        // The filter icon stays unselected while no filter is applied.
        assertFalse(screen.findViewById(R.id.filters).isSelected());
        assertTrue(hit("&il1nm", "Restaurant List") && hit("&il1pi1nm", "Boğaziçi Balıkçısı"));

        // Opening by id replaces both fields; the title then comes from the list the backend
        // returns for l2.
        open(RestaurantListActivity.createIntentForId(RuntimeEnvironment.getApplication(), "l2"));
        assertEquals("Weekend brunch", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
    }

    // job 68: failed call -> message
    @Test
    public void failedLoadShowsMessage() {
        open(RestaurantListActivity.createIntentForId(RuntimeEnvironment.getApplication(), "gone"));
        assertEquals("This list is no longer available.", Accounts.dialogMessage());
    }

    // job 69
    @Test
    public void tappingACardOpensItsDetailAndIsTracked() {
        openBySea();
        tap(card(1));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(RestaurantDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Card 1's detail intent carries its RestaurantInfo under key.restaurant.info, and that
        // restaurant's id is "2".
        assertEquals("2", detail.<RestaurantInfo>getParcelableExtra("key.restaurant.info").getId());
        // The tap is tracked with the screen name and the list title joined by " > ".
        assertTrue(hit("&pal", "Restaurant List > By the sea"));
    }

    // job 70 (logged out -> login dialog)
    @Test
    public void heartAsksGuestsToLogInAndFlipsForUsers() {
        openBySea();
        // Logged out, the heart tap only raises the login-required dialog.
        tap(card(0).findViewById(R.id.favorite));
        assertEquals(screen.getString(R.string.text_login_required_favorite), Accounts.dialogMessage());

        Accounts.login("can@example.com", "secret34");
        openBySea();
        // The drawable resource before the tap is kept. The first tap must change it and the
        // second must restore it, and each change is waited for because it arrives after the
        // favorite call.
        int before = resId(card(2).findViewById(R.id.favorite));
        tap(card(2).findViewById(R.id.favorite));
        waitFor(() -> resId(card(2).findViewById(R.id.favorite)) != before);
        tap(card(2).findViewById(R.id.favorite));
        waitFor(() -> resId(card(2).findViewById(R.id.favorite)) == before);
    }

    // jobs 71, 68 (no restaurant -> empty layout)
    @Test
    public void filterIconReloadsTheListWithTheChosenFilters() {
        openBySea();
        tap(screen.findViewById(R.id.filters));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), started.getComponent().getClassName());
        // The started intent is replayed into a real FilterActivity so that its result intent can
        // be produced and delivered back.
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, started).setup().get();
        ViewGroup cuisines = filter.findViewById(R.id.cuisine_container);
        waitFor(() -> cuisines.getChildCount() > 0);
        // Opened from a list, the filter shows neither the distance nor the sort section, and no
        // view carries the sort label.
        assertFalse(filter.findViewById(R.id.distance_container).isShown() || filter.findViewById(R.id.sort_container).isShown());
        ArrayList<View> sortHeadings = new ArrayList<>();
        filter.getWindow().getDecorView().findViewsWithText(sortHeadings, filter.getString(R.string.label_sort), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(sortHeadings.isEmpty());
        // Picks the fourth option of the first cuisine row, and Save then sets the result intent.
        tap(((ViewGroup) cuisines.getChildAt(0)).getChildAt(3));
        tap(filter.findViewById(R.id.save));
        // The old adapter is kept so the wait can detect the reload that receiveResult triggers.
        // The reloaded list has one restaurant, and the filter icon becomes selected.
        RecyclerView.Adapter<?> before = list.getAdapter();
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        waitFor(() -> list.getAdapter() != before);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bebek Steakhouse", ((TextView) card(0).findViewById(R.id.name)).getText().toString());
        assertTrue(screen.findViewById(R.id.filters).isSelected());

        tap(screen.findViewById(R.id.filters));
        started = shadowOf(screen).getNextStartedActivity();
        filter = Robolectric.buildActivity(FilterActivity.class, started).setup().get();
        ViewGroup again = filter.findViewById(R.id.cuisine_container);
        waitFor(() -> again.getChildCount() > 0);
        // Reopening the filter shows the earlier pick still selected, so the current filters are
        // passed back into FilterActivity.
        assertTrue(((ViewGroup) again.getChildAt(0)).getChildAt(3).isSelected());
        tap(((ViewGroup) again.getChildAt(0)).getChildAt(3));
        // The earlier option is deselected and the first option of the second row is picked. No
        // restaurant matches this combination, so the empty layout replaces the list.
        tap(((ViewGroup) again.getChildAt(1)).getChildAt(0));
        tap(filter.findViewById(R.id.save));
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        waitFor(() -> screen.findViewById(R.id.empty_layout).isShown());
        assertFalse(list.isShown());
    }
}
