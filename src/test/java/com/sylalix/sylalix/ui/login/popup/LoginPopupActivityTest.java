/*
 * Tests the popup that offers Facebook login, e-mail login and sign-up. It checks the reward
 * title, the activity result each path ends with, and the messages shown for a missing Facebook
 * e-mail or rejected data. Facebook accounts are set on FacebookSdk before the popup is clicked.
 * Login and sign-up screens are simulated by handing results back with receiveResult. Every test
 * builds the popup through open().
 */
package com.sylalix.sylalix.ui.login.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.ui.login.LoginActivity;
import com.sylalix.sylalix.ui.signup.SignUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LoginPopupActivityTest extends BackendTest {

    private LoginPopupActivity open() {
        // Accounts is initialised only when the session has no country codes, so a second open()
        // in the same test keeps the session the first one left.
        if (Accounts.session().getCountryCodes() == null) Accounts.init();
        return Robolectric.buildActivity(LoginPopupActivity.class,
                LoginPopupActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    // job 153
    @Test
    public void showsSignUpRewardAndCloseCancels() {
        LoginPopupActivity popup = open();
        // The reward amount 10 is formatted into text_signup_reward, and the title must match that
        // exact string while all three entry buttons are shown.
        assertEquals(popup.getString(R.string.text_signup_reward, 10),
                ((TextView) popup.findViewById(R.id.title_message)).getText().toString());
        assertTrue(popup.findViewById(R.id.facebook).isShown() && popup.findViewById(R.id.signup).isShown()
                && popup.findViewById(R.id.login).isShown());
        // Leaving through navigation counts as a cancel, not a login.
        Accounts.tapNavigation(popup);
        assertTrue(popup.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(popup).getResultCode());
    }

    // job 154
    @Test
    public void facebookLoginSavesUserAndCloses() {
        // System.nanoTime makes the e-mail and Facebook id unique, so runs that share the backend
        // do not collide on the same account.
        String email = "fb" + System.nanoTime() + "@example.com";
        FacebookSdk.setAccount("fb" + System.nanoTime(), "Ece", "Aydın", email, null);
        LoginPopupActivity popup = open();
        popup.findViewById(R.id.facebook).performClick();
        waitFor(popup::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        assertEquals(email, Accounts.session().getUser().getEmail());
    }

    // job 154: a guest with reservations is offered their transfer first
    @Test
    public void facebookLoginOffersTransfer() {
        String guest = Accounts.guestWithReservation();
        FacebookSdk.setAccount("fb" + System.nanoTime(), "Ece", "Aydın", "fb" + System.nanoTime() + "@example.com", null);
        LoginPopupActivity popup = open();
        popup.findViewById(R.id.facebook).performClick();
        waitFor(() -> shadowOf(popup).peekNextStartedActivity() != null);
        Intent transfer = shadowOf(popup).getNextStartedActivity();
        // The transfer screen receives the id of the guest created above.
        assertEquals(guest, transfer.getStringExtra("key.guest.id"));
        // Cancelling the transfer still finishes the popup with RESULT_OK, because the Facebook
        // login itself went through.
        shadowOf(popup).receiveResult(transfer, Activity.RESULT_CANCELED, null);
        assertTrue(popup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
    }

    // job 154: e-mail permission refused -> Facebook logout and message; failed call -> message
    @Test
    public void facebookWithoutEmailOrFailingCallShowsMessage() {
        // The account has no e-mail, so the popup shows text_facebook_email and the Facebook
        // access token is cleared.
        FacebookSdk.setAccount("fb" + System.nanoTime(), "Ece", "Aydın", null, null);
        LoginPopupActivity popup = open();
        popup.findViewById(R.id.facebook).performClick();
        waitFor(() -> Accounts.dialog() != null);
        assertEquals(popup.getString(R.string.text_facebook_email), Accounts.dialogMessage());
        assertNull(com.facebook.AccessToken.getCurrentAccessToken());

        // The first dialog is dismissed so that the next check reads the message of the second
        // one.
        Accounts.dialog().dismiss();
        // An empty first name makes the call fail with its own message, and no user ends up in the
        // session.
        FacebookSdk.setAccount("fb" + System.nanoTime(), "", "Aydın", "fb" + System.nanoTime() + "@example.com", null);
        popup.findViewById(R.id.facebook).performClick();
        waitFor(() -> Accounts.dialog() != null);
        assertEquals("Please fill in your name.", Accounts.dialogMessage());
        assertNull(Accounts.session().getUser());
    }

    // jobs 155, 156
    @Test
    public void loginAndSignUpCloseThePopupOnSuccess() {
        LoginPopupActivity popup = open();
        popup.findViewById(R.id.login).performClick();
        Intent login = shadowOf(popup).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A RESULT_OK from the login screen finishes the popup with RESULT_OK.
        shadowOf(popup).receiveResult(login, Activity.RESULT_OK, null);
        assertTrue(popup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());

        // A fresh popup is needed because the first one is already finishing; sign-up success
        // closes it the same way.
        popup = open();
        popup.findViewById(R.id.signup).performClick();
        Intent signUp = shadowOf(popup).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        shadowOf(popup).receiveResult(signUp, Activity.RESULT_OK, null);
        assertTrue(popup.isFinishing());
    }
}
