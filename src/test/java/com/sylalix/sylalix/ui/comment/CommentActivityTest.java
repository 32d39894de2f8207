/*
 * Tests one restaurant's reviews screen against the test backend: loading reviews and scores,
 * appending the next page on scroll, the error path for an unknown id, and the rate-app prompt
 * after a review submitted from the screen. Dialogs are reached through Accounts.dialog and
 * pressed through tap, which idles the main looper afterwards. The review screen never runs. Its
 * result is injected with receiveResult on the intent captured by tapAddReview, and within one
 * test the prompt's state carries across those repeated results.
 */
package com.sylalix.sylalix.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.AppState;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.ui.reivew.ReviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class CommentActivityTest extends BackendTest {

    private CommentActivity a;
    private RecyclerView list;

    /**
     * Also caches the list view. It exists right after setup, but its adapter and rows fill in
     * later, which is why the tests poll.
     */
    private void open(String id) {
        a = Robolectric.buildActivity(CommentActivity.class,
                CommentActivity.newIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        list = a.findViewById(R.id.recycler_view);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tap(int button) {
        Accounts.dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent tapAddReview() {
        a.findViewById(R.id.right_button).performClick();
        // The review screen is started for a result. The following getNextStartedActivity drains
        // the same launch from the plain queue, so a later call returns the store listing instead.
        Intent review = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).getNextStartedActivity();
        assertEquals(ReviewActivity.class.getName(), review.getComponent().getClassName());
        return review;
    }

    // job 96
    @Test
    public void opensWithReviewsAndScores() {
        open("1");
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals("Best fish in the city, lovely view.",
                ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());
        for (int id : new int[]{R.id.taste, R.id.ambiance, R.id.service, R.id.price}) {
            // Each score must be an integer or have one decimal, for example 4 or 4.5.
            assertTrue(text(id).matches("\\d+(\\.\\d)?"));
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.average_container).getVisibility());
    }

    // job 96: failed call
    @Test
    public void unknownRestaurantShowsErrorThenCloses() {
        // Id 999 makes the load fail, and confirming the error dialog must close the screen.
        open("999");
        waitFor(() -> Accounts.dialog() != null);
        Accounts.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    // job 97
    @Test
    public void nextPageIsAppended() {
        open("1");
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // The first load holds five items, as the offline test shows, so position 5 exists only
        // once the next page is appended. The instanceof check waits for a real review row there.
        list.scrollToPosition(5);
        waitFor(() -> list.findViewHolderForAdapterPosition(5) instanceof CommentAdapter.CommentViewHolder);
        assertEquals("Good, but noisy on Saturday.", ((TextView) list.findViewHolderForAdapterPosition(5).itemView
                .findViewById(R.id.text)).getText().toString());
    }

    // job 97: failed call
    @Test
    public void failedNextPageShowsMessage() {
        open("1");
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        AppState.offline(() -> {
            list.scrollToPosition(5);
            waitFor(() -> Accounts.dialog() != null);
        });
        // A failed next page leaves the five loaded items untouched.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    // job 98, 102: a positive review offers the rate-app dialog; Later keeps it, Never ends it
    @Test
    public void positiveReviewOffersRateDialogUntilNever() {
        open("1");
        Intent review = tapAddReview();
        assertEquals("1", ((RestaurantInfo) review.getParcelableExtra("key.restaurant.info")).getId());
        // RESULT_OK with no data raises the prompt. Later, the neutral button, lets it show again
        // on the next result. Never, the negative button, stops it, so the third result brings no
        // dialog.
        shadowOf(a).receiveResult(review, Activity.RESULT_OK, null);
        assertEquals(a.getString(R.string.text_rate_us), Accounts.dialogMessage());
        tap(DialogInterface.BUTTON_NEUTRAL);
        shadowOf(a).receiveResult(review, Activity.RESULT_OK, null);
        tap(DialogInterface.BUTTON_NEGATIVE);
        shadowOf(a).receiveResult(review, Activity.RESULT_OK, null);
        assertNull(Accounts.dialog());
    }

    // job 102: Rate opens the store listing and ends the offer
    @Test
    public void rateOpensTheStoreOnce() {
        open("1");
        Intent review = tapAddReview();
        shadowOf(a).receiveResult(review, Activity.RESULT_OK, null);
        tap(DialogInterface.BUTTON_POSITIVE);
        // Rate opens the app's store listing by package id, after which a further result brings no
        // dialog.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.sylalix.sylalix"),
                shadowOf(a).getNextStartedActivity().getData());
        shadowOf(a).receiveResult(review, Activity.RESULT_OK, null);
        assertNull(Accounts.dialog());
    }
}
