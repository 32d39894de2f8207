/*
 * Exercises the reservation-complete screen against the test backend. Reservations are created
 * through the inherited book, submit and guestSubmit helpers, and the screen is opened either with
 * a submit response or by reservation id. Assertions then read its text views, the intents it
 * starts and the recorded Analytics hits. open builds and settles the activity, text reads a
 * TextView by id, and tap clicks a view, drains the main looper and returns the next started
 * intent.
 */
package com.sylalix.sylalix.ui.reservation.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.network.response.ReservationResponse;
import com.sylalix.sylalix.ui.detail.RestaurantDetailActivity;
import com.sylalix.sylalix.ui.rate.RateActivity;
import com.sylalix.sylalix.ui.reservation.ReservationTest;
import com.sylalix.sylalix.ui.reservation.update.UpdateReservationActivity;
import com.sylalix.sylalix.ui.signup.SignUpActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ReservationCompleteActivityTest extends ReservationTest {

    /**
     * Builds the activity through resume and then runs the inherited settle(), so callers see the
     * screen in the state settle leaves. Tests reassign their variable on each open instead of
     * reusing an older activity.
     */
    private static ReservationCompleteActivity open(Intent intent) {
        ReservationCompleteActivity a = Robolectric.buildActivity(ReservationCompleteActivity.class, intent).setup().get();
        settle();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the click started nothing. Robolectric's getNextStartedActivity removes
     * the intent it returns, so each tap sees only what its own click started.
     */
    private static Intent tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    // job 128: with the response -> confirmed text, summary, messages; purchase tracked
    @Test
    public void showsConfirmedReservationAndTracksPurchase() {
        Accounts.login("ada@example.com", "secret12");
        ReservationInfo r = book("1", 50, "20:00", 2);
        // The boolean and the number passed here go straight into createIntent. The update test
        // below passes true and expects the updated text instead of the confirmed one.
        ReservationCompleteActivity a = open(ReservationCompleteActivity.createIntent(RuntimeEnvironment.getApplication(),
                submit("2", 50, "20:00", 3), false, 0.08));
        assertEquals(a.getString(R.string.text_reservation_confirmed), text(a, R.id.confirmed));
        assertEquals("Ortaköy Meyhanesi", text(a, R.id.name));
        assertEquals(a.getString(R.string.text_reserve_summary_final, "3", day(50), "20:00"), text(a, R.id.reserve_summary));
        assertEquals("You will earn 5 TL Rez Money after your meal.", text(a, R.id.loyalty_message));
        // Scans every recorded hit. tracked becomes true only if some hit has the purchase action
        // and a transaction id equal to the displayed reservation's id.
        boolean tracked = false;
        for (Map<String, String> hit : GoogleAnalytics.getInstance(a).getHits()) {
            tracked |= "purchase".equals(hit.get("&pa")) && a.reservation.getId().equals(hit.get("&ti"));
        }
        assertTrue(tracked);
        // by id (after 3-D Secure): getReservationDetail; the restaurant's messages are listed
        a = open(ReservationCompleteActivity.createIntentById(RuntimeEnvironment.getApplication(), r.getId()));
        assertEquals("Boğaziçi Balıkçısı", text(a, R.id.name));
        assertEquals(2, ((android.view.ViewGroup) a.findViewById(R.id.layout_messages)).getChildCount());
    }

    // job 128: after an update -> updated text; failed call -> message
    @Test
    public void updatedTextAndFailedCall() {
        Accounts.login("ada@example.com", "secret12");
        ReservationCompleteActivity a = open(ReservationCompleteActivity.createIntent(RuntimeEnvironment.getApplication(),
                submit("2", 51, "20:00", 2), true, 0));
        assertEquals(a.getString(R.string.text_reservation_updated), text(a, R.id.confirmed));
        // The backend knows no reservation with this id, so the screen loads nothing and reports
        // the failure through the dialog message.
        a = open(ReservationCompleteActivity.createIntentById(RuntimeEnvironment.getApplication(), "R-none"));
        assertEquals("This reservation could not be found.", Accounts.dialogMessage());
        // with nothing loaded, its buttons do nothing
        assertNull(tap(a, R.id.share));
    }

    // job 129: add-phone prompt -> Yes -> addPhoneToProfile -> user updated, success dialog
    @Test
    public void addPhoneToProfile() {
        Accounts.signUp();
        ReservationResponse response = guestSubmit("2", 52);
        // The add-phone prompt is asserted right after open, so showing a guest-submitted response
        // raises it. settle() after the positive click lets the profile update finish before the
        // success message and the session's phone are compared with the reservation's phone.
        ReservationCompleteActivity a = open(ReservationCompleteActivity.createIntent(RuntimeEnvironment.getApplication(), response, false, 0));
        assertEquals(a.getString(R.string.text_add_phone_to_profile), Accounts.dialogMessage());
        Accounts.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(a.getString(R.string.text_add_phone_to_profile_succes), Accounts.dialogMessage());
        assertEquals(response.getReservation().getPhone().getNumber(), Accounts.session().getUser().getPhone().getNumber());
    }

    // jobs 130, 131, 132, 134, 135: restaurant, share, calendar, directions, change, rate
    @Test
    public void actionsOpenTheirScreens() {
        Accounts.login("ada@example.com", "secret12");
        ReservationCompleteActivity a = open(ReservationCompleteActivity.createIntent(RuntimeEnvironment.getApplication(),
                submit("2", 53, "21:00", 2), false, 0));
        assertEquals(RestaurantDetailActivity.class.getName(), tap(a, R.id.restaurant).getComponent().getClassName());
        // The share tap yields an intent whose EXTRA_INTENT holds the actual share intent. Its
        // EXTRA_TEXT must equal the reservation's own share text.
        Intent share = tap(a, R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(a.reservation.getShareText(), share.getStringExtra(Intent.EXTRA_TEXT));
        Intent calendar = tap(a, R.id.add_to_calendar);
        assertEquals(Intent.ACTION_EDIT, calendar.getAction());
        assertEquals(a.getString(R.string.text_add_to_calendar, "Ada"), calendar.getStringExtra("title"));
        // beginTime is read back as epoch milliseconds in the default time zone. Its hour must be
        // 21, matching the 21:00 slot submitted above.
        java.util.Calendar begin = java.util.Calendar.getInstance();
        begin.setTimeInMillis(calendar.getLongExtra("beginTime", 0));
        assertEquals(21, begin.get(java.util.Calendar.HOUR_OF_DAY));
        // The directions intent's data URI must end with the restaurant's coordinates given as the
        // daddr parameter.
        assertTrue(tap(a, R.id.get_directions).getData().toString().endsWith("daddr=41.0475,29.027"));
        assertEquals(UpdateReservationActivity.class.getName(), tap(a, R.id.change).getComponent().getClassName());
        assertEquals(RateActivity.class.getName(), tap(a, R.id.rate).getComponent().getClassName());
        // logged in: Create account is dimmed
        assertFalse(a.findViewById(R.id.create_account).isEnabled());
        // no calendar app -> unknown-error message
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(a, R.id.add_to_calendar);
        assertEquals(a.getString(R.string.text_unkonwn_error), Accounts.dialogMessage());
    }

    // job 133: a guest's Create account -> sign-up with name, surname, e-mail
    @Test
    public void guestCreatesAccount() {
        Accounts.init();
        ReservationCompleteActivity a = open(ReservationCompleteActivity.createIntent(RuntimeEnvironment.getApplication(),
                guestSubmit("2", 54), false, 0));
        Intent signUp = tap(a, R.id.create_account);
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        // The sign-up intent carries the reservation under key.reservation. The e-mail checked
        // here is the one used in the guestSubmit above.
        ReservationInfo r = signUp.getParcelableExtra("key.reservation");
        assertEquals("deniz@example.com", r.getEmail());
    }
}
