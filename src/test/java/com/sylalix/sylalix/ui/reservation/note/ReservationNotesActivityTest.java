/*
 * Launches the notes screen with two note strings, collects the text of every direct TextView
 * child of the layout, checks that both notes appear, then taps Got it and expects the activity to
 * be finishing.
 */
package com.sylalix.sylalix.ui.reservation.note;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.ui.reservation.ReservationTest;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

public class ReservationNotesActivityTest extends ReservationTest {

    // job 119: the restaurant's reservation notes show; Got it closes
    @Test
    public void showsNotesAndGotItCloses() {
        // setup() drives the activity through create, start and resume, so the layout is filled
        // before it is read. The notes travel in the ArrayList given to createIntent.
        ReservationNotesActivity a = Robolectric.buildActivity(ReservationNotesActivity.class,
                ReservationNotesActivity.createIntent(RuntimeEnvironment.getApplication(),
                        new ArrayList<>(Arrays.asList("Tables are kept for 15 minutes.", "Tell us about allergies.")))).setup().get();
        StringBuilder shown = new StringBuilder();
        ViewGroup layout = a.findViewById(R.id.layout);
        // Only direct children are scanned. Each TextView's text is followed by '|', so each
        // contains check requires a note to end exactly where some TextView's text ends.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View v = layout.getChildAt(i);
            if (v instanceof TextView) shown.append(((TextView) v).getText()).append('|');
        }
        assertTrue(shown.toString(), shown.toString().contains("Tables are kept for 15 minutes.|")
                && shown.toString().contains("Tell us about allergies.|"));
        a.findViewById(R.id.got_it).performClick();
        // Idling the main looper runs whatever the click posted, so the finish has taken effect
        // before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
