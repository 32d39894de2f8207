/*
 * Tests the restaurant review form. `open` starts the screen with a `RestaurantInfo` that carries
 * only an id. Each score row starts at "10", and `scoreOne` opens a row's picker wheel and drags
 * it down to 1. For a logged-in user the name fields are hidden; a guest's name and surname are
 * validated first. After a successful submit, dismissing the thanks dialog finishes the screen
 * with `RESULT_OK` for a positive review and `RESULT_CANCELED` for a low average. A failed call
 * keeps the form open.
 */
package com.sylalix.sylalix.ui.reivew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.AppState;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.network.request.CommentsRequest;
import com.sylalix.sylalix.view.RezTextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class ReviewActivityTest extends BackendTest {

    /**
     * `open` sets this screen, and the other helpers read it, so `open` must be called first.
     */
    private ReviewActivity a;

    private void open(String restaurantId) {
        RestaurantInfo info = new RestaurantInfo();
        info.setId(restaurantId);
        a = Robolectric.buildActivity(ReviewActivity.class,
                ReviewActivity.createIntent(RuntimeEnvironment.getApplication(), info)).setup().get();
    }

    /**
     * Each of these helpers looks a view up on the screen that `open` stored.
     */
    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void type(int field, String text) {
        ((RezTextInputLayout) a.findViewById(field)).getEditText().setText(text);
    }

    private CharSequence error(int field) {
        return ((RezTextInputLayout) a.findViewById(field)).getError();
    }

    /** Taps a score row and turns the wheel all the way down, to 1. */
    private void scoreOne(int row) {
        // Tapping the row shows the picker, and idling lets that happen before touches are sent to
        // it.
        a.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View wheel = a.findViewById(R.id.picker);
        long t = SystemClock.uptimeMillis();
        // The press starts at y=0, and twenty moves of 100 px each carry it to y=2000, far enough
        // for the wheel to stop at its first value, 1.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 0, 0));
        for (int i = 1; i <= 20; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 50, i * 100, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_UP, 50, 2000, 0));
        // A second of looper time lets the wheel finish settling and write the value back to the
        // row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void submit() {
        a.findViewById(R.id.submit).performClick();
        // Validation errors show inline on name or surname with no dialog, so the wait accepts
        // either outcome.
        waitFor(() -> Accounts.dialog() != null || error(R.id.name) != null || error(R.id.surname) != null);
    }

    private void dismissDialog() {
        Accounts.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // job 99
    @Test
    public void scoreRowAndWheelSetTheScore() {
        open("9");
        assertEquals("10", text(R.id.service));
        scoreOne(R.id.service_container);
        assertEquals("1", text(R.id.service));
        assertEquals("10", text(R.id.taste));
    }

    // job 100
    @Test
    public void loggedInReviewIsSentThankedAndPositive() {
        Accounts.login("can@example.com", "secret34");
        open("10");
        assertEquals(View.GONE, a.findViewById(R.id.name).getVisibility());
        type(R.id.review, "Lovely grilled fish by the sea.");
        ((TextView) a.findViewById(R.id.review_et)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> Accounts.dialog() != null);
        assertEquals(a.getString(R.string.text_comment_success), Accounts.dialogMessage());
        dismissDialog();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Reading restaurant "10"'s comments back shows the sent review as the first entry.
        assertEquals("Lovely grilled fish by the sea.", Accounts.app().repository()
                .getComments(new CommentsRequest("10")).toBlocking().first().getRestaurantComments().get(0).getText());
    }

    // job 100: guest names are checked; an average of 6 or less is not positive
    @Test
    public void guestNamesAreCheckedAndLowAverageIsNotPositive() {
        open("9");
        // Submitting a guest form with an empty name stops at the name rule.
        submit();
        assertEquals(a.getString(R.string.warn_name_empty), error(R.id.name));
        type(R.id.name, "Deniz");
        // A digit in the surname breaks the letters-only rule.
        type(R.id.surname, "K4ya");
        submit();
        assertEquals(a.getString(R.string.warn_surname_only_letters), error(R.id.surname));
        type(R.id.surname, "Kaya");
        scoreOne(R.id.ambiance_container);
        scoreOne(R.id.service_container);
        // With ambiance, service and taste all set to 1 the average is 1, which is at most 6, so
        // the review is not positive.
        scoreOne(R.id.taste_container);
        submit();
        dismissDialog();
        assertTrue(a.isFinishing());
        // The review is still sent and acknowledged, but a review that is not positive finishes
        // with `RESULT_CANCELED`.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    // job 100: failed call
    @Test
    public void failedCallShowsMessageAndKeepsTheForm() {
        Accounts.login("can@example.com", "secret34");
        open("10");
        AppState.offline(() -> {
            submit();
        });
        dismissDialog();
        assertFalse(a.isFinishing());
    }
}
