/*
 * Tests the screen that confirms a new phone number after a profile update. `open` signs up and
 * sends an update request carrying the new number, so the backend issues a code and returns a
 * countdown length. It then launches the screen with that same request and number of seconds.
 * Tests type into the hidden code field and then check the result code, the session user, the
 * invalid-code text, and the countdown and resend views.
 */
package com.sylalix.sylalix.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.Phone;
import com.sylalix.sylalix.network.request.UpdateProfileRequest;

import backend.BackendServer;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class UpdateVerificationActivityTest extends BackendTest {

    private static UpdateVerificationActivity open(String number) {
        Accounts.signUp();
        // The e-mail comes from the session user, so only the phone differs from the saved
        // profile.
        UpdateProfileRequest request = new UpdateProfileRequest("Deniz", "Kaya", Accounts.session().getUser().getEmail(),
                new Phone("+90", number));
        // The countdown length from the response is what the screen's timer starts from.
        int seconds = Accounts.app().repository().updateProfile(request).toBlocking().first().getCounterSeconds();
        return Robolectric.buildActivity(UpdateVerificationActivity.class,
                UpdateVerificationActivity.createIntent(RuntimeEnvironment.getApplication(), request, seconds)).setup().get();
    }

    // job 171
    @Test
    public void codeVerifiesAndSavesUser() {
        UpdateVerificationActivity code = open("5325550303");
        ((EditText) code.findViewById(R.id.dummy_et)).setText(BackendServer.lastCode("+905325550303"));
        waitFor(code::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
        assertEquals("5325550303", Accounts.session().getUser().getPhone().getNumber());
    }

    // job 171: fewer than 5 digits -> length warning; wrong code -> invalid-code text
    @Test
    public void shortOrWrongCode() {
        UpdateVerificationActivity code = open("5325550404");
        EditText digits = code.findViewById(R.id.dummy_et);
        digits.setText("12");
        // The done action with only 2 digits triggers the length check, whose required length is
        // 5.
        digits.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(code.getString(R.string.warn_verification_code_length, 5), Accounts.dialogMessage());
        Accounts.dialog().dismiss();
        // The chosen value always differs from the issued code: "00000" is used unless that is the
        // issued code, in which case "11111" is used.
        digits.setText(BackendServer.lastCode("+905325550404").equals("00000") ? "11111" : "00000");
        waitFor(() -> code.findViewById(R.id.invalid_code).getVisibility() == View.VISIBLE);
        assertEquals("The verification code is not correct.", ((TextView) code.findViewById(R.id.invalid_code)).getText().toString());
        // A rejected code leaves the session user's phone unset.
        assertEquals(null, Accounts.session().getUser().getPhone());
    }

    // job 172: resend restarts the countdown; failed call -> message
    @Test
    public void resendRestartsCountdown() {
        UpdateVerificationActivity code = open("5325550505");
        // Idling one second past the countdown length lets the timer run out, hiding the countdown
        // so resend can be pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(BackendServer.COUNTER_SECONDS + 1));
        assertEquals(View.GONE, code.findViewById(R.id.count_down).getVisibility());
        code.findViewById(R.id.resend).performClick();
        waitFor(() -> code.findViewById(R.id.count_down).getVisibility() == View.VISIBLE);
        // After resend the countdown shows again in minutes:seconds form and the resend row is
        // hidden.
        assertEquals("2:00", ((TextView) code.findViewById(R.id.count_down)).getText().toString());
        assertEquals(View.GONE, code.findViewById(R.id.resend_layout).getVisibility());

        // A request with a null number and 0 seconds checks that resend validates the number
        // before any call.
        UpdateVerificationActivity noNumber = Robolectric.buildActivity(UpdateVerificationActivity.class, UpdateVerificationActivity
                .createIntent(RuntimeEnvironment.getApplication(), new UpdateProfileRequest("D", "K", "d@example.com", new Phone("+90", null)), 0))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        noNumber.findViewById(R.id.resend).performClick();
        waitFor(() -> Accounts.dialog() != null);
        // The missing number is reported in a dialog rather than on a field.
        assertEquals("Please fill in your phone number.", Accounts.dialogMessage());
    }
}
