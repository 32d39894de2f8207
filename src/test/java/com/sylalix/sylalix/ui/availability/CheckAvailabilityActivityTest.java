/*
 * Drives the availability picker under Robolectric. Each test builds the activity from its factory
 * intent, works its views through small helpers, and reads back labels, the selected day chip and
 * the result intent. Taps go through tap, so the main looper is idled before any assertion runs.
 * The calendar round trip is simulated: the test captures the intent that was started for a result
 * and feeds a result back with receiveResult, so the date screen itself never runs here.
 */
package com.sylalix.sylalix.ui.availability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.SelectedParameters;
import com.sylalix.sylalix.ui.reservation.ReservationTest;

import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CheckAvailabilityActivityTest extends ReservationTest {

    /**
     * setup() creates, starts and resumes the activity built from the factory intent. A null
     * params argument is passed unchanged into createIntent.
     */
    private static CheckAvailabilityActivity open(SelectedParameters params) {
        return Robolectric.buildActivity(CheckAvailabilityActivity.class,
                CheckAvailabilityActivity.createIntent(RuntimeEnvironment.getApplication(), params)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the index of the first day chip whose selected flag is set, or -1 when none is set,
     * so "nothing selected" is not confused with the first chip.
     */
    private static int selectedDay(Activity a) {
        ViewGroup days = a.findViewById(R.id.day_container);
        for (int i = 0; i < days.getChildCount(); i++) {
            if (days.getChildAt(i).isSelected()) return i;
        }
        return -1;
    }

    /**
     * Clicks the view and then drains the main looper, so work posted by the click handler has run
     * before the caller asserts.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // job 103
    @Test
    public void opensWithTheCurrentParameters() {
        // The week row must hold seven chips, with chip 0 labelled with the today string, and
        // opening with date(2) must select index 2.
        CheckAvailabilityActivity a = open(new SelectedParameters(date(2), "20:30", 3));
        ViewGroup days = a.findViewById(R.id.day_container);
        assertEquals(7, days.getChildCount());
        assertEquals(a.getString(R.string.today), ((TextView) days.getChildAt(0).findViewById(R.id.day)).getText());
        assertEquals(2, selectedDay(a));
        // Three guests appear as three children in the guest row. The label uses the plural
        // resource with 3 as both the quantity and the format argument.
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.guest_container)).getChildCount());
        assertEquals(a.getResources().getQuantityString(R.plurals.text_guest_number, 3, 3), text(a, R.id.guest));
        assertEquals("20:30", text(a, R.id.time));
    }

    // job 104
    @Test
    public void tappingADaySelectsIt() {
        CheckAvailabilityActivity a = open(null);
        ((ViewGroup) a.findViewById(R.id.day_container)).getChildAt(4).performClick();
        // No looper idle follows this click, so the selection and the date label must already be
        // updated inside the click handler.
        assertEquals(4, selectedDay(a));
        assertEquals(a.dateFormat.format(date(4)), text(a, R.id.date));
    }

    // jobs 105: More dates opens the calendar; the picked day comes back selected
    @Test
    public void moreDatesOpensCalendarAndSelectsPickedDay() {
        CheckAvailabilityActivity a = open(null);
        tap(a, R.id.more_date);
        // getNextStartedActivityForResult removes the recorded start, so the intent is read once
        // and then reused as the request key for receiveResult.
        Intent calendar = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(DateActivity.class.getName(), calendar.getComponent().getClassName());
        Date picked = date(20);
        // The picked day travels as epoch milliseconds under key.date. Afterwards the date label
        // must show that day, and chip 0 must be the selected one.
        shadowOf(a).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra("key.date", picked.getTime()));
        assertEquals(a.dateFormat.format(picked), text(a, R.id.date));
        assertEquals(0, selectedDay(a));
    }

    // job 107
    @Test
    public void plusAndMinusChangeGuests() {
        // Starting at five guests, one increment leaves five children in the guest row, yet the
        // label reads six and the dummy view becomes visible. Two decrements then bring the row to
        // four children and hide the dummy again. Past five guests, the child count no longer
        // equals the guest count.
        CheckAvailabilityActivity a = open(new SelectedParameters(new Date(), "19:00", 5));
        tap(a, R.id.increment);
        assertEquals(5, ((ViewGroup) a.findViewById(R.id.guest_container)).getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.dummy).getVisibility());
        assertEquals(a.getResources().getQuantityString(R.plurals.text_guest_number, 6, 6), text(a, R.id.guest));
        tap(a, R.id.decrement);
        tap(a, R.id.decrement);
        assertEquals(4, ((ViewGroup) a.findViewById(R.id.guest_container)).getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.dummy).getVisibility());
    }

    // job 108
    @Test
    public void turningTheWheelShowsTheTime() {
        CheckAvailabilityActivity a = open(new SelectedParameters(new Date(), "19:00", 2));
        // turnWheel comes from the base test class. A turn of -80 from 19:00 is expected to land
        // on 20:00.
        turnWheel(a.findViewById(R.id.time_picker), -80);
        assertEquals("20:00", text(a, R.id.time));
    }

    // jobs 109, 110: Reset restores today, 19:00 and two guests; Check availability returns them
    @Test
    public void resetThenCheckAvailabilityReturnsParameters() {
        // Reset is the right button. Whatever the opening values, it must move the selection back
        // to chip 0 and the time back to 19:00. One increment from the reset count of two gives
        // three guests in the result.
        CheckAvailabilityActivity a = open(new SelectedParameters(date(3), "21:30", 7));
        tap(a, R.id.right_button);
        assertEquals(0, selectedDay(a));
        assertEquals("19:00", text(a, R.id.time));
        tap(a, R.id.increment);
        tap(a, R.id.check_availability);
        // Check availability must finish with RESULT_OK and a SelectedParameters extra. The dates
        // are compared through dateFormat, so only the formatted day has to match, not the time of
        // day.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        SelectedParameters result = shadowOf(a).getResultIntent().getParcelableExtra("key.selected.parameters");
        assertEquals("19:00", result.getSlot());
        assertEquals(3, result.getCover());
        assertEquals(a.dateFormat.format(new Date()), a.dateFormat.format(result.getDate()));
    }
}
