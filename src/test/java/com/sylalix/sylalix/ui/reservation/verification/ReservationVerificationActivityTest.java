/*
 * Drives the phone-verification step of a guest reservation. open submits a reservation request to
 * the backend, expects a 120-second countdown in the answer, and launches the verification screen
 * with the same request. The tests read the backend's last issued code for the number through
 * BackendServer.lastCode so they can type a wrong code and then the right one. type sets the code
 * field and settles. The tests check the length warning, the invalid-code text, resend and the
 * result returned to the caller.
 */
package com.sylalix.sylalix.ui.reservation.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.Phone;
import com.sylalix.sylalix.network.request.ReservationRequest;
import com.sylalix.sylalix.network.response.ReservationResponse;
import com.sylalix.sylalix.ui.reservation.ReservationTest;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ReservationVerificationActivityTest extends ReservationTest {

    /** A guest's reservation whose phone is not verified yet: the backend sends a code and asks for it. */
    private static ReservationVerificationActivity open(String number, int days) {
        // Accounts.init() runs before the request is built, and no login follows, so the submit
        // goes out with the guest details given here.
        Accounts.init();
        ReservationRequest request = new ReservationRequest("2", "deniz@example.com", "Deniz", "Kaya", new Phone("+90", number),
                null, day(days), "20:00", 2, null, null, null, null, null, null, null, null, null, null, null, null);
        // With an empty number the backend is not called at all; the failed-resend test relies on
        // this.
        if (!number.isEmpty()) {
            // The submit must answer 120 seconds, the same value passed to createIntent, so the
            // countdown reads 2:00 (120 s = 2 min 0 s).
            assertEquals(120, Accounts.app().repository().submitReservation(request).toBlocking().first().getCounterSeconds());
        }
        ReservationVerificationActivity a = Robolectric.buildActivity(ReservationVerificationActivity.class,
                ReservationVerificationActivity.createIntent(RuntimeEnvironment.getApplication(), request, 120)).setup().get();
        assertEquals("2:00", ((TextView) a.findViewById(R.id.count_down)).getText().toString());
        return a;
    }

    private static void type(Activity a, String code) {
        ((EditText) a.findViewById(R.id.dummy_et)).setText(code);
        // No editor action follows the text change, so any check it triggers is left to settle()
        // to complete before the caller asserts.
        settle();
    }

    // job 126: fewer than 5 digits -> length warning; wrong code -> invalid-code text and resend;
    // the right code -> reservation returned to the form
    @Test
    public void codeIsCheckedThenReservationReturned() {
        // A fresh number is used on each run: the first eight digits of nanoTime follow a fixed
        // 53, for example 123456789012 gives 5312345678.
        String number = "53" + String.valueOf(System.nanoTime()).substring(0, 8);
        ReservationVerificationActivity a = open(number, 45);
        EditText code = a.findViewById(R.id.dummy_et);
        code.setText("1234");
        // Four digits plus the Done action produce the length warning, and the warning text names
        // 5 as the required length.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(a.getString(R.string.warn_verification_code_length, 5), Accounts.dialogMessage());
        Accounts.dialog().dismiss();
        String right = BackendServer.lastCode("+90" + number);
        // A code that is surely wrong is picked: 11111 when the real code happens to be 00000, and
        // 00000 otherwise.
        type(a, right.equals("00000") ? "11111" : "00000");
        assertEquals("The verification code is not correct.", ((TextView) a.findViewById(R.id.invalid_code)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.resend_layout).getVisibility());
        // The real code finishes the screen with RESULT_OK, and the response comes back under
        // key.reservation.response.
        type(a, right);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        ReservationResponse response = shadowOf(a).getResultIntent().getParcelableExtra("key.reservation.response");
        assertEquals("Deniz", response.getReservation().getName());
    }

    // job 127: Resend -> a new code and the countdown restarts
    @Test
    public void resendRestartsCountdown() {
        String number = "54" + String.valueOf(System.nanoTime()).substring(0, 8);
        ReservationVerificationActivity a = open(number, 46);
        String first = BackendServer.lastCode("+90" + number);
        // A wrong code is entered first so the resend row is showing before Resend is tapped.
        type(a, first.equals("00000") ? "11111" : "00000");
        a.findViewById(R.id.resend).performClick();
        settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.count_down).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.resend_layout).getVisibility());
        // lastCode is read again after the resend, so the newly issued code is the one typed.
        type(a, BackendServer.lastCode("+90" + number));
        assertTrue(a.isFinishing());
    }

    // job 127: failed call -> message
    @Test
    public void failedResendShowsMessage() {
        // An empty number skips the submit in open, so resending for it fails with the
        // phone-number message.
        ReservationVerificationActivity a = open("", 47);
        a.findViewById(R.id.resend).performClick();
        settle();
        assertEquals("Please fill in your phone number.", Accounts.dialogMessage());
    }
}
