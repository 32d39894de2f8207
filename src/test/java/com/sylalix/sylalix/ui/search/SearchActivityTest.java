/*
 * Robolectric tests for the restaurant search screen: its list, paging, cards, the parameter,
 * city, autocomplete and filter screens it opens, and its map mode. open rebuilds the activity and
 * resets the shared fields controller, search and list for each test that calls it. It also
 * consumes the hint screen that every open starts, so later queue reads see only starts caused by
 * the test. answer returns RESULT_OK to whatever screen the search last started and treats a new
 * adapter object as the sign of a reload. choose goes through the parameters button and answer.
 * hit searches the recorded Google Analytics hits, and map fetches the GoogleMap through its async
 * callback.
 */
package com.sylalix.sylalix.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.AppState;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.Locations;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.AutoCompleteResult;
import com.sylalix.sylalix.model.SelectedParameters;
import com.sylalix.sylalix.ui.autocomplete.AutoCompleteActivity;
import com.sylalix.sylalix.ui.availability.CheckAvailabilityActivity;
import com.sylalix.sylalix.ui.city.CitySelectionActivity;
import com.sylalix.sylalix.ui.detail.RestaurantDetailActivity;
import com.sylalix.sylalix.ui.filter.FilterActivity;
import com.sylalix.sylalix.ui.reservation.form.ReservationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.Map;

public class SearchActivityTest extends BackendTest {
    /**
     * The controller is kept so the location test can drive pause, stop, restart and resume by
     * hand.
     */
    private ActivityController<SearchActivity> controller;
    private SearchActivity search;
    private RecyclerView list;

    @Before
    public void init() {
        Accounts.init();
    }

    private SearchActivity open(String text) {
        // Only the search text varies. The city is "34" and the other fields are null, zero or
        // false.
        return open(new AutoCompleteResult(Accounts.session().getCity("34"), null, null, null, 0, 0, text, false));
    }

    private SearchActivity open(AutoCompleteResult result) {
        controller = Robolectric.buildActivity(SearchActivity.class,
                SearchActivity.createIntent(RuntimeEnvironment.getApplication(), result)).setup();
        search = controller.get();
        list = search.findViewById(R.id.list_recycler_view);
        // The list can stay without an adapter when nothing matches, so showing the empty layout
        // also ends the wait.
        waitFor(() -> list.getAdapter() != null || search.findViewById(R.id.empty_layout).isShown());
        // Every open starts the hint screen first. Taking it off the queue here keeps later
        // getNextStartedActivity calls aimed at the test's own taps.
        assertEquals(CheckAvailabilityHintActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        return search;
    }

    /**
     * The view holder exists only after scrolling and layout, hence the wait. Tests fetch a card
     * again after each tap instead of keeping the view, because holders can be rebound.
     */
    private View card(RecyclerView view, int position) {
        view.scrollToPosition(position);
        waitFor(() -> view.findViewHolderForAdapterPosition(position) != null);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private String name(int position) {
        return ((TextView) card(list, position).findViewById(R.id.name)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) search.findViewById(id)).getText().toString();
    }

    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the screen the search just started, then waits for the reload. */
    private void answer(Intent data) {
        // A reload is recognized only by the list receiving a different adapter object, so the
        // current one is captured first.
        RecyclerView.Adapter<?> before = list.getAdapter();
        // getNextStartedActivity consumes the pending start. Callers that check which screen was
        // started therefore use peekNextStartedActivity, which leaves the start for this call.
        shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivity(), Activity.RESULT_OK, data);
        waitFor(() -> list.getAdapter() != before);
    }

