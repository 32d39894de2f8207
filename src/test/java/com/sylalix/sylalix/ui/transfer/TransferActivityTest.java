/*
 * Checks TransferActivity, which offers a signed-up user the chance to move a guest's reservations
 * to their account. The transfer button calls the backend and shows its success or error message
 * in a dialog, and the nothing button closes the screen. Each screen is built from createIntent
 * with the guest id to move.
 */
package com.sylalix.sylalix.ui.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TransferActivityTest extends BackendTest {

    private static TransferActivity open(String guestId) {
        return Robolectric.buildActivity(TransferActivity.class,
                TransferActivity.createIntent(RuntimeEnvironment.getApplication(), guestId)).setup().get();
    }

    // job 178; a second transfer of the same guest fails -> message
    @Test
    public void transferMovesGuestReservations() {
        String guest = Accounts.guestWithReservation();
        Accounts.signUp();
        TransferActivity transfer = open(guest);
        assertEquals(transfer.getString(R.string.text_welcome, "Deniz"),
                ((TextView) transfer.findViewById(R.id.welcome)).getText().toString());
        transfer.findViewById(R.id.transfer).performClick();
        waitFor(() -> Accounts.dialog() != null);
        assertEquals(transfer.getString(R.string.text_transfer_success), Accounts.dialogMessage());
        Accounts.dialog().dismiss();
        // Finishing is awaited only after the dismiss, because the activity is expected to close
        // once the success dialog goes away.
        waitFor(transfer::isFinishing);

        // Those reservations now belong to the user, so the backend finds none left under the
        // guest id and answers with the error text checked below.
        TransferActivity again = open(guest);
        again.findViewById(R.id.transfer).performClick();
        waitFor(() -> Accounts.dialog() != null);
        assertEquals("There are no guest reservations to transfer.", Accounts.dialogMessage());
        Accounts.dialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // A failed transfer must keep the screen open.
        assertFalse(again.isFinishing());
    }

    // job 179
    @Test
    public void nothingClosesWithoutTransfer() {
        Accounts.signUp();
        TransferActivity transfer = open("guest-x");
        // The nothing button closes the screen at once with no backend call, so no dialog appears.
        transfer.findViewById(R.id.nothing).performClick();
        assertTrue(transfer.isFinishing());
        assertNull(Accounts.dialog());
    }
}
