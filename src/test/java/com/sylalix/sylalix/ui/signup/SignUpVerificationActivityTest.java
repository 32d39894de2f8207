/*
 * Drives SignUpVerificationActivity under Robolectric against the in-memory test backend. Each
 * case signs up, has the backend send a code to a phone, and opens the screen with a 120-second
 * countdown. It then types codes and checks the result code, the error texts, the resend controls
 * and the session user. Codes are read back from the backend with BackendServer.lastCode, so no
 * test depends on a known code.
 */
package com.sylalix.sylalix.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.Phone;
import com.sylalix.sylalix.network.request.SendApprovalCodeRequest;

import backend.BackendServer;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SignUpVerificationActivityTest extends BackendTest {

    /**
     * Sends the approval code before the activity exists and blocks on the first result, so that
     * lastCode already holds a value when a test reads it. The intent carries the phone and
     * COUNTER_SECONDS as the countdown length.
     */
    private static SignUpVerificationActivity open(Phone phone) {
        Accounts.signUp();
        Accounts.app().repository().sendApprovalCode(new SendApprovalCodeRequest(phone)).toBlocking().first();
        return Robolectric.buildActivity(SignUpVerificationActivity.class, SignUpVerificationActivity.createIntent(
                RuntimeEnvironment.getApplication(), phone, BackendServer.COUNTER_SECONDS)).setup().get();
    }

    // job 164
    @Test
    public void fiveDigitsSubmitTheCodeAndSaveUser() {
        SignUpVerificationActivity activity = open(new Phone("+90", "5327778899"));
        assertEquals("5327778899", ((TextView) activity.findViewById(R.id.phone)).getText().toString());
        ((EditText) activity.findViewById(R.id.dummy_et)).setText(BackendServer.lastCode("+905327778899"));
        // No editor action follows the typed code, so the screen must submit on its own once five
        // digits are in. Waiting for it to finish shows the submission went through.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The stored number is compared without its country code, which Phone keeps in a separate
        // field.
        assertEquals("5327778899", Accounts.session().getUser().getPhone().getNumber());
    }

    // job 164: fewer than 5 digits -> length warning; wrong code -> invalid-code text and resend
    @Test
    public void shortOrWrongCode() {
        SignUpVerificationActivity activity = open(new Phone("+90", "5327778800"));
        EditText code = activity.findViewById(R.id.dummy_et);
        code.setText("123");
        // Three digits is less than the five the screen needs, so nothing submits on its own. The
        // done action is sent to force the check that raises the length warning.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(activity.getString(R.string.warn_verification_code_length, 5), Accounts.dialogMessage());
        Accounts.dialog().dismiss();
        // Picks a code that surely differs from the real one. If the random code happens to be
        // 00000, 11111 is typed instead, and otherwise 00000 is typed.
        String wrong = BackendServer.lastCode("+905327778800").equals("00000") ? "11111" : "00000";
        code.setText(wrong);
        // The wrong five-digit code submits by itself and the reply arrives asynchronously, so the
        // test waits for the error label instead of checking it at once.
        waitFor(() -> activity.findViewById(R.id.invalid_code).getVisibility() == View.VISIBLE);
        // The text is the backend's own failure message for a code that does not match.
        assertEquals("The verification code is not correct.", ((TextView) activity.findViewById(R.id.invalid_code)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.resend_layout).getVisibility());
        // A rejected code must leave the screen open so the user can type again or resend.
        assertTrue(!activity.isFinishing());
    }

    // job 165: resend restarts the countdown; failed call -> message
    @Test
    public void resendRestartsCountdown() {
        SignUpVerificationActivity activity = open(new Phone("+90", "5327778811"));
        String first = BackendServer.lastCode("+905327778811");
        // Advances the main looper one second past the 120-second countdown so that the resend
        // controls appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(BackendServer.COUNTER_SECONDS + 1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.resend_layout).getVisibility());
        activity.findViewById(R.id.resend).performClick();
        waitFor(() -> activity.findViewById(R.id.count_down).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.resend_layout).getVisibility());
        // After a resend the countdown starts again from 120 seconds, which the screen shows as
        // 2:00.
        assertEquals("2:00", ((TextView) activity.findViewById(R.id.count_down)).getText().toString());
        assertTrue(BackendServer.lastCode("+905327778811") != null);

        // A second screen with a null number and a zero countdown. Resend has to send the phone,
        // and the backend refuses a missing number with the message checked below.
        SignUpVerificationActivity noNumber = Robolectric.buildActivity(SignUpVerificationActivity.class, SignUpVerificationActivity
                .createIntent(RuntimeEnvironment.getApplication(), new Phone("+90", null), 0)).setup().get();
        // Lets the main-thread work queued during setup run before the click.
        shadowOf(Looper.getMainLooper()).idle();
        noNumber.findViewById(R.id.resend).performClick();
        waitFor(() -> Accounts.dialog() != null);
        assertEquals("Please fill in your phone number.", Accounts.dialogMessage());
    }
}
