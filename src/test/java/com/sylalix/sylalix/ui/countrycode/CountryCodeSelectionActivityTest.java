/*
 * Robolectric tests of the country code picker, run against the code list the test backend
 * provides after Accounts.init(). A helper gives the RecyclerView a fixed 480 by 2000 pixel layout
 * so that rows are bound as child views and can be read by index. The tests check that only the
 * row matching the passed-in code shows a tick and that the adapter reports letter section titles.
 * They also check that the search box filters by code or name only after a pause, and that tapping
 * a row finishes the picker with that country as its result.
 */
package com.sylalix.sylalix.ui.countrycode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.CountryCode;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CountryCodeSelectionActivityTest extends BackendTest {

    /**
     * Resets the session so every picker opens on the same list, then builds the picker with the
     * code to mark as current. visible() attaches the window so that views can be laid out.
     */
    private static CountryCodeSelectionActivity open(String code) {
        Accounts.init();
        return Robolectric.buildActivity(CountryCodeSelectionActivity.class,
                CountryCodeSelectionActivity.createIntent(RuntimeEnvironment.getApplication(), code)).setup().visible().get();
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measuring and laying out by hand is what makes the list create its child rows under
        // Robolectric. The list is tall enough that all six rows attach, so getChildAt indexes
        // match adapter positions. It is called again after each filter to lay out the new rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /**
     * Reads the code label of an attached child row rather than an adapter position, so it is only
     * valid after list() has laid the rows out.
     */
    private static String code(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.code)).getText().toString();
    }

    // job 190
    @Test
    public void listTicksCurrentCodeWithLetterSections() {
        CountryCodeSelectionActivity picker = open("+44");
        RecyclerView list = list(picker);
        assertEquals(6, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            boolean ticked = list.getChildAt(i).findViewById(R.id.selected_image).getVisibility() == View.VISIBLE;
            // A row must be ticked exactly when its code equals +44, so this checks both the
            // matching row and every other row.
            assertEquals(code(list, i).equals("+44"), ticked);
        }
        // Section titles are looked up by adapter position; positions 0 and 2 fall in different
        // letter sections.
        assertEquals("T", ((CountryCodeAdapter) list.getAdapter()).getSectionTitle(0));
        assertEquals("U", ((CountryCodeAdapter) list.getAdapter()).getSectionTitle(2));
        // a code the list lacks ticks no row
        list = list(open("+7"));
        assertEquals(6, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.selected_image).getVisibility());
        }
    }

    // job 191: filtered by code or name after 300 ms; empty text -> full list
    @Test
    public void searchFiltersAfterPause() {
        CountryCodeSelectionActivity picker = open("+90");
        EditText search = picker.findViewById(R.id.search);
        search.setText("ger");
        // At 200 ms the filter has not run yet, so all six entries remain. The further 150 ms
        // brings the total to 350 ms, which is past the pause, and only +49 matches "ger".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(6, list(picker).getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(1, list(picker).getAdapter().getItemCount());
        assertEquals("+49", code(list(picker), 0));
        // Searching by code: "+4" matches two entries.
        search.setText("+4");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertEquals(2, list(picker).getAdapter().getItemCount());
        // Clearing the text brings back all six entries after the same pause.
        search.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertEquals(6, list(picker).getAdapter().getItemCount());
    }

    // job 192
    @Test
    public void tapReturnsTheCountry() {
        CountryCodeSelectionActivity picker = open("+90");
        // Row 3 of the laid-out list is the +49 entry. The click finishes the picker straight
        // away, with no idling needed.
        list(picker).getChildAt(3).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The chosen country comes back as a Parcelable under the same key the contact form reads
        // its picker result from.
        CountryCode picked = shadowOf(picker).getResultIntent().getParcelableExtra("key.country.code");
        assertEquals("+49", picked.getCode());
    }
}