    /**
     * The date is computed from the current clock, one day ahead, with a fixed "20:00" time. For
     * example, tomorrow(4) asks for a party of 4.
     */
    private static SelectedParameters tomorrow(int cover) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        return new SelectedParameters(day.getTime(), "20:00", cover);
    }

    private void choose(SelectedParameters parameters) {
        tap(search.findViewById(R.id.parameters));
        answer(new Intent().putExtra("key.selected.parameters", parameters));
    }

    /**
     * The method returns true when any recorded hit maps key to value. Two calls joined with &&
     * may therefore match two different hits.
     */
    private static boolean hit(String key, String value) {
        for (Map<String, String> hit : GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).getHits()) {
            if (value.equals(hit.get(key))) return true;
        }
        return false;
    }

    private static int resId(ImageView image) {
        // The resource id the drawable was created from shows which heart icon is set, since the
        // view itself stays the same.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private GoogleMap map() {
        // The callback cannot assign a local variable from inside the lambda, so a one-element
        // array carries the map out. Idling the looper runs the callback. Without that, null is
        // returned.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) search.findViewById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    private void location(boolean on) {
        // When on is false, the first coordinate is passed as null.
        Locations.set(search, on, on ? 41.03 : null, 28.98);
    }

    // job 37
    @Test
    public void showsResultsAndTracksPositions() {
        // The cast selects the String overload of open, which would otherwise be ambiguous with
        // the AutoCompleteResult overload.
        open((String) null);
        assertEquals("1. Boğaziçi Balıkçısı", name(0));
        // The first page shows 5 of the 7 results the backend holds.
        assertEquals("7 sonucun 5 tanesi", text(R.id.result_count));
        assertEquals("İstanbul", text(R.id.city_picker));
        assertTrue(hit("&il1nm", "Search") && hit("&il1pi1nm", "Boğaziçi Balıkçısı"));
        assertEquals(6, ((RecyclerView) search.findViewById(R.id.map_recycler_view)).getAdapter().getItemCount());
    }

    // job 37: near me keeps to 5 km
    @Test
    public void nearMeShowsWhatIsWithinFiveKilometres() {
        // The near-me search keeps to a 5 km radius, leaving 3 of 3 results.
        open(new AutoCompleteResult(Accounts.session().getCity("34"), null, null, null, 41.03, 28.98, null, true));
        assertEquals("3 sonucun 3 tanesi", text(R.id.result_count));
        assertEquals("1. Ortaköy Meyhanesi", name(0));
    }

    // job 37: no result -> empty state; failed call -> message, empty state
    @Test
    public void emptyOrFailedSearchShowsEmptyState() {
        open("no such place");
        assertTrue(search.findViewById(R.id.empty_layout).isShown());
        // With no match the list gets no adapter at all, rather than an empty one.
        assertNull(list.getAdapter());

        // The dialog is awaited inside the offline block so the failure happens while the backend
        // is unreachable.
        AppState.offline(() -> {
            open((String) null);
            waitFor(() -> Accounts.dialog() != null);
        });
        assertTrue(search.findViewById(R.id.empty_layout).isShown());
        // After the failed call the result count is left empty.
        assertEquals("", text(R.id.result_count));
    }

    // job 38
    @Test
    public void scrollingToTheEndAppendsTheNextPageUntilEmpty() {
        open((String) null);
        // The list holds one item beyond the restaurants shown. Scrolling to position 5, that
        // trailing item after five cards, loads the next page.
        list.scrollToPosition(5);
        // Seven restaurants plus the trailing item give 8.
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        assertEquals("7. Bebek Steakhouse", name(6));
        assertEquals(7, map().getMarkers().size());
        list.scrollToPosition(7);
        // Scrolling to the trailing item again fetches an empty page, and the count drops to 7 as
        // the trailing item goes away.
        waitFor(() -> list.getAdapter().getItemCount() == 7);
    }

    // job 39
    @Test
    public void tappingACardOpensDetailWithTheChosenParameters() {
        open((String) null);
        SelectedParameters parameters = tomorrow(4);
        // Parameters are chosen before the tap so that the detail intent carries cover 4.
        choose(parameters);
        tap(card(list, 1));
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(RestaurantDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Ortaköy Meyhanesi", detail.<com.sylalix.sylalix.model.RestaurantInfo>getParcelableExtra("key.restaurant.info").getName());
        assertEquals(4, detail.<SelectedParameters>getParcelableExtra("key.selected.parameters").getCover());
        assertTrue(hit("&pa", "click") && hit("&pr1nm", "Ortaköy Meyhanesi"));
    }

    // job 40 (logged out -> login dialog)
    @Test
    public void heartAsksGuestsToLogInAndFlipsForUsers() {
        open((String) null);
        // The first open happens before any login, so the heart tap brings up the login-required
        // dialog instead of flipping.
        tap(card(list, 0).findViewById(R.id.favorite));
        assertEquals(search.getString(R.string.text_login_required_favorite), Accounts.dialogMessage());

        Accounts.login("can@example.com", "secret34");
        // The screen is reopened after the login so the cards are rebuilt for the logged-in user.
        open((String) null);
        ImageView heart = card(list, 0).findViewById(R.id.favorite);
        int before = resId(heart);
        tap(heart);
        // The first tap must change the icon, and the second must restore the original resource
        // id.
        waitFor(() -> resId(card(list, 0).findViewById(R.id.favorite)) != before);
        tap(card(list, 0).findViewById(R.id.favorite));
        waitFor(() -> resId(card(list, 0).findViewById(R.id.favorite)) == before);
    }

    // job 41 (inactive slot -> its description)
    @Test
    public void slotChipOpensTheFormOrShowsWhyItIsClosed() {
        open((String) null);
        choose(tomorrow(2));
        View slots = card(list, 0).findViewById(R.id.slot_container);
        // Child 1 of the slot row is the 19:00 chip for a party of 2.
        tap(((android.view.ViewGroup) slots).getChildAt(1));
        Intent form = shadowOf(search).getNextStartedActivity();
        assertEquals(ReservationActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("19:00", form.<com.sylalix.sylalix.model.Slot>getParcelableExtra("key.slot").getSlot());

        // A party of 50 has no table at 19:00. The same chip then starts nothing and shows why the
        // slot is closed.
        choose(tomorrow(50));
        tap(((android.view.ViewGroup) card(list, 0).findViewById(R.id.slot_container)).getChildAt(1));
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals("There is no table for 50 at 19:00. Please try another time.", Accounts.dialogMessage());
    }

    // job 42
    @Test
    public void moneyIconShowsAndHidesItsMessage() {
        open((String) null);
        View message = card(list, 0).findViewById(R.id.money_message);
        tap(card(list, 0).findViewById(R.id.money));
        assertTrue(message.isShown());
        assertEquals("Earn 5 TL Rez Money when you dine here", ((TextView) message).getText().toString());
        tap(card(list, 0).findViewById(R.id.money));
        assertFalse(message.isShown());
    }

    // job 43
    @Test
    public void searchBarOpensAutocompleteAndItsChoiceReloads() {
        open("moda");
        assertEquals("1. Moda Trattoria", name(0));
        tap(search.findViewById(R.id.search_bar));
        // The intent is peeked rather than taken so that answer can consume it.
        Intent started = shadowOf(search).peekNextStartedActivity();
        assertEquals(AutoCompleteActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("moda", started.getStringExtra("result.query"));
        answer(new Intent().putExtra("key.auto.complete.result",
                new AutoCompleteResult(Accounts.session().getCity("34"), null, null, null, 0, 0, "galata", false)));
        assertEquals("1. Galata Kahvesi", name(0));
        assertEquals("galata", text(R.id.search));
        tap(search.findViewById(R.id.search_bar));
        // This answer also names city "6". The city picker text must follow the city carried in
        // the autocomplete result.
        answer(new Intent().putExtra("key.auto.complete.result",
                new AutoCompleteResult(Accounts.session().getCity("6"), null, null, null, 0, 0, "pizz", false)));
        assertEquals("1. Ankara Pizzeria", name(0));
        assertEquals("Ankara", text(R.id.city_picker));
    }

    // job 44
    @Test
    public void cityChangeKeepsParametersAndReloadsTheNewCity() {
        open("moda");
        choose(tomorrow(3));
        tap(search.findViewById(R.id.city_picker));
        assertEquals(CitySelectionActivity.class.getName(), shadowOf(search).peekNextStartedActivity().getComponent().getClassName());
        answer(new Intent().putExtra("key.city", Accounts.session().getCity("6")));
        assertEquals("Ankara", text(R.id.city_picker));
        // Changing the city clears the search text but keeps the chosen parameters shown.
        assertEquals("", text(R.id.search));
        assertEquals("1. Kavaklıdere Sofrası", name(0));
        assertTrue(search.findViewById(R.id.parameter_layout).isShown());
    }

    // jobs 45, 46
    @Test
    public void parametersReloadAndClearRemovesThem() {
        open((String) null);
        tap(search.findViewById(R.id.parameters));
        assertEquals(CheckAvailabilityActivity.class.getName(), shadowOf(search).peekNextStartedActivity().getComponent().getClassName());
        answer(new Intent().putExtra("key.selected.parameters", tomorrow(4)));
        assertTrue(search.findViewById(R.id.parameter_layout).isShown());
        assertTrue(text(R.id.selected_parameters).startsWith("4 kişi, "));
        // Slot chips appear on cards only while parameters are set.
        assertTrue(card(list, 0).findViewById(R.id.slot_container).isShown());

        RecyclerView.Adapter<?> before = list.getAdapter();
        // Clear is itself a reload, so the test waits for a new adapter before checking that the
        // parameter layout and slots are hidden.
        tap(search.findViewById(R.id.clear));
        waitFor(() -> list.getAdapter() != before);
        assertFalse(search.findViewById(R.id.parameter_layout).isShown());
        assertFalse(card(list, 0).findViewById(R.id.slot_container).isShown());
    }

    // job 47
    @Test
    public void filtersScreenResultReloadsWithTheFilters() {
        open((String) null);
        tap(search.findViewById(R.id.filters));
        Intent started = shadowOf(search).getNextStartedActivity();
        // The default true means the assertion passes only if the extra is present and false.
        assertFalse(started.getBooleanExtra("key.show.distance", true));
        // The filter screen is built from the very intent the search started, and its result
        // intent is passed back below.
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, started).setup().get();
        // Cuisine options load asynchronously. The tap then takes child 1 of the first cuisine
        // row.
        waitFor(() -> ((android.view.ViewGroup) filter.findViewById(R.id.cuisine_container)).getChildCount() > 0);
        tap(((android.view.ViewGroup) ((android.view.ViewGroup) filter.findViewById(R.id.cuisine_container)).getChildAt(0)).getChildAt(1));
        tap(filter.findViewById(R.id.rating));
        tap(filter.findViewById(R.id.save));
        RecyclerView.Adapter<?> before = list.getAdapter();
        shadowOf(search).receiveResult(started, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        waitFor(() -> list.getAdapter() != before);
        assertEquals("1. Boğaziçi Balıkçısı", name(0));
        assertEquals("1 sonucun 1 tanesi", text(R.id.result_count));
        // The applied filters leave 1 of 1 result and mark the filters button selected.
        assertTrue(search.findViewById(R.id.filters).isSelected());
    }

    // jobs 48, 49
    @Test
    public void togglingShowsTheMapWithMyLocationAndBack() {
        // The permission is granted before opening so that map mode can enable my-location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        open((String) null);
        location(true);
        tap(search.findViewById(R.id.toggle_map));
        // Idling for 300 ms lets the map toggle transition finish before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(search.findViewById(R.id.map_layout).isShown());
        assertFalse(list.isShown());
        assertTrue(map().isMyLocationEnabled());
        assertEquals(5, map().getMarkers().size());
        assertEquals(0, search.findViewById(R.id.search_bar).getLayoutParams().height);
        tap(search.findViewById(R.id.my_location));
        // The camera moves to the latitude that location(true) set, 41.03.
        assertEquals(41.03, map().getCameraPosition().target.latitude, 1e-6);

        tap(search.findViewById(R.id.toggle_map));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(list.isShown());
        assertFalse(map().isMyLocationEnabled());
        assertTrue(search.findViewById(R.id.search_bar).getLayoutParams().height > 0);
    }

    // job 49 (no permission -> asks; location off -> dialog to settings, back with a newer fix than the one kept)
    @Test
    public void myLocationMovesTheCameraOrAsksForWhatIsMissing() {
        open((String) null);
        tap(search.findViewById(R.id.toggle_map));
        tap(search.findViewById(R.id.my_location));
        // Without the permission, the tap requests it with request code 1.
        assertEquals(1, shadowOf(search).getLastRequestedPermission().requestCode);
        shadowOf(search).getNextStartedActivity();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Locations.set(search, true, 41.08, 29.04);
        tap(search.findViewById(R.id.toggle_map));
        // Map mode is turned off and on again after the permission and the first fix are set.
        tap(search.findViewById(R.id.toggle_map));
        location(false);
        tap(search.findViewById(R.id.my_location));
        assertEquals(search.getString(R.string.warn_no_location), Accounts.dialogMessage());
        tap(Accounts.dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(search).getNextStartedActivity().getAction());

        // The screen is stopped while the user is in settings. The newer fix is set before the
        // restart and resume.
        controller.pause().stop();
        location(true);
        controller.restart();
        shadowOf(search).receiveResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), Activity.RESULT_CANCELED, null);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The camera ends at the fix set on return (41.03, 28.98), not the earlier 41.08, 29.04,
        // even though settings returned RESULT_CANCELED.
        assertEquals(41.03, map().getCameraPosition().target.latitude, 1e-6);
        assertEquals(28.98, map().getCameraPosition().target.longitude, 1e-6);
    }

    // job 50 (zoom below 11.5 -> warning, then zooms in)
    @Test
    public void searchThisAreaWarnsWhenFarOutThenSearchesTheBounds() {
        open((String) null);
        tap(search.findViewById(R.id.toggle_map));
        tap(search.findViewById(R.id.search_this_area));
        // At the starting zoom, searching the area gives the zoom warning. Dismissing it zooms the
        // camera to 11.5.
        assertEquals(search.getString(R.string.warn_zoom_level), Accounts.dialogMessage());
        Accounts.dialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11.5f, map().getCameraPosition().zoom, 0.001f);

        RecyclerView.Adapter<?> before = list.getAdapter();
        // At zoom 11.5 the same button runs a search limited to the visible bounds.
        tap(search.findViewById(R.id.search_this_area));
        waitFor(() -> list.getAdapter() != before);
        assertEquals(search.getString(R.string.text_in_this_area), text(R.id.city_picker));
        // The trailing extra item is subtracted. The area search must return at least one
        // restaurant but fewer than all 7.
        int shown = list.getAdapter().getItemCount() - 1;
        assertTrue(shown >= 1 && shown < 7);
    }

    // job 51
    @Test
    public void cardStripAndMarkersFollowEachOther() {
        open((String) null);
        tap(search.findViewById(R.id.toggle_map));
        RecyclerView strip = search.findViewById(R.id.map_recycler_view);
        GoogleMap map = map();
        // Scrolling the card strip to position 2 raises marker 2 to z-index 2 and centres the
        // camera on it.
        strip.smoothScrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Marker third = map.getMarkers().get(2);
        assertEquals(2f, third.getZIndex(), 0f);
        assertEquals(third.getPosition(), map.getCameraPosition().target);

        // Zoom 14 on the third marker gives the next marker a usable screen position to touch.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(third.getPosition(), 14));
        Marker fourth = map.getMarkers().get(3);
        Point at = map.getProjection().toScreenLocation(fourth.getPosition());
        MapView view = search.findViewById(R.id.map);
        long now = SystemClock.uptimeMillis();
        // The down and up events are sent 2 pixels above the projected anchor of the fourth
        // marker, 50 ms apart.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y - 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y - 2, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Tapping the fourth marker raises it to 2, drops the previous one back to 1, scrolls the
        // strip to card 3 and centres the camera on it.
        assertEquals(2f, fourth.getZIndex(), 0f);
        assertEquals(1f, third.getZIndex(), 0f);
        assertEquals(3, ((LinearLayoutManager) strip.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        assertEquals(fourth.getPosition(), map.getCameraPosition().target);
    }
}
