/*
 * Drives the app rating screen. `rateAndSubmit` picks the third score, writes a note, submits and
 * waits for whichever dialog follows. On success the dialog offers the store, and its positive
 * button opens the app's Play Store page and finishes the screen. When the call runs inside
 * `AppState.offline`, another message is shown and the screen stays open after dismissing it.
 */
package com.sylalix.sylalix.ui.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.AppState;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RateActivityTest extends BackendTest {

    private RateActivity open() {
        return Robolectric.buildActivity(RateActivity.class,
                RateActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private static void rateAndSubmit(RateActivity a) {
        a.findViewById(R.id.rate_three).performClick();
        // Idling after the score tap lets the selection take effect before the note is typed and
        // the form is submitted.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) a.findViewById(R.id.note)).setText("Quick booking, friendly staff.");
        a.findViewById(R.id.submit).performClick();
        // Both a successful and a failed submission end in a dialog, so waiting for one covers
        // both tests.
        waitFor(() -> Accounts.dialog() != null);
    }

    // job 101
    @Test
    public void ratingSentThenStoreOffered() {
        RateActivity a = open();
        rateAndSubmit(a);
        assertTrue(a.findViewById(R.id.rate_three).isSelected());
        assertFalse(a.findViewById(R.id.rate_five).isSelected());
        assertEquals(a.getString(R.string.text_rate_on_store), Accounts.dialogMessage());
        Accounts.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started activity's data is the Play Store listing URI for the app's own package.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.sylalix.sylalix"),
                shadowOf(a).getNextStartedActivity().getData());
        assertTrue(a.isFinishing());
    }

    // job 101: failed call
    @Test
    public void failedCallShowsMessage() {
        RateActivity a = open();
        AppState.offline(() -> {
            rateAndSubmit(a);
        });
        // Any message other than the store offer counts as the failure text.
        assertFalse(a.getString(R.string.text_rate_on_store).equals(Accounts.dialogMessage()));
        Accounts.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the failure dialog leaves the screen open.
        assertFalse(a.isFinishing());
    }
}
