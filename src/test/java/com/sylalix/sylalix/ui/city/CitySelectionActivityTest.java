/*
 * Walks the two-level region-then-city picker against the test backend. The screen opens on
 * regions; a row tap loads that region's cities, back returns to regions, and a city tap finishes
 * with the City under key.city. Rows arrive asynchronously, so tests wait until both the adapter
 * count and the laid-out child count reach the expected number before touching view holders. The
 * last factory argument decides whether the chosen city id is written to preferences, and
 * AppState.offline wraps the steps that must end in the error dialog.
 */
package com.sylalix.sylalix.ui.city;

import static com.sylalix.sylalix.AppState.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.AppState;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.City;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class CitySelectionActivityTest extends BackendTest {

    /**
     * Set by open or directly by a test. Every helper reads from this instance.
     */
    private CitySelectionActivity activity;

    @Before
    public void setUp() {
        Accounts.init();
    }

    private CitySelectionActivity open(boolean saveDefault) {
        // false is the flag the close-button test sets to true, and city 34 is handed in as the
        // current city.
        activity = Robolectric.buildActivity(CitySelectionActivity.class, CitySelectionActivity.createIntent(
                RuntimeEnvironment.getApplication(),
                false, Accounts.session().getCity("34"), saveDefault)).setup().get();
        return activity;
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recycler_view);
    }

    private void waitForRows(int rows) {
        // Both counts must match: the adapter can report new rows before the RecyclerView has laid
        // them out, and view-holder lookups need laid-out children.
        waitFor(() -> list() != null && list().getAdapter() != null && list().getAdapter().getItemCount() == rows
                && list().getChildCount() == rows);
    }

    private String row(int position) {
        return ((TextView) list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name)).getText().toString();
    }

    private void tapRow(int position) {
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    // job 10
    @Test
    public void opensWithRegionsCurrentOneTicked() {
        open(true);
        // Three regions load, the title is formatted with that count, and the first row's image
        // view must already hold a drawable.
        waitForRows(3);
        assertEquals("Marmara", row(0));
        assertEquals(activity.getString(R.string.title_region_selection, 3), title());
        assertNotNull(((android.widget.ImageView) list().findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.image)).getDrawable());
    }

    // job 17: opened with its close button
    @Test
    public void closeButtonClosesTheScreen() {
        activity = Robolectric.buildActivity(CitySelectionActivity.class, CitySelectionActivity.createIntent(
                RuntimeEnvironment.getApplication(), true, Accounts.session().getCity("34"), false)).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getNavigationIcon());
        // The navigation button is an ImageButton child of the toolbar, so clicking every such
        // child triggers the close action.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    // job 11
    @Test
    public void regionShowsItsCitiesAndBackReturns() {
        open(true);
        waitForRows(3);
        tapRow(0);
        // The first region holds two cities. Back must restore the region list and its title
        // rather than close the screen.
        waitForRows(2);
        assertEquals("Bursa", row(1));
        assertEquals(activity.getString(R.string.title_city_selection, 2), title());
        activity.onBackPressed();
        waitForRows(3);
        assertEquals(activity.getString(R.string.title_region_selection, 3), title());
    }

    // job 12
    @Test
    public void cityTapSavesDefaultAndReturnsIt() {
        open(true);
        waitForRows(3);
        // The second region has a single city, id 6. With saving on, it becomes the stored
        // selected city id.
        tapRow(1);
        waitForRows(1);
        tapRow(0);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("6", ((City) shadow.getResultIntent().getParcelableExtra("key.city")).getId());
        assertEquals("6", prefs().getSelectedCityId());
        assertTrue(activity.isFinishing());
    }

    // job 12: not asked to save
    @Test
    public void cityNotSavedWhenNotAsked() {
        open(false);
        waitForRows(3);
        tapRow(2);
        waitForRows(1);
        tapRow(0);
        assertEquals("35", ((City) shadowOf(activity).getResultIntent().getParcelableExtra("key.city")).getId());
        // With saving off, the preference stays unset even though the result carries city 35.
        assertNull(prefs().getSelectedCityId());
    }

    // jobs 10, 11: failed calls
    @Test
    public void failedCallsShowErrorDialog() {
        // Opening offline must raise the generic error dialog. It is dismissed so the next wait
        // does not see a stale dialog.
        AppState.offline(() -> {
            open(true);
            waitFor(() -> Accounts.dialog() != null);
        });
        assertEquals(activity.getString(R.string.error), Accounts.dialogMessage());
        Accounts.dialog().dismiss();

        open(true);
        waitForRows(3);
        AppState.offline(() -> {
            tapRow(0);
            waitFor(() -> Accounts.dialog() != null);
        });
        // A failed city load leaves the three region rows in place.
        assertEquals(3, list().getAdapter().getItemCount());
    }
}
