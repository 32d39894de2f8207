/*
 * Robolectric tests for the reservation form. Each test opens ReservationActivity for a
 * restaurant, a date some days ahead, a time, a party size and the matching slot row, either as a
 * guest or as a logged-in user. It then drives taps, typed text and results coming back from child
 * screens. Child screens are started for result; tests find them with next() and answer through
 * receiveResult, which feeds the form's result handling as if the child had finished. Alerts are
 * read through Accounts.dialogMessage(), and views are checked for visibility, activation,
 * selection and enabled state.
 */
package com.sylalix.sylalix.ui.reservation.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.AppState;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.SelectedParameters;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.network.request.ReservationRequest;
import com.sylalix.sylalix.network.response.ReservationResponse;
import com.sylalix.sylalix.ui.availability.CheckAvailabilityActivity;
import com.sylalix.sylalix.ui.home.HomeActivity;
import com.sylalix.sylalix.ui.login.popup.LoginPopupActivity;
import com.sylalix.sylalix.ui.reservation.ReservationTest;
import com.sylalix.sylalix.ui.reservation.note.ReservationNotesActivity;
import com.sylalix.sylalix.ui.reservation.verification.ReservationVerificationActivity;
import com.sylalix.sylalix.util.DateFormatter;
import com.sylalix.sylalix.view.RezPicker;
import com.sylalix.sylalix.view.RezTextInputLayout;

