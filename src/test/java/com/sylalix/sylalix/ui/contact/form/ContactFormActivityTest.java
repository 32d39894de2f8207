/*
 * Robolectric tests of the contact form screen, which build the activity through its own intent
 * factory and then drive its views directly. One test logs a user in and checks that the phone,
 * name, surname and email fields are already filled. It then types a note and sends it, expecting
 * a sent-message dialog, and expects the screen to finish once that dialog is dismissed. The other
 * test starts without a login and checks the empty name and the +90 default. It round-trips a
 * country code through the picker's result, then submits an empty note with the keyboard's done
 * action and gets a prompt dialog.
 */
package com.sylalix.sylalix.ui.contact.form;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.PhoneView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ContactFormActivityTest extends BackendTest {

    /**
     * Builds the form with setup() and returns the live activity. Login state has to be set before
     * calling it, because the prefilled fields are asserted straight after with no wait.
     */
    private static ContactFormActivity open() {
        return Robolectric.buildActivity(ContactFormActivity.class,
                ContactFormActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /**
     * Reads the text of the edit field inside a TextInputLayout; an id that is not a
     * TextInputLayout fails with a cast error.
     */
    private static String text(Activity activity, int id) {
        return ((TextInputLayout) activity.findViewById(id)).getEditText().getText().toString();
    }

    // job 189
    @Test
    public void prefilledFormSendsMessage() {
        Accounts.login("ada@example.com", "secret12");
        ContactFormActivity form = open();
        PhoneView phone = form.findViewById(R.id.phone);
        assertEquals("+90", phone.getCountryCode().getText().toString());
        assertEquals("5321234567", phone.getNumber().getText().toString());
        assertEquals("Ada", text(form, R.id.name));
        assertEquals("Yılmaz", text(form, R.id.surname));
        assertEquals("ada@example.com", text(form, R.id.email));
        ((TextInputLayout) form.findViewById(R.id.note)).getEditText().setText("Is there a kids menu?");
        form.findViewById(R.id.send).performClick();
        // Sending completes later, so the test waits for a dialog to appear before reading its
        // message.
        waitFor(() -> Accounts.dialog() != null);
        assertEquals(form.getString(R.string.text_message_sent), Accounts.dialogMessage());
        Accounts.dialog().dismiss();
        // The form is expected to finish only after the confirmation is dismissed, so finishing is
        // awaited rather than checked at once.
        waitFor(form::isFinishing);
    }

    // job 189: guest form with +90 default; failed call -> message; job 190: country code picker from here
    @Test
    public void guestFormAndFailedCall() {
        Accounts.init();
        ContactFormActivity form = open();
        PhoneView phone = form.findViewById(R.id.phone);
        assertEquals("+90", phone.getCountryCode().getText().toString());
        assertEquals("", text(form, R.id.name));
        phone.getCountryCode().performClick();
        // Tapping the country code starts the picker, and the current code travels in its intent
        // so the picker can mark it.
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertEquals("+90", picker.getStringExtra("key.selected.country.code"));
        // Feeds back the second code from the session's list as the picker's result; the next
        // assertion shows that this entry is +1.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("key.country.code", Accounts.session().getCountryCodes().get(1)));
        assertEquals("+1", phone.getCountryCode().getText().toString());
        ((TextInputLayout) form.findViewById(R.id.email)).getEditText().setText("guest@example.com");
        // Running queued main-thread work lets the email text change settle before the editor
        // action fires.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.note_et)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> Accounts.dialog() != null);
        assertEquals("Please write your message.", Accounts.dialogMessage());
    }
}
