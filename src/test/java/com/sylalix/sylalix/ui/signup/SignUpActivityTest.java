/*
 * Robolectric tests for the sign-up screen. open initializes Accounts only when the session has no
 * country codes yet. fill sets the four text fields and idles the looper, and nextStarted waits
 * for a start and takes it off the queue. After a successful sign-up, the screen sets RESULT_OK
 * and starts SavePhoneActivity. It closes once that screen returns, or, after a guest reservation,
 * once a later transfer screen returns as well. The remaining tests cover the field rules and the
 * dialog for an e-mail that already has an account.
 */
package com.sylalix.sylalix.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.Phone;
import com.sylalix.sylalix.model.ReservationInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SignUpActivityTest extends BackendTest {

    private static SignUpActivity open(Intent intent) {
        // Accounts.init is skipped when country codes are already loaded, so an earlier setup in
        // the same test is not redone.
        if (Accounts.session().getCountryCodes() == null) Accounts.init();
        return Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
    }

    private static TextInputLayout field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static void fill(Activity activity, String name, String surname, String email, String password) {
        field(activity, R.id.name).getEditText().setText(name);
        field(activity, R.id.surname).getEditText().setText(surname);
        field(activity, R.id.email).getEditText().setText(email);
        field(activity, R.id.password).getEditText().setText(password);
        // Idling lets text-change handlers run before the caller submits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    // job 160
    @Test
    public void signUpSavesUserOffersSavePhoneThenCloses() {
        SignUpActivity signUp = open(SignUpActivity.createIntent(RuntimeEnvironment.getApplication()));
        // The nanoTime suffix keeps the e-mail unused on every run. A known address would get the
        // account-exists dialog tested below.
        String email = "ece" + System.nanoTime() + "@example.com";
        fill(signUp, "Ece", "Aydın", email, "secret12");
        signUp.findViewById(R.id.signup).performClick();
        Intent savePhone = nextStarted(signUp);
        assertEquals(SavePhoneActivity.class.getName(), savePhone.getComponent().getClassName());
        // A plain sign-up passes no phone to the save-phone screen.
        assertNull(savePhone.getParcelableExtra("key.phone"));
        assertEquals(email, Accounts.session().getUser().getEmail());
        // RESULT_OK is already set while the save-phone screen is still open.
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        // Even a cancelled save-phone result closes sign-up.
        shadowOf(signUp).receiveResult(savePhone, Activity.RESULT_CANCELED, null);
        assertTrue(signUp.isFinishing());
    }

    // job 160: prefilled after a guest reservation, whose phone goes to save phone, then transfer offer
    @Test
    public void prefilledFromGuestReservation() {
        String guest = Accounts.guestWithReservation();
        String email = "ece" + System.nanoTime() + "@example.com";
        // Gson's lenient reading accepts the single quotes and unquoted keys in this JSON.
        ReservationInfo reservation = new Gson().fromJson("{name:'Ece',surname:'Aydın',email:'" + email
                + "',phone:{countryCode:'+90',number:'5321112233'}}", ReservationInfo.class);
        SignUpActivity signUp = open(SignUpActivity.createIntent(RuntimeEnvironment.getApplication(), reservation));
        assertEquals("Ece", field(signUp, R.id.name).getEditText().getText().toString());
        assertEquals("Aydın", field(signUp, R.id.surname).getEditText().getText().toString());
        assertEquals(email, field(signUp, R.id.email).getEditText().getText().toString());
        field(signUp, R.id.password).getEditText().setText("secret12");
        ((EditText) signUp.findViewById(R.id.password_et)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        Intent savePhone = nextStarted(signUp);
        // The reservation's phone is passed on to the save-phone screen.
        assertEquals("5321112233", ((Phone) savePhone.getParcelableExtra("key.phone")).getNumber());
        shadowOf(signUp).receiveResult(savePhone, Activity.RESULT_OK, null);
        // An OK result from the save-phone screen leads to the transfer offer, and sign-up
        // finishes only after that answer.
        Intent transfer = shadowOf(signUp).getNextStartedActivity();
        assertEquals(guest, transfer.getStringExtra("key.guest.id"));
        shadowOf(signUp).receiveResult(transfer, Activity.RESULT_OK, null);
        assertTrue(signUp.isFinishing());
    }

    // job 160: name or surname not letters, invalid e-mail, password under 6 -> field error, nothing sent
    @Test
    public void fieldRules() {
        SignUpActivity signUp = open(SignUpActivity.createIntent(RuntimeEnvironment.getApplication()));
        // Each row holds name, surname, e-mail and password, then the target field id as a string
        // and the expected error. Exactly one value in each row breaks a rule; in the last row,
        // "12345" is 5 characters, below the minimum of 6.
        String[][] cases = {{"Ece2", "Aydın", "e@example.com", "secret12", "" + R.id.name, signUp.getString(R.string.warn_name_only_letters)},
                {"Ece", "Ay-dın", "e@example.com", "secret12", "" + R.id.surname, signUp.getString(R.string.warn_surname_only_letters)},
                {"Ece", "Aydın", "e@example", "secret12", "" + R.id.email, signUp.getString(R.string.warn_email_format)},
                {"Ece", "Aydın", "e@example.com", "12345", "" + R.id.password, signUp.getString(R.string.warn_min_password_length, 6)}};
        for (String[] c : cases) {
            fill(signUp, c[0], c[1], c[2], c[3]);
            signUp.findViewById(R.id.signup).performClick();
            // The id string is parsed back to an int. getError returns a CharSequence, so it is
            // turned into a String for the comparison.
            assertEquals(c[5], String.valueOf(field(signUp, Integer.parseInt(c[4])).getError()));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // No dialog and no session user confirm that none of the invalid forms reached the
        // backend.
        assertNull(Accounts.dialog());
        assertNull(Accounts.session().getUser());
    }

    // job 161: account exists -> Continue logs in with the same e-mail and password
    @Test
    public void accountExistsContinueLogsIn() {
        SignUpActivity signUp = open(SignUpActivity.createIntent(RuntimeEnvironment.getApplication()));
        // This address already has an account, and the password matches it.
        fill(signUp, "Ada", "Yılmaz", "ada@example.com", "secret12");
        signUp.findViewById(R.id.signup).performClick();
        waitFor(() -> Accounts.dialog() != null);
        assertEquals("There is already an account with ada@example.com. Do you want to log in?", Accounts.dialogMessage());
        Accounts.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Continue logs in asynchronously, so the test waits for the screen to finish.
        waitFor(signUp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        assertEquals("Ada", Accounts.session().getUser().getName());
    }

    // job 161: Cancel closes the dialog; Continue with a wrong password -> message
    @Test
    public void accountExistsCancelOrWrongPassword() {
        SignUpActivity signUp = open(SignUpActivity.createIntent(RuntimeEnvironment.getApplication()));
        fill(signUp, "Ada", "Yılmaz", "ada@example.com", "secret99");
        signUp.findViewById(R.id.signup).performClick();
        waitFor(() -> Accounts.dialog() != null);
        // Cancel only closes the dialog. The form stays, so the sign-up can be submitted again.
        Accounts.dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Accounts.dialog());
        signUp.findViewById(R.id.signup).performClick();
        waitFor(() -> Accounts.dialog() != null);
        Accounts.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With the wrong password, Continue shows the login error, leaves no user in the session
        // and keeps the screen open.
        waitFor(() -> "The email or password is not correct.".equals(Accounts.dialogMessage()));
        assertNull(Accounts.session().getUser());
        assertTrue(!signUp.isFinishing());
    }
}
