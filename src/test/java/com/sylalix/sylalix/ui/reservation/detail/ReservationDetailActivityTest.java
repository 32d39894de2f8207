/*
 * Robolectric tests for the reservation detail screen. Each test builds the activity from an
 * intent made by createIntent, passing either a whole reservation or only an id, then drives
 * clicks and toolbar menu actions. It checks the shown views, the error dialog and the intents the
 * screen starts. The helpers open, fromList and menu share no state. Each test logs in first, so
 * repository calls answer for that account. Started intents are taken one at a time from the
 * shadow activity's queue.
 */
package com.sylalix.sylalix.ui.reservation.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.ui.comment.CommentActivity;
import com.sylalix.sylalix.ui.reservation.ReservationTest;
import com.sylalix.sylalix.ui.reservation.update.UpdateReservationActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ReservationDetailActivityTest extends ReservationTest {

    /**
     * Builds the activity through setup, which runs create, start and resume with the given
     * intent. It then calls settle() before returning, so callers read views after that step
     * rather than straight after setup.
     */
    private static ReservationDetailActivity open(Intent intent) {
        ReservationDetailActivity a = Robolectric.buildActivity(ReservationDetailActivity.class, intent).setup().get();
        settle();
        return a;
    }

    /**
     * Blocks on the first emission of the repository's reservation list and searches only the past
     * entries. Returns null when no past entry has that id, and createIntent would then receive
     * null.
     */
    private static ReservationInfo fromList(String id) {
        List<ReservationInfo> past = Accounts.app().repository().getReservations().toBlocking().first().getPastReservations();
        // The past flag is set on the found object before it is returned, so the screen opened
        // with it treats it as past. The loop stops at the first match.
        for (ReservationInfo r : past) if (r.getId().equals(id)) { r.setPastReservation(true); return r; }
        return null;
    }

    /**
     * Fires the toolbar item as if it were chosen from the menu. It then runs the main looper's
     * queued tasks, so work posted by the item's handler is done before the caller checks
     * anything.
     */
    private static void menu(ReservationDetailActivity a, int id) {
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // job 141: from the list -> getReservationDetail -> restaurant, summary, note; Change shown,
    // hidden for a past one; job 142: Change opens the update screen
    @Test
    public void showsReservationAndChangeOpensUpdate() {
        Accounts.login("ada@example.com", "secret12");
        // A fresh reservation made through book(); the returned object is what the screen is
        // opened with, so its id can be compared later.
        ReservationInfo r = book("8", 70, "20:00", 4);
        ReservationDetailActivity a = open(ReservationDetailActivity.createIntent(RuntimeEnvironment.getApplication(), r));
        assertEquals("Kavaklıdere Sofrası", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        // Only the start is checked: the summary begins with the party size, 4 here, and the rest
        // depends on date formatting.
        assertTrue(((TextView) a.findViewById(R.id.reserve_summary)).getText().toString().startsWith("4"));
        assertEquals("By the window", ((TextView) a.findViewById(R.id.note)).getText().toString());
        // The click handler may post its work, so the looper is idled before the started intent is
        // read.
        a.findViewById(R.id.change).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent update = shadowOf(a).getNextStartedActivity();
        assertEquals(UpdateReservationActivity.class.getName(), update.getComponent().getClassName());
        // The parcel holds a new object, so the reservation handed to the update screen under
        // key.reservation is matched by id.
        assertEquals(r.getId(), ((ReservationInfo) update.getParcelableExtra("key.reservation")).getId());
        // Reopened with a past reservation; fromList marks it past, and for that one the Change
        // button is GONE.
        a = open(ReservationDetailActivity.createIntent(RuntimeEnvironment.getApplication(), fromList("R1")));
        assertEquals(View.GONE, a.findViewById(R.id.change).getVisibility());
    }

    // job 141: by id (widget, notification) works too; failed call -> error dialog, closes
    @Test
    public void byIdAndFailedCall() {
        Accounts.login("ada@example.com", "secret12");
        // The String overload of createIntent passes only an id; the title shows that the screen
        // loaded the rest itself.
        ReservationDetailActivity a = open(ReservationDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "R1"));
        assertEquals("Moda Trattoria", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        // An id the repository does not know ends in an error dialog instead of content.
        a = open(ReservationDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "R-none"));
        assertEquals("This reservation could not be found.", Accounts.dialogMessage());
        // The positive button closes the screen; the looper is idled so the click's work runs
        // before isFinishing is read.
        Accounts.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    // job 143: favourite flips (and back), Share hands out the reservation text, reviews and call
    // open the same screens as restaurant detail
    @Test
    public void favouriteShareReviewsAndCall() {
        Accounts.login("ada@example.com", "secret12");
        ReservationInfo r = book("8", 71, "20:00", 2);
        ReservationDetailActivity a = open(ReservationDetailActivity.createIntent(RuntimeEnvironment.getApplication(), r));
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // The first tap favourites the restaurant; settle() lets the save finish before the icon's
        // source drawable is read.
        menu(a, R.id.favorite);
        settle();
        assertEquals(R.drawable.ic_icon_liked, shadowOf(toolbar.getMenu().findItem(R.id.favorite).getIcon()).getCreatedFromResId());
        // The second tap undoes it, and the icon goes back to the dark outline drawable.
        menu(a, R.id.favorite);
        settle();
        assertEquals(R.drawable.ic_icon_like_dark, shadowOf(toolbar.getMenu().findItem(R.id.favorite).getIcon()).getCreatedFromResId());
        menu(a, R.id.share);
        // Share starts a chooser, so the intent carrying the text sits nested under EXTRA_INTENT.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(r.getShareText(), share.getStringExtra(Intent.EXTRA_TEXT));
        a.findViewById(R.id.more_reviews).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CommentActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Call starts an intent whose data is a tel: URI built from the restaurant's number.
        assertEquals("tel:03124270008", shadowOf(a).getNextStartedActivity().getData().toString());
    }
}
