/*
 * Drives LoginActivity under Robolectric against the BackendTest backend and checks the result of
 * each login path. Each test opens a fresh screen with open(), fills the e-mail and password
 * fields with type(), and submits by button click or keyboard action. It then reads the activity
 * result, the next started intent, or the dialog that Accounts exposes. Asynchronous outcomes are
 * awaited with waitFor before any assertion.
 */
package com.sylalix.sylalix.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.ui.forgotpassword.ForgotPasswordActivity;
import com.sylalix.sylalix.ui.transfer.TransferActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LoginActivityTest extends BackendTest {

    /**
     * Builds the activity from the intent LoginActivity creates itself, and runs setup() so it is
     * created, started and resumed before any view is read.
     */
    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class, LoginActivity.createIntent(RuntimeEnvironment.getApplication()))
                .setup().get();
    }

    /**
     * Takes the id of a TextInputLayout, not of the inner EditText, and sets the text of the
     * EditText inside it; every field in these tests is filled this way.
     */
    private static void type(Activity activity, int layout, String text) {
        ((TextInputLayout) activity.findViewById(layout)).getEditText().setText(text);
    }

    // job 157
    @Test
    public void loginButtonSlidesInAndLoginSavesUser() {
        Accounts.init();
        LoginActivity login = open();
        // Read before typing: a positive offset shows the button starts pushed down, and the wait
        // below shows it slides to 0 once both fields hold text.
        float hidden = login.findViewById(R.id.login).getTranslationY();
        type(login, R.id.email, "ada@example.com");
        type(login, R.id.password, "secret12");
        waitFor(() -> login.findViewById(R.id.login).getTranslationY() == 0);
        assertTrue(hidden > 0);
        login.findViewById(R.id.login).performClick();
        // Login completes asynchronously, so the test waits until the activity is finishing before
        // reading its result code.
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("Ada", Accounts.session().getUser().getName());
    }

    // job 157: a guest with reservations is offered the transfer of them
    @Test
    public void loginOffersTransferToGuestWithReservations() {
        // The guest id is kept because the transfer intent must carry this same value under
        // key.guest.id.
        String guest = Accounts.guestWithReservation();
        LoginActivity login = open();
        type(login, R.id.email, "can@example.com");
        type(login, R.id.password, "secret34");
        ((EditText) login.findViewById(R.id.password_et)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The form was submitted through the password field's done action instead of the button,
        // and the wait covers the asynchronous login before the transfer screen starts.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent transfer = shadowOf(login).getNextStartedActivity();
        assertEquals(TransferActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals(guest, transfer.getStringExtra("key.guest.id"));
        // Even when the transfer is cancelled, the login screen finishes.
        shadowOf(login).receiveResult(transfer, Activity.RESULT_CANCELED, null);
        assertTrue(login.isFinishing());
    }

    // job 157: invalid e-mail, empty password, failed call
    @Test
    public void invalidFieldsAndWrongPasswordAreShown() {
        Accounts.init();
        LoginActivity login = open();
        // "ada@" fails the e-mail format check, so the click only sets an error on the email
        // layout and sends nothing.
        type(login, R.id.email, "ada@");
        login.findViewById(R.id.login).performClick();
        assertEquals(login.getString(R.string.warn_email_format),
                String.valueOf(((TextInputLayout) login.findViewById(R.id.email)).getError()));
        type(login, R.id.email, "ada@example.com");
        // Runs pending main-looper tasks so the new e-mail is processed before the next click
        // checks the password.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        login.findViewById(R.id.login).performClick();
        assertEquals(login.getString(R.string.warn_password_empty),
                String.valueOf(((TextInputLayout) login.findViewById(R.id.password)).getError()));
        // A well-formed e-mail with a wrong password passes the local checks; the backend rejects
        // it, a dialog shows its message, and no user is saved.
        type(login, R.id.password, "wrong");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        login.findViewById(R.id.login).performClick();
        waitFor(() -> Accounts.dialog() != null);
        assertEquals("The email or password is not correct.", Accounts.dialogMessage());
        assertNull(Accounts.session().getUser());
    }

    // job 158
    @Test
    public void forgotPasswordOpensItsScreen() {
        Accounts.init();
        LoginActivity login = open();
        // The right_button view opens ForgotPasswordActivity without any field having been filled.
        login.findViewById(R.id.right_button).performClick();
        assertEquals(ForgotPasswordActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
