/*
 * Robolectric tests for the guest popup shown before reserving. The popup opens logged out and
 * records in preferences that it was shown. It closes with OK after a Facebook login, or with
 * CANCELED when the user goes on as a guest.
 */
package com.sylalix.sylalix.ui.reservation.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.FacebookSdk;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.AppState;
import com.sylalix.sylalix.ui.reservation.ReservationTest;
import com.sylalix.sylalix.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ReserveGuestActivityTest extends ReservationTest {

    /**
     * Always starts logged out. The main looper is idled five seconds so timed work such as the
     * buttons' movement has finished, and translationY then reads 0.
     */
    private static ReserveGuestActivity open() {
        Accounts.init();
        ReserveGuestActivity a = Robolectric.buildActivity(ReserveGuestActivity.class,
                ReserveGuestActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return a;
    }

    // job 124: the popup is marked shown, its buttons slide in; Facebook logs in and closes it with success
    @Test
    public void facebookLoginClosesWithSuccess() {
        assertFalse(AppState.prefs().isReserveGuestShown());
        // nanoTime keeps the e-mail and account id distinct from one run to the next.
        String email = "fb" + System.nanoTime() + "@example.com";
        // Sets the account that the Facebook login will return.
        FacebookSdk.setAccount("fb" + System.nanoTime(), "Ece", "Aydın", email, null);
        ReserveGuestActivity a = open();
        assertTrue(AppState.prefs().isReserveGuestShown());
        assertEquals(0f, a.findViewById(R.id.login).getTranslationY(), 0.01);
        a.findViewById(R.id.facebook).performClick();
        // Login ends asynchronously, so the test waits until the popup is finishing.
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The session user is the account given to FacebookSdk.
        assertEquals(email, Accounts.session().getUser().getEmail());
    }

    // job 125: reserve as guest closes the popup without logging in
    @Test
    public void reserveAsGuestCloses() {
        ReserveGuestActivity a = open();
        assertEquals(a.getString(R.string.label_reserve_guest), ((android.widget.TextView) a.findViewById(R.id.right_button)).getText().toString());
        a.findViewById(R.id.right_button).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        // Closing as a guest leaves the session logged out.
        assertFalse(Accounts.session().isLoggedIn());
    }
}
