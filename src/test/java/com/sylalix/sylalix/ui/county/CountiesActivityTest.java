/*
 * Robolectric test of the county chooser, which loads the counties for city 34 from the
 * repository, marks the first one ticked, and passes the list to the screen. Taps on rows toggle
 * their ticks, and save returns the whole list with its ticks as the result. A second screen,
 * built from that result, checks that the right-hand button clears every tick.
 */
package com.sylalix.sylalix.ui.county;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.County;
import com.sylalix.sylalix.network.request.FiltersRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class CountiesActivityTest extends BackendTest {

    /**
     * Clicks, then drains the main looper so that the screen's handling, including any result it
     * sets, has run before the next assertion.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // job 67
    @Test
    public void tickedCountiesAreReturnedAndClearUnticksThem() {
        Accounts.init();
        // Blocks on the first emission of the filters call, so the test has real county data
        // before building the screen.
        ArrayList<County> counties = new ArrayList<>(Accounts.app().repository().getFilters(new FiltersRequest("34")).toBlocking().first().getCounties());
        counties.get(0).setSelected(true);
        CountiesActivity screen = Robolectric.buildActivity(CountiesActivity.class,
                CountiesActivity.newIntent(RuntimeEnvironment.getApplication(), counties)).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // The preselected county shows as a selected row, which shows that ticks are carried in
        // from the intent.
        assertTrue(rows.getChildAt(0).isSelected());
        // Two taps on row 1 tick and untick it, and one tap ticks row 2. This matches the result
        // check below: rows 0 and 2 ticked, row 1 not.
        tap(rows.getChildAt(1));
        tap(rows.getChildAt(1));
        tap(rows.getChildAt(2));
        tap(screen.findViewById(R.id.save));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<County> chosen = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("key.county.list");
        assertTrue(chosen.get(0).isSelected() && !chosen.get(1).isSelected() && chosen.get(2).isSelected());

        // Reopening from the returned list checks that saved ticks are read back in before the
        // clear button removes them.
        screen = Robolectric.buildActivity(CountiesActivity.class,
                CountiesActivity.newIntent(RuntimeEnvironment.getApplication(), new ArrayList<>(chosen))).setup().get();
        tap(screen.findViewById(R.id.right_button));
        assertFalse(((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildAt(0).isSelected());
        tap(screen.findViewById(R.id.save));
        for (County county : shadowOf(screen).getResultIntent().<County>getParcelableArrayListExtra("key.county.list")) {
            assertFalse(county.isSelected());
        }
    }
}