import backend.BackendServer;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class ReservationActivityTest extends ReservationTest {

    /**
     * Login e-mail of the account used by most logged-in tests.
     */
    private static final String ADA = "ada@example.com";

    /**
     * Builds the form with a slot list from slots(). slot(slots, time) picks the preselected entry
     * from that same list. settle() runs before return, so the form's start-up load is done when
     * the caller looks.
     */
    private static ReservationActivity open(String id, int days, String time, int cover) {
        ArrayList<Slot> slots = slots(id, days, cover);
        ReservationActivity a = Robolectric.buildActivity(ReservationActivity.class, ReservationActivity.createIntent(
                RuntimeEnvironment.getApplication(), restaurant(id), new SelectedParameters(date(days), time, cover),
                slots, slot(slots, time))).setup().get();
        settle();
        return a;
    }

    /**
     * Logged out, but with the guest popup marked as already shown, so the form does not open
     * ReserveGuestActivity. guestOpensFormWithOptions uses init() alone and does see the popup.
     */
    private static void guest() {
        Accounts.init();
        AppState.prefs().markReserveGuestShown();
    }

    /**
     * Clicks the view with that id, then idles the main looper so any work the click posted runs
     * before the caller checks.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The child at an index of a container, such as a money amount or a payment option. getChildAt
     * gives null past the end.
     */
    private static View child(Activity a, int container, int index) {
        return ((ViewGroup) a.findViewById(container)).getChildAt(index);
    }

    /**
     * Returns the slot view whose label equals time exactly, for example "20:00", or null when
     * none matches. The cast assumes every child of the slot row is a TextView.
     */
    private static View slotView(Activity a, String time) {
        ViewGroup slots = a.findViewById(R.id.slot_container);
        for (int i = 0; i < slots.getChildCount(); i++) {
            if (((TextView) slots.getChildAt(i)).getText().toString().equals(time)) return slots.getChildAt(i);
        }
        return null;
    }

    /**
     * Sets the inner edit text without idling the looper, so only listeners that react
     * synchronously to the change take effect before the next check.
     */
    private static void type(Activity a, int id, String text) {
        ((RezTextInputLayout) a.findViewById(id)).getEditText().setText(text);
    }

    /**
     * Pops started-for-result intents until one targets the given screen and returns it. Intents
     * for other screens that are popped on the way are gone for later calls. Returns null once the
     * queue is empty, which is how a test proves that a screen did not open.
     */
    private static Intent next(Activity a, Class<?> screen) {
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(a).getNextStartedActivityForResult()) != null) {
            if (started.intent.getComponent().getClassName().equals(screen.getName())) return started.intent;
        }
        return null;
    }

    // job 111: a guest gets the guest form, the guest popup the first time, coupon, notes and payment options
    @Test
    public void guestOpensFormWithOptions() {
        // Plain init(), without guest(), leaves the popup unmarked, so the popup opens on this
        // first visit.
        Accounts.init();
        ReservationActivity a = open("1", 30, "20:00", 2);
        assertNotNull(next(a, ReserveGuestActivity.class));
        assertEquals(View.VISIBLE, a.findViewById(R.id.guest_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.login_layout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.coupon).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.reservation_note).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.sign_in_money).getVisibility());
        // A guest sees two payment options. Other tests treat index 0 as the option without card
        // fields and index 1 as the paid table.
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.payment_options)).getChildCount());
        // The slot passed to open() starts out activated.
        assertTrue(slotView(a, "20:00").isActivated());
    }

    // job 111: a logged-in user gets the own details and money options, no guest popup
    @Test
    public void userOpensFormWithDetailsAndMoney() {
        Accounts.login(ADA, "secret12");
        ReservationActivity a = open("1", 31, "20:00", 2);
        // null here means no ReserveGuestActivity was among the intents started for result.
        assertNull(next(a, ReserveGuestActivity.class));
        assertEquals("Ada Yılmaz", ((TextView) a.findViewById(R.id.profile_name)).getText().toString());
        // Four money amounts for this account; moneyAndCoupon depends on index 3 being one that
        // cannot be picked.
        assertEquals(4, ((ViewGroup) a.findViewById(R.id.money_container)).getChildCount());
        String actions = "";
        // Joins the product action field "&pa" of every recorded analytics hit. Opening the form
        // must have sent both an add and a checkout action.
        for (java.util.Map<String, String> hit : GoogleAnalytics.getInstance(a).getHits()) actions += hit.get("&pa") + " ";
        assertTrue(actions, actions.contains("add") && actions.contains("checkout"));
    }

    // job 111: failed call -> error dialog, closes
    @Test
    public void failedStartShowsErrorAndCloses() {
        guest();
        // Restaurant 7 fails at start-up, and the asserted dialog carries the backend's message.
        ReservationActivity a = open("7", 31, "20:00", 2);
        assertEquals("Online reservations are closed for this restaurant; please call us.", Accounts.dialogMessage());
        Accounts.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    // job 112: another slot reloads the form for it; an inactive slot shows its description
    @Test
    public void otherSlotReloadsAndInactiveShowsDescription() {
        Accounts.login(ADA, "secret12");
        // An earlier booking for this date, made before the form opens.
        book("4", 32, "20:00", 5);
        ReservationActivity a = open("4", 32, "19:00", 2);
        // Tapping another slot starts a reload; loading() is checked before settle(), while the
        // request is still running.
        slotView(a, "21:00").performClick();
        assertTrue(loading());
        settle();
        assertTrue(slotView(a, "21:00").isActivated());
        assertFalse(slotView(a, "19:00").isActivated());
        // The 20:00 slot is inactive, so tapping it shows its description in a dialog instead of
        // reloading.
        slotView(a, "20:00").performClick();
        assertEquals("There is no table for 2 at 20:00. Please try another time.", Accounts.dialogMessage());
    }

    // job 113: summary -> check availability -> getRestaurantAvailability -> new slot row
    @Test
    public void summaryOpensAvailabilityAndReloadsSlots() {
        guest();
        ReservationActivity a = open("2", 33, "20:00", 2);
        tap(a, R.id.reserve_summary);
        Intent check = next(a, CheckAvailabilityActivity.class);
        SelectedParameters chosen = new SelectedParameters(date(34), "21:00", 4);
        // Answers the availability screen with OK and new parameters: day 34, 21:00 and 4 people.
        shadowOf(a).receiveResult(check, Activity.RESULT_OK, new Intent().putExtra("key.selected.parameters", chosen));
        settle();
        // The slot row is rebuilt for the new parameters, 13 slots here, and the earlier 20:00
        // selection does not carry over.
        assertEquals(13, ((ViewGroup) a.findViewById(R.id.slot_container)).getChildCount());
        assertFalse(slotView(a, "20:00").isActivated());
        // The summary is the formatter's text for the new date and party size.
        assertEquals(DateFormatter.formatSummary(a, date(34), 4).toString(),
                ((TextView) a.findViewById(R.id.reserve_summary)).getText().toString());
    }

    // jobs 114, 115: a money amount is used, tapped again deselected, unusable ones not picked;
    // a coupon dims and clears the money options, an empty coupon enables them
    @Test
    public void moneyAndCoupon() {
        Accounts.login(ADA, "secret12");
        ReservationActivity a = open("1", 35, "20:00", 2);
        // The first tap activates an amount and the second tap deselects it. Tapping the fourth
        // amount leaves it unactivated.
        child(a, R.id.money_container, 0).performClick();
        assertTrue(child(a, R.id.money_container, 0).isActivated());
        child(a, R.id.money_container, 0).performClick();
        assertFalse(child(a, R.id.money_container, 0).isActivated());
        child(a, R.id.money_container, 3).performClick();
        assertFalse(child(a, R.id.money_container, 3).isActivated());
        // The second amount is chosen so the coupon's effect on a chosen amount can be checked.
        child(a, R.id.money_container, 1).performClick();
        // A non-empty coupon dims the money row to 0.2 alpha, drops the chosen amount and disables
        // the options.
        type(a, R.id.coupon, "TATLI");
        assertEquals(0.2f, a.findViewById(R.id.money_container).getAlpha(), 0.01);
        assertFalse(child(a, R.id.money_container, 1).isActivated());
        assertFalse(child(a, R.id.money_container, 1).isEnabled());
        // An empty coupon brings the alpha back to 1 and enables the options again.
        type(a, R.id.coupon, "");
        assertEquals(1f, a.findViewById(R.id.money_container).getAlpha(), 0.01);
        assertTrue(child(a, R.id.money_container, 1).isEnabled());
    }

    // jobs 112, 115: a money choice does not outlive a slot change, after which none is shown chosen
    @Test
    public void slotChangeDropsTheMoneyChoice() {
        Accounts.login(ADA, "secret12");
        ReservationActivity a = open("1", 35, "20:00", 2);
        // The balance is read first, to show that the reservation below spends none of it.
        int balance = Accounts.app().repository().moneyHistory().toBlocking().first().getUserLoyaltyMoney().getCurrentBalance();
        child(a, R.id.money_container, 0).performClick();
        // The slot changes after an amount was chosen, and the reservation made next must not use
        // that amount.
        slotView(a, "21:00").performClick();
        settle();
        // A payment option is picked, because reserving without one only warns (see
        // reserveChecks).
        child(a, R.id.payment_options, 0).performClick();
        tap(a, R.id.reserve);
        settle();
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // An equal balance proves that no money was used.
        assertEquals(balance, Accounts.app().repository().moneyHistory().toBlocking().first().getUserLoyaltyMoney().getCurrentBalance());
    }

    // jobs 116, 119: the money info icon and the notes icon open their screens
    @Test
    public void moneyInfoAndNotesOpenTheirScreens() {
        Accounts.login(ADA, "secret12");
        ReservationActivity a = open("1", 36, "20:00", 2);
        tap(a, R.id.money_info);
        assertEquals(MoneyCodeInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        tap(a, R.id.reservation_note);
        Intent notes = shadowOf(a).getNextStartedActivity();
        assertEquals(ReservationNotesActivity.class.getName(), notes.getComponent().getClassName());
        // The notes screen receives two messages from the form in the key.messages list.
        assertEquals(2, notes.getStringArrayListExtra("key.messages").size());
    }

    // job 117: Sign in -> login popup -> on success the form reloads with the user's details
    @Test
    public void signInReloadsWithUser() {
        guest();
        ReservationActivity a = open("2", 36, "20:00", 2);
        tap(a, R.id.sign_in);
        Intent popup = next(a, LoginPopupActivity.class);
        // The session is logged in before the OK result arrives, so the reload that follows finds
        // a user.
        Accounts.login(ADA, "secret12");
        // Null result data is enough; the form reacts to RESULT_OK alone.
        shadowOf(a).receiveResult(popup, Activity.RESULT_OK, null);
        settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.login_layout).getVisibility());
        assertEquals("Ada Yılmaz", ((TextView) a.findViewById(R.id.profile_name)).getText().toString());
    }

    // job 118: Clear empties name, surname, e-mail and phone
    @Test
    public void clearEmptiesTheFields() {
        guest();
        ReservationActivity a = open("2", 37, "20:00", 2);
        type(a, R.id.name, "Deniz");
        type(a, R.id.surname, "Kaya");
        type(a, R.id.email, "deniz@example.com");
        // phone is a field of the activity rather than a view found by id. setText takes the local
        // number without a country prefix.
        a.phone.setText("5329876543");
        assertTrue(a.findViewById(R.id.clear).isShown());
        tap(a, R.id.clear);
        for (int id : new int[]{R.id.name, R.id.surname, R.id.email}) {
            assertEquals("", ((RezTextInputLayout) a.findViewById(id)).getTextAsString());
        }
        // The phone's text is read through getNumber().
        assertEquals("", a.phone.getNumber().getText().toString());
    }

    // job 120: a payment option is selected; card fields show only for the paid table
    @Test
    public void paymentOptionShowsCardFieldsForPaidTable() {
        guest();
        ReservationActivity a = open("1", 37, "20:00", 2);
        child(a, R.id.payment_options, 1).performClick();
        // Options are marked with selected, not activated, and choosing option 0 clears option 1.
        assertTrue(child(a, R.id.payment_options, 1).isSelected());
        assertEquals(View.VISIBLE, a.findViewById(R.id.payment_fields_container).getVisibility());
        child(a, R.id.payment_options, 0).performClick();
        assertFalse(child(a, R.id.payment_options, 1).isSelected());
        assertEquals(View.GONE, a.findViewById(R.id.payment_fields_container).getVisibility());
    }

    // job 121: a guest's phone is not verified yet -> SMS code screen
    @Test
    public void guestReserveOpensSmsCode() {
        guest();
        ReservationActivity a = open("2", 38, "20:00", 2);
        type(a, R.id.name, "Deniz");
        type(a, R.id.surname, "Kaya");
        type(a, R.id.email, "deniz@example.com");
        a.phone.setText("5329876543");
        tap(a, R.id.reserve);
        settle();
        Intent code = next(a, ReservationVerificationActivity.class);
        // The code screen is given a 120-second countdown.
        assertEquals(120, code.getIntExtra("key.counter.seconds", 0));
        // job 126: the code screen's answer (the reservation made with the code) -> home
        ReservationRequest request = code.getParcelableExtra("key.reservation.request");
        // The code sent to the typed number with its country prefix is set on the request. The
        // request is then submitted directly, and the response becomes the code screen's answer.
        request.setApprovalCode(BackendServer.lastCode("+905329876543"));
        ReservationResponse response = Accounts.app().repository().submitReservation(request).toBlocking().first();
        // The form sends the user home with the same response under key.reservation.response.
        shadowOf(a).receiveResult(code, Activity.RESULT_OK, new Intent().putExtra("key.reservation.response", response));
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(response.getReservation().getId(),
                ((ReservationResponse) home.getParcelableExtra("key.reservation.response")).getReservation().getId());
    }

    // job 121: a verified user's reservation is made at once -> home with the response
    @Test
    public void userReserveGoesHomeWithResponse() {
        Accounts.login(ADA, "secret12");
        ReservationActivity a = open("2", 39, "20:00", 2);
        // This account is verified, so reserving goes straight home without the code screen.
        tap(a, R.id.reserve);
        settle();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        ReservationResponse response = home.getParcelableExtra("key.reservation.response");
        assertEquals("20:00", response.getReservation().getSlot());
    }

    // job 121: a user with no phone in the profile types one on the form -> SMS code screen
    @Test
    public void userWithoutPhoneTypesOne() {
        // An account with no phone in its profile, so the phone field is shown on the form.
        Accounts.login("can@example.com", "secret34");
        ReservationActivity a = open("2", 39, "20:00", 2);
        assertTrue(a.phone.isShown());
        a.phone.setText("5329876543");
        tap(a, R.id.reserve);
        settle();
        next(a, ReservationVerificationActivity.class);
    }

    // job 121: invalid name -> field error; no option -> warning; failed call -> message; no time -> warning
    @Test
    public void reserveChecks() {
        guest();
        ReservationActivity a = open("1", 40, "20:00", 2);
        type(a, R.id.surname, "Kaya");
        type(a, R.id.email, "deniz@example.com");
        a.phone.setText("5329876543");
        // A digit in the name stops reserving at a field error, before payment is considered.
        type(a, R.id.name, "Ada1");
        tap(a, R.id.reserve);
        assertEquals(a.getString(R.string.warn_name_only_letters), ((RezTextInputLayout) a.findViewById(R.id.name)).getError());
        type(a, R.id.name, "Ada");
        tap(a, R.id.reserve);
        // With a valid name but no payment option chosen, a dialog warns.
        assertEquals(a.getString(R.string.warn_select_payment_option), Accounts.dialogMessage());
        Accounts.dialog().dismiss();
        child(a, R.id.payment_options, 0).performClick();
        // An unknown coupon passes the form's own checks and fails at the server call.
        type(a, R.id.coupon, "NOPE");
        tap(a, R.id.reserve);
        settle();
        assertEquals("The coupon code NOPE is not valid.", Accounts.dialogMessage());
        Accounts.dialog().dismiss();
        // A new date comes back from availability. After the reload no slot is chosen, so
        // reserving warns to pick a time.
        tap(a, R.id.reserve_summary);
        shadowOf(a).receiveResult(next(a, CheckAvailabilityActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("key.selected.parameters", new SelectedParameters(date(41), "20:00", 2)));
        settle();
        child(a, R.id.payment_options, 0).performClick();
        tap(a, R.id.reserve);
        assertEquals(a.getString(R.string.warn_select_time), Accounts.dialogMessage());
    }

    // job 122: a paid table needs address, city, identity and card; then 3-D Secure
    @Test
    public void paidTableChecksThenThreeDs() {
        Accounts.login(ADA, "secret12");
        ReservationActivity a = open("1", 42, "20:00", 2);
        child(a, R.id.payment_options, 1).performClick();
        // Paid-table checks go one at a time. The address fails as a field error, the city as a
        // dialog, and the CVV as a dialog once the other card data is set.
        tap(a, R.id.reserve);
        assertEquals(a.getString(R.string.warn_address_empty), ((RezTextInputLayout) a.findViewById(R.id.address)).getError());
        type(a, R.id.address, "Moda Cd. 1");
        tap(a, R.id.reserve);
        assertEquals(a.getString(R.string.warn_select_city), Accounts.dialogMessage());
        Accounts.dialog().dismiss();
        ((RezPicker) a.findViewById(R.id.city_picker)).setSelectedItemIndex(0);
        type(a, R.id.identity_number, "12345678901");
        type(a, R.id.credit_card_name, "Ada Yilmaz");
        type(a, R.id.credit_card, "4111111111111111");
        ((RezPicker) a.findViewById(R.id.month)).setSelectedItemIndex(4);
        ((RezPicker) a.findViewById(R.id.year)).setSelectedItemIndex(2);
        tap(a, R.id.reserve);
        assertEquals(a.getString(R.string.warn_cvv_empty), Accounts.dialogMessage());
        Accounts.dialog().dismiss();
        // cvv is an activity field, set directly.
        a.cvv.setText("123");
        tap(a, R.id.reserve);
        settle();
        // With every field valid, the submit yields a 3-D Secure form opened in ThreeDsActivity.
        // Its HTML names the card's last four digits.
        Intent threeDs = next(a, ThreeDsActivity.class);
        assertTrue(threeDs.getStringExtra("key.three.ds.form").contains("Card ending 1111"));
        // job 123: the form's answer: a failure message is shown, a reservation id goes home then to complete
        shadowOf(a).receiveResult(threeDs, Activity.RESULT_OK, new Intent().putExtra("result.error.message", "The payment was declined"));
        // An error message in the result is shown in a dialog.
        assertEquals("The payment was declined", Accounts.dialogMessage());
        // A reservation id in the result sends the user home with key.reservation.complete.id set.
        shadowOf(a).receiveResult(threeDs, Activity.RESULT_OK, new Intent().putExtra("result.reservation.id", "R7"));
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("R7", home.getStringExtra("key.reservation.complete.id"));
    }
}
