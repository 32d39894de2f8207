/*
 * Robolectric tests for the forgot-password screen, which validates the typed e-mail and asks the
 * test backend to send a reset link. open() resets account state, starts the activity and fills
 * the e-mail field before any test taps. A successful request shows a success dialog, leaves a
 * code on the server for that address, and closes the screen once the dialog is dismissed. An
 * address with a bad format gets a field error, while an unknown account gets the server's message
 * in a dialog and the screen stays open.
 */
package com.sylalix.sylalix.ui.forgotpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ForgotPasswordActivityTest extends BackendTest {

    private ForgotPasswordActivity open(String email) {
        // Each test calls open(), so account state is reset before the screen is built.
        Accounts.init();
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class,
                ForgotPasswordActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((TextInputLayout) screen.findViewById(R.id.email)).getEditText().setText(email);
        return screen;
    }

    // job 159
    @Test
    public void sendsLinkThenSuccessDialogCloses() {
        ForgotPasswordActivity screen = open("can@example.com");
        screen.findViewById(R.id.send_link).performClick();
        waitFor(() -> Accounts.dialog() != null);
        assertEquals(screen.getString(R.string.text_forgot_password_successful), Accounts.dialogMessage());
        // A stored code for the address shows the request reached the server.
        assertNotNull(BackendServer.lastCode("can@example.com"));
        Accounts.dialog().dismiss();
        // The screen finishes only after the dialog is dismissed, and that happens asynchronously,
        // hence the wait.
        waitFor(screen::isFinishing);
    }

    // job 159: invalid e-mail -> field error; failed call -> message
    @Test
    public void invalidEmailAndUnknownAccount() {
        ForgotPasswordActivity screen = open("can@example");
        screen.findViewById(R.id.send_link).performClick();
        // The format check happens on the click itself, before any network call, and its message
        // is set on the TextInputLayout.
        assertEquals(screen.getString(R.string.warn_email_format),
                String.valueOf(((TextInputLayout) screen.findViewById(R.id.email)).getError()));
        ((TextInputLayout) screen.findViewById(R.id.email)).getEditText().setText("nobody@example.com");
        ((EditText) screen.findViewById(R.id.email_et)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> Accounts.dialog() != null);
        // The dialog shows the message the server returned for the unknown address.
        assertEquals("There is no account with this email.", Accounts.dialogMessage());
        Accounts.dialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike the success dialog, dismissing the error dialog leaves the screen open.
        assertFalse(screen.isFinishing());
    }
}
