/*
 * Tests the swipeable reservation card screen. `open` logs in as Ada, books two reservations 80
 * days ahead at restaurants "3" and "9", and passes them along with the account's past
 * reservations in the intent, starting on position 1. Tests read the toolbar's favourite icon, tap
 * views on the cards, and check the intents the screen starts. They also count the Google
 * Analytics hits recorded around a swipe.
 */
package com.sylalix.sylalix.ui.reservation.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.network.response.ReservationsResponse;
import com.sylalix.sylalix.ui.comment.CommentActivity;
import com.sylalix.sylalix.ui.gallery.PhotoActivity;
import com.sylalix.sylalix.ui.reivew.ReviewActivity;
import com.sylalix.sylalix.ui.reservation.ReservationTest;
import com.sylalix.sylalix.ui.reservation.detail.ReservationDetailActivity;
import com.sylalix.sylalix.ui.reservation.update.UpdateReservationActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ReservationCatalogActivityTest extends ReservationTest {

    /**
     * `open` sets these two fields, and the tests compare the toolbar icon against their favourite
     * flags.
     */
    private ReservationInfo upcoming0;
    private ReservationInfo upcoming1;

    /** As the reservations page holds them: upcoming, then past; opened on the second card. */
    private ReservationCatalogActivity open() {
        Accounts.login("ada@example.com", "secret12");
        // Booking 80 days ahead keeps both reservations in the upcoming part.
        upcoming0 = book("3", 80, "20:00", 2);
        upcoming1 = book("9", 80, "20:00", 2);
        ReservationsResponse all = Accounts.app().repository().getReservations().toBlocking().first();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReservationCatalogActivity.class)
                .putParcelableArrayListExtra("key.upcoming", new ArrayList<>(Arrays.asList(upcoming0, upcoming1)))
                .putParcelableArrayListExtra("key.past", new ArrayList<>(all.getPastReservations()))
                .putExtra("key.position", 1);
        ReservationCatalogActivity a = Robolectric.buildActivity(ReservationCatalogActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static int favouriteIcon(ReservationCatalogActivity a) {
        MenuItem item = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.favorite);
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    private static int icon(ReservationInfo r) {
        // Maps a reservation's favourite flag to the icon the toolbar should show for it.
        return r.getRestaurant().isFavourite() ? R.drawable.ic_icon_liked : R.drawable.ic_icon_like;
    }

    private static Intent tap(ReservationCatalogActivity a, int position, int id) {
        // `findViewHolderForAdapterPosition` only finds a card that is laid out, so a tapped
        // position must be on screen. Idling then runs the click's posted work.
        a.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // `getNextStartedActivity` removes the intent it returns, so each tap reads only the
        // activity that tap started.
        return shadowOf(a).getNextStartedActivity();
    }

    // job 148: cards on the given position with its favourite icon; a swipe settles on another card,
    // updates the icon and is tracked
    @Test
    public void swipeUpdatesFavouriteIcon() {
        ReservationCatalogActivity a = open();
        // The two restaurants differ in favourite state, so a change of icon shows the swipe moved
        // to another card.
        assertNotEquals(icon(upcoming0), icon(upcoming1));
        // At least one past card follows the two upcoming ones.
        assertTrue(a.recyclerView.getAdapter().getItemCount() >= 3);
        assertEquals(icon(upcoming1), favouriteIcon(a));
        // This count is the baseline that the tracking check after the swipe compares against.
        int hits = GoogleAnalytics.getInstance(a).getHits().size();
        a.recyclerView.smoothScrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(icon(upcoming0), favouriteIcon(a));
        assertTrue(GoogleAnalytics.getInstance(a).getHits().size() > hits);
    }

    // job 149: More, Change, rating, call, photos and Add review open their screens; no Change on a past card
    @Test
    public void cardActionsOpenTheirScreens() {
        ReservationCatalogActivity a = open();
        assertEquals(ReservationDetailActivity.class.getName(), tap(a, 1, R.id.more).getComponent().getClassName());
        assertEquals(UpdateReservationActivity.class.getName(), tap(a, 1, R.id.change).getComponent().getClassName());
        assertEquals(CommentActivity.class.getName(), tap(a, 1, R.id.rating_click).getComponent().getClassName());
        // Call starts an intent whose data is the restaurant's phone as a `tel:` URI.
        assertEquals("tel:03124270009", tap(a, 1, R.id.call).getData().toString());
        assertEquals(ReviewActivity.class.getName(), tap(a, 1, R.id.add_review).getComponent().getClassName());
        assertEquals(PhotoActivity.class.getName(), tap(a, 1, R.id.first_photo).getComponent().getClassName());
        // The past card at position 2 has to be scrolled in before its view holder can be found.
        a.recyclerView.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.change).getVisibility());
    }

    // job 150: favourite saves and flips the icon (and back); Share hands out the reservation text
    @Test
    public void favouriteAndShare() {
        ReservationCatalogActivity a = open();
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // `performIdentifierAction` runs the menu item as if it were tapped, and `settle` waits
        // for the save's loading dialog to close.
        toolbar.getMenu().performIdentifierAction(R.id.favorite, 0);
        settle();
        assertEquals(R.drawable.ic_icon_liked, favouriteIcon(a));
        // A second tap removes the favourite and restores the empty icon.
        toolbar.getMenu().performIdentifierAction(R.id.favorite, 0);
        settle();
        assertEquals(R.drawable.ic_icon_like, favouriteIcon(a));
        toolbar.getMenu().performIdentifierAction(R.id.share, 0);
        // Share starts a chooser, and the actual send intent is inside it under `EXTRA_INTENT`.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is `upcoming1`'s because that is the current card.
        assertEquals(upcoming1.getShareText(), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
