/*
 * Tests the change-reservation screen. open builds it for a ReservationInfo and settles. slot
 * finds a time button in the slot container by its label. tap clicks a view and drains the main
 * looper. yes presses the positive button of whatever dialog Accounts currently reports. Each test
 * books reservations first so the backend has data, then walks through a time change, the cancel
 * flow with its chain of dialogs, or calls that fail.
 */
package com.sylalix.sylalix.ui.reservation.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.AppState;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.network.request.ReservationDetailRequest;
import com.sylalix.sylalix.network.response.ReservationResponse;
import com.sylalix.sylalix.ui.home.HomeActivity;
import com.sylalix.sylalix.ui.reservation.ReservationTest;
import com.sylalix.sylalix.ui.reservation.result.ReservationCompleteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class UpdateReservationActivityTest extends ReservationTest {

    private static UpdateReservationActivity open(ReservationInfo r) {
        UpdateReservationActivity a = Robolectric.buildActivity(UpdateReservationActivity.class,
                UpdateReservationActivity.createIntent(RuntimeEnvironment.getApplication(), r)).setup().get();
        settle();
        return a;
    }

    /**
     * Assumes every child of the slot container is a TextView. Returns null when no label equals
     * the time, so a later click on the result would throw.
     */
    private static View slot(Activity a, String time) {
        ViewGroup slots = a.findViewById(R.id.slot_container);
        for (int i = 0; i < slots.getChildCount(); i++) {
            if (((TextView) slots.getChildAt(i)).getText().toString().equals(time)) return slots.getChildAt(i);
        }
        return null;
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Acts only on the latest dialog, so the sequence of yes() calls must follow the order in
     * which the dialogs appear.
     */
    private static void yes() {
        Accounts.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // jobs 144, 145, 146: slots with the current one highlighted; another slot highlighted, an
    // inactive one explained; Confirm -> updateReservation -> home with the updated reservation
    @Test
    public void changesTheTime() {
        Accounts.login("ada@example.com", "secret12");
        // A six-cover 21:00 booking on the same day is made before the one-cover reservation under
        // test. The test then expects 21:00 to be refused for one cover, while 22:00 can be
        // selected.
        book("4", 73, "21:00", 6);
        ReservationInfo r = book("4", 73, "20:00", 1);
        UpdateReservationActivity a = open(r);
        assertTrue(slot(a, "20:00").isActivated());
        slot(a, "21:00").performClick();
        assertEquals("There is no table for 1 at 21:00. Please try another time.", Accounts.dialogMessage());
        Accounts.dialog().dismiss();
        slot(a, "22:00").performClick();
        assertTrue(slot(a, "22:00").isActivated());
        assertFalse(slot(a, "20:00").isActivated());
        tap(a, R.id.confirm);
        // settle() after Confirm lets the update call finish before the started intent is read.
        settle();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home receives the update flag and the response as extras; the response's slot must be
        // the newly picked 22:00.
        assertTrue(home.getBooleanExtra("key.update", false));
        assertEquals("22:00", ((ReservationResponse) home.getParcelableExtra("key.reservation.response")).getReservation().getSlot());
        // home then opens the complete screen, telling it the reservation was updated
        AppState.started("34");
        // HomeActivity is built after AppState.started, and newIntent hands it the intent from the
        // update screen so that it opens the complete screen.
        HomeActivity homeScreen = Robolectric.buildActivity(HomeActivity.class).setup().newIntent(home).get();
        Intent complete = shadowOf(homeScreen).getNextStartedActivity();
        // Home may start other activities first, so started intents are drained until the complete
        // screen appears. If none appears, complete ends up null and the next line throws.
        while (complete != null && !complete.getComponent().getClassName().equals(ReservationCompleteActivity.class.getName())) {
            complete = shadowOf(homeScreen).getNextStartedActivity();
        }
        assertTrue(complete.getBooleanExtra("key.update", false));
    }

    // job 147: Cancel -> reasons -> confirm -> cancelReservation -> cancelled dialog -> home;
    // a second try fails -> message
    @Test
    public void cancelsWithReason() {
        Accounts.login("ada@example.com", "secret12");
        ReservationInfo r = book("4", 74, "20:00", 2);
        UpdateReservationActivity a = open(r);
        tap(a, R.id.cancel);
        // The item click chooses the reason at position 1. The first yes() confirms that reason,
        // and the second answers the cancel question asserted in between.
        Accounts.dialog().getListView().performItemClick(null, 1, 1);
        yes();
        assertEquals(a.getString(R.string.ask_cancel_reservation), Accounts.dialogMessage());
        yes();
        settle();
        assertEquals(a.getString(R.string.text_reservation_canceled), Accounts.dialogMessage());
        // The third positive press closes the cancelled dialog and starts the home screen.
        yes();
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The same activity tries a second cancel of the already cancelled reservation. Both
        // dialogs are answered without choosing a reason, and the backend's refusal becomes the
        // dialog message.
        tap(a, R.id.cancel);
        yes();
        yes();
        settle();
        assertEquals("This reservation has been cancelled.", Accounts.dialogMessage());
    }

    // job 144: failed call -> error dialog, closes; job 146: failed update -> message
    @Test
    public void failedCalls() {
        Accounts.login("ada@example.com", "secret12");
        // A ReservationInfo parsed from hand-written JSON names a restaurant id the backend lacks,
        // so loading fails. The yes() after the error dialog must leave the screen finishing.
        UpdateReservationActivity a = open(new Gson().fromJson(
                "{\"id\":\"R-x\",\"restaurant\":{\"id\":\"nope\",\"name\":\"Nowhere\"},\"date\":\"" + day(75) + "\",\"slot\":\"20:00\",\"cover\":\"2\"}",
                ReservationInfo.class));
        assertEquals("This restaurant could not be found.", Accounts.dialogMessage());
        yes();
        assertTrue(a.isFinishing());
        // Reservation R1 is fetched synchronously with toBlocking().first() and converted by
        // ReservationInfo.from. Confirming it is refused as a past reservation.
        a = open(ReservationInfo.from(Accounts.app().repository().getReservationDetail(
                new ReservationDetailRequest("R1")).toBlocking().first().getReservation()));
        tap(a, R.id.confirm);
        settle();
        assertEquals("A past reservation cannot be changed.", Accounts.dialogMessage());
    }
}
