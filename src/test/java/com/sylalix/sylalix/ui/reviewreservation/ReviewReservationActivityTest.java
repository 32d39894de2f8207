/*
 * Robolectric tests for the review screen. Each test opens ReviewReservationActivity for a
 * reservation id through open, clicks views through tap and reads their text back. tap drains the
 * main looper after each click, so work the click posts has run before the next assertion. The
 * first test submits a review, confirms the thank-you dialog and reads the stored comment back
 * through the app repository. It then reopens the same reservation to check that a second submit
 * brings up a message. The second test checks a missing-surname field error and the dialog shown
 * for an unknown reservation id.
 */
package com.sylalix.sylalix.ui.reviewreservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.Comment;
import com.sylalix.sylalix.network.request.CommentsRequest;
import com.sylalix.sylalix.ui.reservation.ReservationTest;
import com.sylalix.sylalix.view.RezTextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * waitFor and turnWheel are not declared here, so they resolve through the ReservationTest
 * hierarchy.
 */
public class ReviewReservationActivityTest extends ReservationTest {

    /**
     * setup() takes the activity through create, start and resume before the wait begins.
     */
    private static ReviewReservationActivity open(String reservationId) {
        ReviewReservationActivity a = Robolectric.buildActivity(ReviewReservationActivity.class,
                ReviewReservationActivity.newIntent(RuntimeEnvironment.getApplication(), reservationId)).setup().get();
        // The && binds tighter than the ||, so open returns in one of two cases. The first is a
        // live activity that is showing a dialog; an unknown id such as "R-none" leaves the name
        // empty and exits this way. The second is a restaurant name that has been filled in.
        waitFor(() -> !a.isFinishing() && Accounts.dialog() != null
                || ((TextView) a.findViewById(R.id.restaurant_name)).getText().length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper lets handlers posted by the click run before the caller asserts on
     * the result.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // job 151: getReservationDetail -> restaurant name, summary; name prefilled when logged in;
    // job 152: scores and comment -> addComment with the reservation score -> thank-you dialog -> closes;
    // a second review of the same reservation fails -> message
    @Test
    public void reviewsThePastReservation() {
        Accounts.login("ada@example.com", "secret12");
        ReviewReservationActivity a = open("R1");
        assertEquals("Moda Trattoria", text(a, R.id.restaurant_name));
        // The summary is the string resource formatted with the cover, date and time all passed as
        // strings, so the arguments here must match the reservation's values exactly.
        assertEquals(a.getString(R.string.text_reserve_summary_final, "2", "2023-02-11", "19:30"), text(a, R.id.reserve_summary));
        assertEquals("Ada", ((RezTextInputLayout) a.findViewById(R.id.name)).getTextAsString());
        // The container tap opens the picker that turnWheel then turns. A turn of 80 must leave
        // "8" in the service field.
        tap(a, R.id.service_container);
        turnWheel(a.findViewById(R.id.picker), 80);
        assertEquals("8", text(a, R.id.service));
        tap(a, R.id.reservation_container);
        turnWheel(a.findViewById(R.id.picker), 80);
        assertEquals("8", text(a, R.id.reservation));
        ((RezTextInputLayout) a.findViewById(R.id.review)).getEditText().setText("Lovely birthday dinner.");
        tap(a, R.id.submit);
        // The submit runs asynchronously, so the test waits for the dialog rather than asserting
        // right after the tap.
        waitFor(() -> Accounts.dialog() != null);
        assertEquals(a.getString(R.string.text_comment_success), Accounts.dialogMessage());
        // The positive button of the thank-you dialog is what finishes the activity.
        Accounts.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        // The comments are read through the repository with toBlocking().first(), which takes the
        // first emission. The assertions expect the comment just added at index 0 for restaurant
        // "3".
        Comment added = Accounts.app().repository().getComments(new CommentsRequest("3")).toBlocking().first()
                .getRestaurantComments().get(0);
        assertEquals("Lovely birthday dinner.", added.getText());
        assertEquals("8", added.getService());

        // The same id is reopened and submitted without changes. The expected answer is the
        // duplicate-review message, not a field error.
        a = open("R1");
        tap(a, R.id.submit);
        waitFor(() -> Accounts.dialog() != null);
        assertEquals("You have already reviewed this reservation.", Accounts.dialogMessage());
    }

    // job 152: name or surname invalid -> field error; job 151: failed call -> error dialog, closes
    @Test
    public void invalidNameAndFailedCall() {
        Accounts.init();
        ReviewReservationActivity a = open("R1");
        ((RezTextInputLayout) a.findViewById(R.id.name)).getEditText().setText("Ece");
        tap(a, R.id.submit);
        // The error is read right after tap, with no wait, so the surname check must run
        // synchronously on the click.
        assertEquals(a.getString(R.string.warn_surname_empty), ((RezTextInputLayout) a.findViewById(R.id.surname)).getError());
        // No restaurant name ever appears for this id, so open returns through the dialog branch
        // of its condition.
        a = open("R-none");
        assertEquals("This reservation could not be found.", Accounts.dialogMessage());
        Accounts.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
