/*
 * Robolectric tests for FilterActivity, opened with one cuisine (k3), one attribute option
 * (a1/o1), one payment type (p2), a 10000 distance and "distance" sort already chosen, plus an
 * empty county list and the session's city. Choices are drawn as grids of four cells per row in
 * each container; cell() turns a flat index into a row and a column, and section() and options()
 * reach the expandable feature sections. Tests check the initial marking, the error dialog on a
 * failed load, how taps change the selection and what save returns, the "more" cells that open the
 * full cuisine and county lists, and reset.
 */
package com.sylalix.sylalix.ui.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.AppState;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.Attribute;
import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.model.PaymentType;
import com.sylalix.sylalix.ui.county.CountiesActivity;
import com.sylalix.sylalix.ui.kitchen.KitchensActivity;
import com.sylalix.sylalix.view.ExpandableLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class FilterActivityTest extends BackendTest {
    private FilterActivity filter;

    /**
     * The TypeToken keeps the element type, so Gson builds Kitchen, Attribute or PaymentType
     * objects instead of generic maps; only the ids are set in the JSON.
     */
    private static <T> ArrayList<T> json(String json, TypeToken<ArrayList<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    /** Opened as the search opens it, with a cuisine, a payment type, an option, 10 km and distance order chosen. */
    @Before
    public void setUp() {
        // Accounts must be initialised before open(), which reads the city from
        // Accounts.session().
        Accounts.init();
        open();
    }

    private void open() {
        filter = Robolectric.buildActivity(FilterActivity.class, FilterActivity.createIntent(RuntimeEnvironment.getApplication(),
                json("[{\"id\":\"k3\"}]", new TypeToken<ArrayList<Kitchen>>() {}),
                json("[{\"id\":\"a1\",\"options\":[{\"id\":\"o1\"}]}]", new TypeToken<ArrayList<Attribute>>() {}),
                json("[{\"id\":\"p2\"}]", new TypeToken<ArrayList<PaymentType>>() {}),
                10000, true, "distance", new ArrayList<County>(), null, Accounts.session().getCity("34"), true)).setup().get();
        // Filters load asynchronously, so open() waits until the cuisine grid has at least one
        // row; when the load fails this wait never succeeds and ends in the AssertionError the
        // failed-load test catches.
        waitFor(() -> ((ViewGroup) filter.findViewById(R.id.cuisine_container)).getChildCount() > 0);
    }

    private TextView cell(int container, int index) {
        // With four cells per row, index 7 gives row 7 / 4 = 1 and column 7 % 4 = 3, the last cell
        // of the second row.
        ViewGroup row = (ViewGroup) ((ViewGroup) filter.findViewById(container)).getChildAt(index / 4);
        return (TextView) row.getChildAt(index % 4);
    }

    private ExpandableLayout section(int index) {
        return (ExpandableLayout) ((ViewGroup) filter.findViewById(R.id.feature_container)).getChildAt(index);
    }

    /** The option rows of a section. */
    private ViewGroup options(int index) {
        // Child 1 of the expandable section holds its option rows.
        return (ViewGroup) section(index).getChildAt(1);
    }

    private void tap(View view) {
        view.performClick();
        // Idling after each click lets any redraw posted by the click run before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // job 60
    @Test
    public void showsTheFiltersWithTheCurrentChoicesMarked() {
        assertEquals("Turkish", cell(R.id.cuisine_container, 0).getText().toString());
        // The eighth cuisine cell holds a "+1" label instead of a cuisine name; the later test
        // taps it to open the full list.
        assertEquals("+1", cell(R.id.cuisine_container, 7).getText().toString());
        // The preselected k3 is expected at index 2, so that cell starts selected.
        assertTrue(cell(R.id.cuisine_container, 2).isSelected());
        assertEquals("+1", cell(R.id.county_container, 7).getText().toString());
        assertEquals(4, ((ViewGroup) filter.findViewById(R.id.feature_container)).getChildCount());
        // Sections 0 and 1 carry the preset choices, so they open expanded with one option marked;
        // section 2 has nothing chosen and stays collapsed.
        assertTrue(section(0).isExpanded() && options(0).getChildAt(1).isSelected());
        assertTrue(section(1).isExpanded() && options(1).getChildAt(0).isSelected());
        assertFalse(section(2).isExpanded());
        // 10000 shows as the ten button and the "distance" sort as the distance button.
        assertTrue(filter.findViewById(R.id.ten).isSelected() && filter.findViewById(R.id.distance).isSelected());
        assertTrue(filter.findViewById(R.id.distance_container).isShown() && filter.findViewById(R.id.sort_container).isShown());
    }

    // job 60: failed call -> error dialog, closes
    @Test
    public void failedLoadShowsErrorAndCloses() {
        // With the backend unreachable no cuisine cells are drawn, so the wait inside open() fails
        // and the error is swallowed here.
        AppState.offline(() -> {
            try {
                open();
            } catch (AssertionError expected) {
                // nothing to draw
            }
        });
        // The failure shows an error dialog, and dismissing it is what finishes the activity.
        assertTrue(Accounts.dialogMessage() != null);
        Accounts.dialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(filter.isFinishing());
    }

    // jobs 61, 65
    @Test
    public void tappedCellsChangeTheSelectionAndSaveReturnsIt() {
        // Tapping selects an unselected cell and unselects a selected one, so cell 0 turns on and
        // the preset cell 2 turns off.
        tap(cell(R.id.cuisine_container, 0));
        tap(cell(R.id.cuisine_container, 2));
        tap(cell(R.id.county_container, 1));
        tap(options(2).getChildAt(2));
        // The distance and sort buttons act as single choices: thirty replaces ten and rating
        // replaces distance.
        tap(filter.findViewById(R.id.thirty));
        tap(filter.findViewById(R.id.rating));
        assertTrue(cell(R.id.cuisine_container, 0).isSelected() && !cell(R.id.cuisine_container, 2).isSelected());
        assertTrue(filter.findViewById(R.id.thirty).isSelected() && !filter.findViewById(R.id.ten).isSelected());
        assertTrue(filter.findViewById(R.id.rating).isSelected() && !filter.findViewById(R.id.distance).isSelected());

        // Save puts the current choices into the result and finishes the activity.
        tap(filter.findViewById(R.id.save));
        assertTrue(filter.isFinishing());
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        List<Kitchen> kitchens = result.getParcelableArrayListExtra("key.kitchen.list");
        assertEquals(1, kitchens.size());
        // k3 was untapped, so only the newly tapped first cuisine, k1, is returned.
        assertEquals("k1", kitchens.get(0).getId());
        assertEquals("c2", result.<County>getParcelableArrayListExtra("key.county.list").get(0).getId());
        // The payment choice was never touched, so the preset p2 comes back unchanged.
        assertEquals("p2", result.<PaymentType>getParcelableArrayListExtra("key.payment.type.list").get(0).getId());
        List<Attribute> attributes = result.getParcelableArrayListExtra("key.attribute.list");
        // The preset a1 choice stays and the option tapped in section 2 adds a second attribute,
        // whose chosen option is o7.
        assertEquals(2, attributes.size());
        assertEquals("o7", attributes.get(1).getOptions().get(0).getId());
        // The thirty button is returned as 30000, matching the preset 10 shown for 10000.
        assertEquals(30000, result.getIntExtra("result.distance", 0));
        // The rating choice is returned as a descending sort on the total review point.
        assertEquals("-restaurantReviewPoint.total", result.getStringExtra("result.sort"));
    }

    // jobs 62, 63
    @Test
    public void moreCellsOpenCuisinesAndCountiesAndShowWhatWasChosen() {
        // The "+1" cell starts KitchensActivity with the whole list of eight cuisines, not just
        // the four shown.
        tap(cell(R.id.cuisine_container, 7));
        Intent kitchens = shadowOf(filter).getNextStartedActivity();
        assertEquals(KitchensActivity.class.getName(), kitchens.getComponent().getClassName());
        ArrayList<Kitchen> all = kitchens.getParcelableArrayListExtra("key.kitchen.list");
        assertEquals(8, all.size());
        all.get(7).setSelected(true);
        // Simulates the cuisine list returning with its eighth entry ticked under the
        // "result.kitchens" key; the grid then marks cell 7.
        shadowOf(filter).receiveResult(kitchens, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("result.kitchens", all));
        assertTrue(cell(R.id.cuisine_container, 7).isSelected());

        tap(cell(R.id.county_container, 7));
        Intent counties = shadowOf(filter).getNextStartedActivity();
        assertEquals(CountiesActivity.class.getName(), counties.getComponent().getClassName());
        ArrayList<County> chosen = counties.getParcelableArrayListExtra("key.county.list");
        chosen.get(7).setSelected(true);
        // The county list returns its choices under "key.county.list", the same key it was started
        // with, unlike the cuisine list.
        shadowOf(filter).receiveResult(counties, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("key.county.list", chosen));
        assertTrue(cell(R.id.county_container, 7).isSelected());
    }

    // job 64
    @Test
    public void resetUnselectsEverything() {
        // right_button is the reset, which clears every selection including distance and sort.
        tap(filter.findViewById(R.id.right_button));
        assertFalse(cell(R.id.cuisine_container, 2).isSelected());
        assertFalse(options(0).getChildAt(1).isSelected());
        assertFalse(filter.findViewById(R.id.ten).isSelected() || filter.findViewById(R.id.distance).isSelected());
        tap(filter.findViewById(R.id.save));
        assertTrue(shadowOf(filter).getResultIntent().getParcelableArrayListExtra("key.kitchen.list").isEmpty());
        // The -1 default tells a missing extra apart from the 0 that a cleared distance saves.
        assertEquals(0, shadowOf(filter).getResultIntent().getIntExtra("result.distance", -1));
    }
}
