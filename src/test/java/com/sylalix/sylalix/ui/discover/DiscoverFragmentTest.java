/*
 * Robolectric tests of the discover content inside the home screen, with city 34 set as the
 * started city before each test. open() builds the home activity and waits until at least one
 * restaurant list has been added to the list container. Helpers reach into that container by list
 * index and card position, read chip recyclers by id, and take the next started activity after
 * idling the main looper. Another helper searches the recorded analytics hits for a key and value
 * pair. Tests cover list content and impressions, the error dialog on a failed call, city change,
 * search and chip navigation, card taps and the favourite heart.
 */
package com.sylalix.sylalix.ui.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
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
import com.sylalix.sylalix.model.AutoCompleteResult;
import com.sylalix.sylalix.model.City;
import com.sylalix.sylalix.model.RestaurantList;
import com.sylalix.sylalix.ui.autocomplete.AutoCompleteActivity;
import com.sylalix.sylalix.ui.city.CitySelectionActivity;
import com.sylalix.sylalix.ui.detail.RestaurantDetailActivity;
import com.sylalix.sylalix.ui.home.HomeActivity;
import com.sylalix.sylalix.ui.login.popup.LoginPopupActivity;
import com.sylalix.sylalix.ui.restaurantlist.RestaurantListActivity;
import com.sylalix.sylalix.ui.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

public class DiscoverFragmentTest extends BackendTest {

    private HomeActivity home;

    @Before
    public void setUp() {
        // Runs before every test so that each home screen opens on city 34, which the test data
        // names İstanbul.
        AppState.started("34");
    }

