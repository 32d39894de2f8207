/*
 * Robolectric tests for the screen that saves a phone number after sign-up. open calls
 * Accounts.signUp and then builds SavePhoneActivity with an optional prefilled Phone. Next, or
 * Done on the phone field, sends a code and starts the verification screen, and an OK result from
 * that screen closes this one. The tests also cover the live format warning, the country code
 * picker, the backend's message for an empty number, and closing through navigation with
 * RESULT_CANCELED.
 */
package com.sylalix.sylalix.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.CountryCode;
import com.sylalix.sylalix.model.Phone;
import com.sylalix.sylalix.ui.countrycode.CountryCodeSelectionActivity;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SavePhoneActivityTest extends BackendTest {

    private static SavePhoneActivity open(Phone phone) {
        Accounts.signUp();
        return Robolectric.buildActivity(SavePhoneActivity.class,
                SavePhoneActivity.createIntent(RuntimeEnvironment.getApplication(), phone)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // job 162
    @Test
    public void nextSendsCodeAndOpensVerification() {
        SavePhoneActivity save = open(null);
        // With no phone given, the country code starts at "+90".
        assertEquals("+90", text(save, R.id.country_code));
        ((EditText) save.findViewById(R.id.phone)).setText("5334445566");
        save.findViewById(R.id.next).performClick();
        // Sending the code is asynchronous, so the test waits until a start appears in the queue.
        waitFor(() -> shadowOf(save).peekNextStartedActivity() != null);
        Intent verification = shadowOf(save).getNextStartedActivity();
        assertEquals(SignUpVerificationActivity.class.getName(), verification.getComponent().getClassName());
        // The countdown passed on must equal the server's COUNTER_SECONDS constant.
        assertEquals(BackendServer.COUNTER_SECONDS, verification.getIntExtra("key.counter.seconds", 0));
        assertEquals("5334445566", ((Phone) verification.getParcelableExtra("key.phone")).getNumber());
        // The server records the code under the full number, country code followed by digits:
        // "+90" plus "5334445566".
        assertTrue(BackendServer.lastCode("+905334445566") != null);
        shadowOf(save).receiveResult(verification, Activity.RESULT_OK, null);
        assertTrue(save.isFinishing());
    }

    // job 162: reservation phone with a foreign code prefilled, sent with Done
    @Test
    public void prefilledPhoneSentWithDone() {
        SavePhoneActivity save = open(new Phone("+44", "7700900123"));
        assertEquals("7700900123", text(save, R.id.phone));
        // A prefilled number shows no format warning.
        assertEquals("", text(save, R.id.error));
        ((EditText) save.findViewById(R.id.phone)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> shadowOf(save).peekNextStartedActivity() != null);
    }

    // job 162: invalid phone -> warning, nothing sent; failed call -> message; job 190: country code picker
    @Test
    public void invalidPhoneWarnsAndFailedCallShowsMessage() {
        SavePhoneActivity save = open(null);
        ((EditText) save.findViewById(R.id.phone)).setText("12345");
        // The warning appears on text change, without a click. Its arguments are 10 and 5, and 5
        // is the length of "12345".
        assertEquals(save.getString(R.string.warn_phone_format, 10, 5), text(save, R.id.error));
        save.findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is started while the format warning stands.
        assertNull(shadowOf(save).peekNextStartedActivity());

        save.findViewById(R.id.country_code).performClick();
        Intent picker = shadowOf(save).getNextStartedActivity();
        assertEquals(CountryCodeSelectionActivity.class.getName(), picker.getComponent().getClassName());
        // The picker receives the code currently shown, so it can mark it as selected.
        assertEquals("+90", picker.getStringExtra(CountryCodeSelectionActivity.KEY_SELECTED_COUNTRY_CODE));
        // Index 2 of the session's country codes is expected to be "+44".
        CountryCode uk = Accounts.session().getCountryCodes().get(2);
        shadowOf(save).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("key.country.code", uk));
        assertEquals("+44", text(save, R.id.country_code));
        // Changing the code clears the warning.
        assertEquals("", text(save, R.id.error));
        ((EditText) save.findViewById(R.id.phone)).setText("");
        shadowOf(Looper.getMainLooper()).idle();
        save.findViewById(R.id.next).performClick();
        // An empty number gets past the screen. The message comes back asynchronously in a dialog,
        // not as a field warning.
        waitFor(() -> Accounts.dialog() != null);
        assertEquals("Please fill in your phone number.", Accounts.dialogMessage());
    }

    // job 163
    @Test
    public void closeSkipsThePhone() {
        SavePhoneActivity save = open(null);
        Accounts.tapNavigation(save);
        assertTrue(save.isFinishing());
        // Closing through navigation finishes the screen with RESULT_CANCELED, the result for a
        // skipped phone.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(save).getResultCode());
    }
}
