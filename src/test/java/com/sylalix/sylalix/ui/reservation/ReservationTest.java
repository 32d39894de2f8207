/*
 * Shared base for the reservation screen tests. It provides helpers that build dates counted in
 * days from today, fetch restaurants and slots, and make bookings through the repository using
 * blocking calls, so the data exists before a screen opens. It also has UI helpers that drag a
 * wheel picker, detect a showing progress dialog and wait for loading to end.
 */
package com.sylalix.sylalix.ui.reservation;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.model.Phone;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.network.request.ReservationRequest;
import com.sylalix.sylalix.network.request.RestaurantAvailabilityRequest;
import com.sylalix.sylalix.network.request.RestaurantDetailRequest;
import com.sylalix.sylalix.network.response.ReservationResponse;
import com.sylalix.sylalix.util.DateFormatter;

import backend.BackendServer;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/** Reservation screens' tests: restaurants, slots and bookings come from the stand-in backend. */
public abstract class ReservationTest extends BackendTest {

    /**
     * `days` may be zero or negative; `Calendar.add` carries the change over month and year
     * boundaries.
     */
    protected static Date date(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        return c.getTime();
    }

    protected static String day(int days) {
        // The date is turned into the string form the requests take.
        return DateFormatter.format(date(days));
    }

    protected static RestaurantInfo restaurant(String id) {
        return Accounts.app().repository().getRestaurantDetail(new RestaurantDetailRequest(id)).toBlocking().first().getRestaurant();
    }

    protected static ArrayList<Slot> slots(String restaurantId, int days, int cover) {
        // Availability is always asked for around "19:00"; the result is copied into a new
        // `ArrayList` the caller can change.
        return new ArrayList<>(Accounts.app().repository().getRestaurantAvailability(
                new RestaurantAvailabilityRequest(restaurantId, day(days), "19:00", cover)).toBlocking().first().getRestaurantSlots());
    }

    protected static Slot slot(ArrayList<Slot> slots, String time) {
        // Returns the first slot whose time equals `time`, or null when none does.
        for (Slot s : slots) if (s.getSlot().equals(time)) return s;
        return null;
    }

    /** Books as the logged-in user with that user's verified phone (Ada's). */
    protected static ReservationResponse submit(String restaurantId, int days, String time, int cover) {
        // Every field after the cover count is passed as null.
        return Accounts.app().repository().submitReservation(new ReservationRequest(restaurantId, "ada@example.com", "Ada",
                "Yılmaz", new Phone("+90", "5321234567"), "By the window", day(days), time, cover, null, null, null, null,
                null, null, null, null, null, null, null, null)).toBlocking().first();
    }

    protected static ReservationInfo book(String restaurantId, int days, String time, int cover) {
        return submit(restaurantId, days, time, cover).getReservation();
    }

    /** Books as a guest (after init): the backend asks for the SMS code sent to the new phone, which is then given. */
    protected static ReservationResponse guestSubmit(String restaurantId, int days) {
        // "55" plus eight digits of `nanoTime` gives a ten-digit number that changes between
        // calls, so each guest booking uses a fresh phone. For example, 123456789012345 gives "55"
        // + "45678901" = "5545678901".
        String number = "55" + String.valueOf(System.nanoTime()).substring(3, 11);
        ReservationRequest request = new ReservationRequest(restaurantId, "deniz@example.com", "Deniz", "Kaya",
                new Phone("+90", number), null, day(days), "20:00", 2, null, null, null, null, null, null, null, null, null,
                null, null, null);
        // The first submission carries no code and makes the backend send one; its response is
        // discarded.
        Accounts.app().repository().submitReservation(request).toBlocking().first();
        // The same request is sent again, now holding the code the backend issued for that phone.
        request.setApprovalCode(BackendServer.lastCode("+90" + number));
        return Accounts.app().repository().submitReservation(request).toBlocking().first();
    }

    /** Drags a wheel picker by dy pixels (down is positive: earlier items) and lets it settle. */
    protected static void turnWheel(View wheel, int dy) {
        long t = SystemClock.uptimeMillis();
        // The press, the move and the release are spaced one second apart at x=10, starting at
        // y=200 and ending at y=200+dy.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 200 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 200 + dy, 0));
        // A second of looper time lets the wheel settle on its item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static boolean loading() {
        // `getShownDialogs` lists the dialogs shown so far, so only a `ProgressDialog` still
        // showing counts as loading.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProgressDialog && d.isShowing()) return true;
        return false;
    }

    /** Runs the main looper until the screen's loading dialog is gone. */
    protected static void settle() {
        // Idling first lets a dialog queued by the last action appear, so the wait does not pass
        // before loading has started.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> !loading());
    }
}