    private void open() {
        home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.createIntent(RuntimeEnvironment.getApplication()))
                .setup().get();
        // Lists arrive after the screen is set up, so the test waits until the container has at
        // least one child.
        waitFor(() -> lists().getChildCount() > 0);
    }

    private ViewGroup lists() {
        return home.findViewById(R.id.restaurant_list_container);
    }

    /**
     * Each list row in the container holds its own card RecyclerView.
     */
    private RecyclerView cards(int list) {
        return lists().getChildAt(list).findViewById(R.id.recycler_view);
    }

    private View card(int list, int position) {
        // Only view holders that are already laid out are found; any other position gives null,
        // and the caller fails.
        return cards(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private RecyclerView chips(int id) {
        return home.findViewById(id);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Intent next(Class<?> expected) {
        // Idling first lets click handlers that post their navigation run before the queue is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Returns true if any recorded hit has the value under the key; the order and number of hits
     * are ignored.
     */
    private boolean hit(String key, String value) {
        for (Map<String, String> hit : GoogleAnalytics.getInstance(home).getHits()) {
            if (value.equals(hit.get(key))) return true;
        }
        return false;
    }

    private int heart(int list, int position) {
        // Returns the drawable resource the heart icon was created from, for comparison with the
        // like and liked icons.
        return shadowOf(((ImageView) card(list, position).findViewById(R.id.favorite)).getDrawable()).getCreatedFromResId();
    }

    // job 16
    @Test
    public void showsListsWithDistanceKitchensAndGroups() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.077);
        fix.setLongitude(29.0436);
        // The location is set on the first restaurant, which is why its distance reads 0m.
        Accounts.session().setLocation(fix);
        open();
        assertEquals("İstanbul", ((TextView) home.findViewById(R.id.city_picker)).getText().toString());
        assertEquals(2, lists().getChildCount());
        assertEquals("By the sea", text(lists().getChildAt(0), R.id.name));
        assertEquals("Boğaziçi Balıkçısı", text(card(0, 0), R.id.name));
        assertEquals("Beşiktaş - 0m", text(card(0, 0), R.id.location));
        assertTrue(chips(R.id.kitchen_recycler_view).getAdapter().getItemCount() > 0);
        ViewGroup groups = home.findViewById(R.id.restaurant_list_group_container);
        assertEquals(1, groups.getChildCount());
        assertEquals(2, ((RecyclerView) groups.getChildAt(0).findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Impression hits carry item names under the list 1, product 1 name key, and the first
        // card is recorded on load.
        assertTrue(hit("&il1pi1nm", "Boğaziçi Balıkçısı"));

        // Scrolling to the second card and idling for two seconds lets its impression be recorded
        // as well.
        cards(0).smoothScrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(hit("&il1pi1nm", "Ortaköy Meyhanesi"));
    }

    // job 16: failed call
    @Test
    public void failedHomeCallShowsErrorDialog() {
        AppState.offline(() -> {
            home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.createIntent(RuntimeEnvironment.getApplication()))
                    .setup().get();
            waitFor(() -> Accounts.dialog() != null);
        });
        // The error dialog is read after the offline block ends.
        assertEquals(home.getString(R.string.error), Accounts.dialogMessage());
    }

    // job 17
    @Test
    public void changedCityReloads() {
        open();
        home.findViewById(R.id.city_picker).performClick();
        Intent pick = next(CitySelectionActivity.class);
        assertEquals("34", ((City) pick.getParcelableExtra("key.city")).getId());
        // The picker's result carries no extras, so the city is set to 6 in prefs first for the
        // screen to pick up on reload.
        AppState.prefs().setSelectedCityId("6");
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent());
        // The reload is confirmed by the first list's name changing to the Ankara list.
        waitFor(() -> "Ankara favourites".equals(text(lists().getChildAt(0), R.id.name)));
        assertEquals("Ankara", ((TextView) home.findViewById(R.id.city_picker)).getText().toString());
    }

    // job 18
    @Test
    public void searchBarChoiceOpensResults() {
        open();
        home.findViewById(R.id.search).performClick();
        Intent autocomplete = next(AutoCompleteActivity.class);
        AutoCompleteResult choice = new AutoCompleteResult();
        choice.setQuery("balık");
        // Returning an autocomplete choice makes the home screen start a search carrying that same
        // query.
        shadowOf(home).receiveResult(autocomplete, Activity.RESULT_OK, new Intent().putExtra(AutoCompleteResult.KEY, choice));
        Intent search = next(SearchActivity.class);
        assertEquals("balık", ((AutoCompleteResult) search.getParcelableExtra(AutoCompleteResult.KEY)).getQuery());
    }

    // job 19
    @Test
    public void kitchenChipSearchesThatKitchenInCity() {
        open();
        RecyclerView kitchens = chips(R.id.kitchen_recycler_view);
        kitchens.findViewHolderForAdapterPosition(0).itemView.performClick();
        AutoCompleteResult result = next(SearchActivity.class).getParcelableExtra(AutoCompleteResult.KEY);
        // The search result carries the tapped kitchen, matched by its shown name, along with the
        // current city 34.
        assertEquals(text(kitchens.findViewHolderForAdapterPosition(0).itemView, R.id.name), result.getKitchen().getName());
        assertEquals("34", result.getCity().getId());
    }

    // job 20
    @Test
    public void groupChipListNameAndAllOpenRestaurantList() {
        open();
        ViewGroup groups = home.findViewById(R.id.restaurant_list_group_container);
        ((RecyclerView) groups.getChildAt(0).findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1)
                .itemView.performClick();
        // Three routes open a list: a group chip, a list title and the all link. Each one sends
        // the matching RestaurantList.
        assertEquals("Date night", ((RestaurantList) next(RestaurantListActivity.class)
                .getParcelableExtra(RestaurantList.KEY)).getName());
        lists().getChildAt(1).findViewById(R.id.name).performClick();
        assertEquals("Weekend brunch", ((RestaurantList) next(RestaurantListActivity.class)
                .getParcelableExtra(RestaurantList.KEY)).getName());
        lists().getChildAt(0).findViewById(R.id.all).performClick();
        assertEquals("By the sea", ((RestaurantList) next(RestaurantListActivity.class)
                .getParcelableExtra(RestaurantList.KEY)).getName());
    }

    // job 21
    @Test
    public void cardTapTracksAndOpensDetail() {
        open();
        card(0, 0).performClick();
        next(RestaurantDetailActivity.class);
        // Both the list path and the product name must appear among the recorded hits.
        assertTrue(hit("&pal", "Discover > By the sea") && hit("&pr1nm", "Boğaziçi Balıkçısı"));
    }

    // job 22
    @Test
    public void heartSavesFavouriteAndFlips() {
        Accounts.login("can@example.com", "secret34");
        open();
        // The heart starts unliked for this user. Each tap flips it once the backend answers, so
        // the icon change is awaited.
        assertEquals(R.drawable.ic_icon_like, heart(0, 1));
        card(0, 1).findViewById(R.id.favorite).performClick();
        waitFor(() -> heart(0, 1) == R.drawable.ic_icon_liked);
        card(0, 1).findViewById(R.id.favorite).performClick();
        waitFor(() -> heart(0, 1) == R.drawable.ic_icon_like);
    }

    // job 22: logged out
    @Test
    public void heartWhenLoggedOutAsksToLogIn() {
        open();
        card(0, 0).findViewById(R.id.favorite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.text_login_required_favorite), Accounts.dialogMessage());
        // Confirming the login prompt opens the login popup.
        Accounts.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(LoginPopupActivity.class);
    }
}
