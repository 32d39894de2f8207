/*
 * Drives the search screen against the backend. open initialises a session and starts
 * AutoCompleteActivity for city 34, and tests call it again when they need a fresh screen after
 * one finished. type sets the search text and advances the main looper; for three or more
 * characters it also waits for a new result adapter or a dialog. Rows are found by their name
 * text. returned checks that the screen finished with RESULT_OK and reads the AutoCompleteResult
 * it sent back. Tests cover result sections and shortcuts, keyboard search, taps on each kind of
 * result, city-wide search, current location and the city picker.
 */
package com.sylalix.sylalix.ui.autocomplete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.AppState;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.Locations;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.AutoCompleteResult;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.ui.city.CitySelectionActivity;
import com.sylalix.sylalix.ui.detail.RestaurantDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class AutoCompleteActivityTest extends BackendTest {
    /**
     * Replaced by each call to open, so the helpers always act on the latest screen.
     */
    private AutoCompleteActivity screen;

    @Before
    public void open() {
        Accounts.init();
        screen = Robolectric.buildActivity(AutoCompleteActivity.class, AutoCompleteActivity.createIntent(
                RuntimeEnvironment.getApplication(), null, Accounts.session().getCity("34"))).setup().get();
    }

    private RecyclerView results() {
        return screen.findViewById(R.id.recycler_view);
    }

    private void type(String text) {
        // The adapter before typing is kept, so a different instance afterwards shows that new
        // results arrived.
        RecyclerView.Adapter<?> before = results().getAdapter();
        ((TextView) screen.findViewById(R.id.search)).setText(text);
        // Advances the main looper 300 ms so delayed work posted by the text change runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Only text of three or more trimmed characters waits for a response: "kad" waits, "ka"
        // returns right after idle. The wait also ends on a dialog, as when offline.
        if (text.trim().length() >= 3) waitFor(() -> results().getAdapter() != before || Accounts.dialog() != null);
    }

    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The result row whose name is the text, or null. */
    private View row(String text) {
        RecyclerView list = results();
        // Only children the RecyclerView has laid out are searched, so a row outside them gives
        // null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            if (name != null && text.equals(name.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    private AutoCompleteResult returned() {
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result travels in the "key.auto.complete.result" extra of the result intent.
        return shadowOf(screen).getResultIntent().getParcelableExtra("key.auto.complete.result");
    }

    private void search() {
        ((TextView) screen.findViewById(R.id.search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // job 53
    @Test
    public void typingShowsSectionsAndFewLettersShowShortcuts() {
        type("kad");
        assertFalse(screen.findViewById(R.id.shortcuts).isShown());
        assertTrue(row("Kadıköy") != null && row("Kadıköy Ocakbaşı") != null);
        type("ka");
        // Two letters bring the shortcuts back, and so does "zzzz".
        assertTrue(screen.findViewById(R.id.shortcuts).isShown());
        type("zzzz");
        assertTrue(screen.findViewById(R.id.shortcuts).isShown());
    }

    // job 53: failed call -> message
    @Test
    public void failedAutocompleteShowsMessage() {
        AppState.offline(() -> type("moda"));
        assertTrue(Accounts.dialogMessage() != null);
    }

    // job 54 (1-2 characters -> length warning)
    @Test
    public void keyboardSearchReturnsANameSearch() {
        type("ab");
        search();
        // Two characters bring the length warning while the screen stays open; the dialog is
        // dismissed before the next search.
        assertEquals(screen.getString(R.string.warn_search_length), Accounts.dialogMessage());
        assertFalse(screen.isFinishing());
        Accounts.dialog().dismiss();
        type("balık");
        search();
        assertEquals("balık", returned().getQuery());
    }

    // job 55
    @Test
    public void tappingACuisineCountyOrDistrictReturnsIt() {
        type("sea");
        tap(row("Seafood"));
        assertEquals("k2", returned().getKitchen().getId());
        // The previous screen has finished, so a new one is opened for the next kind of result.
        open();
        type("beşiktaş");
        tap(row("Beşiktaş"));
        assertEquals("c1", returned().getCounty().getId());
        open();
        type("bebek");
        tap(row("Bebek"));
        assertEquals("d1", returned().getDistrict().getId());
    }

    // job 56
    @Test
    public void tappingARestaurantOpensItsDetail() {
        type("moda");
        tap(row("Moda Trattoria"));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(RestaurantDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.<RestaurantInfo>getParcelableExtra("key.restaurant.info").getId());
    }

    // job 57
    @Test
    public void allRestaurantsInTheCityReturnsTheCityOnly() {
        // The label is in Turkish, the session's default language.
        assertEquals("İstanbul içindeki tüm restoranlar", ((TextView) screen.findViewById(R.id.search_current_city)).getText().toString());
        tap(screen.findViewById(R.id.current_city_layout));
        AutoCompleteResult result = returned();
        assertEquals("34", result.getCity().getId());
        assertNull(result.getQuery());
        assertNull(result.getKitchen());
    }

    // job 58 (no permission -> asks; location off -> settings dialog; no fix -> waits for updates)
    @Test
    public void currentLocationReturnsANearSearch() {
        tap(screen.findViewById(R.id.current_location));
        // Without permission, the tap requests it with request code 1.
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Locations.set(screen, false, null, null);
        tap(screen.findViewById(R.id.current_location));
        assertEquals(screen.getString(R.string.warn_no_location), Accounts.dialogMessage());
        tap(Accounts.dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = shadowOf(screen).getNextStartedActivity();
        while (!Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(settings.getAction())) settings = shadowOf(screen).getNextStartedActivity();

        Locations.set(screen, true, null, null);
        // Coming back from settings with no fix yet leaves the screen open.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        // Once a fix at 41.03, 28.98 arrives, the screen returns a near search with that latitude
        // and stores the location in the session.
        Locations.set(screen, true, 41.03, 28.98);
        shadowOf(Looper.getMainLooper()).idle();
        AutoCompleteResult result = returned();
        assertTrue(result.isNear());
        assertEquals(41.03, result.getLatitude(), 1e-6);
        assertEquals(28.98, Accounts.session().getLocation().getLongitude(), 1e-6);
    }

    // job 59
    @Test
    public void cityPickerChangesTheCityAndClearsTheText() {
        ((TextView) screen.findViewById(R.id.search)).setText("mo");
        tap(screen.findViewById(R.id.city_picker));
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(CitySelectionActivity.class.getName(), picker.getComponent().getClassName());
        // The picker's result carries city 6 under "key.city".
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("key.city", Accounts.session().getCity("6")));
        assertEquals("Ankara", ((TextView) screen.findViewById(R.id.city_picker)).getText().toString());
        // The city change clears the "mo" typed before it.
        assertEquals("", ((TextView) screen.findViewById(R.id.search)).getText().toString());
        tap(screen.findViewById(R.id.current_city_layout));
        // The current-city row now returns the newly picked city.
        assertEquals("6", returned().getCity().getId());
    }
}
