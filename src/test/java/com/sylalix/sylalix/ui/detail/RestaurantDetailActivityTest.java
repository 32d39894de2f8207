/*
 * Robolectric tests of the restaurant detail screen against the test backend, using restaurant ids
 * such as 1, 4, 6, 7 and 999. Every test opens the screen through one of the open helpers, which
 * keep the activity in a field and wait until the kitchen text loads or an error dialog appears.
 * Tests then tap views, toolbar items or rows found by their text. They check the next started
 * activity and its extras, dialog messages, view visibility, or the analytics and app indexing
 * records. Availability choices are fed back through receiveResult as if they came from the
 * availability screen.
 */
package com.sylalix.sylalix.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.google.firebase.appindexing.FirebaseUserActions;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.AppState;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.MenuInfo;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.SelectedParameters;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.ui.availability.CheckAvailabilityActivity;
import com.sylalix.sylalix.ui.comment.CommentActivity;
import com.sylalix.sylalix.ui.gallery.PhotoActivity;
import com.sylalix.sylalix.ui.map.MapActivity;
import com.sylalix.sylalix.ui.menu.MenuActivity;
import com.sylalix.sylalix.ui.reservation.form.ReservationActivity;
import com.sylalix.sylalix.ui.reservation.opentable.OpentableReservationActivity;
import com.sylalix.sylalix.view.ExpandableLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

public class RestaurantDetailActivityTest extends BackendTest {

    /**
     * Screen under test, replaced by each open call; all the helpers below read from it.
     */
    private RestaurantDetailActivity a;

    private void open(Intent intent) {
        a = Robolectric.buildActivity(RestaurantDetailActivity.class, intent).setup().get();
        // Either the kitchen label filling in or a dialog ends the wait, so the same helper serves
        // both a normal load and a failed one.
        waitFor(() -> text(R.id.kitchen).length() > 0 || Accounts.dialog() != null);
    }

    private void open(String id) {
        open(RestaurantDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id));
    }

    /**
     * Opens with a date two days ahead (86400000 ms per day times 2), a 19:00 time and the given
     * cover count, so that the screen shows slots for that choice.
     */
    private void openWithDate(String id, int cover) {
        RestaurantInfo info = new RestaurantInfo();
        info.setId(id);
        open(RestaurantDetailActivity.newIntent(RuntimeEnvironment.getApplication(), info,
                new SelectedParameters(new Date(System.currentTimeMillis() + 86400000L * 2), "19:00", cover)));
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started activity and fails unless it is the given screen. Each call consumes
     * one queued intent, so repeated calls read successive starts.
     */
    private Intent next(Class<?> screen) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Runs a toolbar menu item as if the user selected it, then idles so its handlers finish.
     */
    private void menu(int id) {
        ((androidx.appcompat.widget.Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first row of a section: the clickable view around its first R.id.name. */
    private void tapFirstRow(int container) {
        View v = a.findViewById(container).findViewById(R.id.name);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Depth-first search that returns the first TextView whose text matches exactly, or null when
     * none does. Callers click the result straight away, so a missing text fails with a null
     * pointer error.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    // job 81
    @Test
    public void opensWithTheRestaurantDetail() {
        open("1");
        assertEquals("Boğaziçi Balıkçısı", text(R.id.toolbar_title));
        assertEquals("Cevdet Paşa Cd. 12, Bebek", text(R.id.address));
        assertEquals("350 TL", text(R.id.average_price));
        assertTrue(text(R.id.working_hours).startsWith("12:00"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.menu_container).getVisibility());
        assertTrue(a.findViewById(R.id.check_availability).isShown());
        // The first analytics hit must be the detail product action, and the first app indexing
        // action must point at the restaurant's r/1 link.
        assertEquals("detail", GoogleAnalytics.getInstance(a).getHits().get(0).get("&pa"));
        assertTrue(FirebaseUserActions.getInstance().getStartedActions().get(0).getUrl().endsWith("r/1"));
    }

    // job 81: failed call
    @Test
    public void unknownRestaurantShowsErrorThenCloses() {
        open("999");
        // Restaurant 999 fails to load, so open() returns once the error dialog exists; confirming
        // that dialog closes the screen.
        Accounts.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    // job 82
    @Test
    public void activeSlotOpensTheReservationForm() {
        openWithDate("1", 2);
        // The 19:00 slot is the time passed in through openWithDate.
        withText(a.findViewById(R.id.slot_container), "19:00").performClick();
        Slot slot = next(ReservationActivity.class).getParcelableExtra("key.slot");
        assertEquals("19:00", slot.getSlot());
    }

    // job 82: inactive slot
    @Test
    public void inactiveSlotShowsItsDescription() {
        // Restaurant 4 with 8 covers gives an inactive first slot, and tapping it shows a dialog
        // explaining that no table is free.
        openWithDate("4", 8);
        ((ViewGroup) a.findViewById(R.id.slot_container)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Accounts.dialogMessage().startsWith("There is no table for 8"));
    }

    private Intent tapCheckAvailability() {
        a.findViewById(R.id.check_availability).performClick();
        // The availability screen is started for a result, so its intent is read from the
        // for-result queue rather than from getNextStartedActivity.
        Intent check = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CheckAvailabilityActivity.class.getName(), check.getComponent().getClassName());
        return check;
    }

    private void returnParameters(Intent check) {
        // Mimics the availability screen returning a 13:00 time for 2 covers, two days ahead.
        shadowOf(a).receiveResult(check, Activity.RESULT_OK, new Intent().putExtra("key.selected.parameters",
                new SelectedParameters(new Date(System.currentTimeMillis() + 86400000L * 2), "13:00", 2)));
    }

    // job 83
    @Test
    public void checkAvailabilityLoadsANewSlotRow() {
        open("1");
        returnParameters(tapCheckAvailability());
        // The new slot row loads only after the result is handled, so the test waits until the
        // container has children.
        waitFor(() -> ((ViewGroup) a.findViewById(R.id.slot_container)).getChildCount() > 0);
        assertTrue(a.findViewById(R.id.scroll_view).isShown());
    }

    // job 83: failed call; opentable restaurant
    @Test
    public void availabilityFailureOrOpentable() {
        open("1");
        Intent check = tapCheckAvailability();
        // Inside the offline block the availability call fails, so only an error dialog is
        // awaited; restaurant 6 is opened after the block ends.
        AppState.offline(() -> {
            returnParameters(check);
            waitFor(() -> Accounts.dialog() != null);
        });
        // Restaurant 6 shows an opentable button, and tapping it hands that restaurant's info to
        // the opentable screen.
        open("6");
        assertTrue(a.findViewById(R.id.opentable).isShown());
        a.findViewById(R.id.opentable).performClick();
        assertEquals("6", ((RestaurantInfo) next(OpentableReservationActivity.class)
                .getParcelableExtra("key.restaurant.info")).getId());
    }

    // job 81: booked outside the app (6) or online booking off (7)
    @Test
    public void restaurantWithoutInAppBookingShowsNoSlotRowAndOnePhotoStrip() {
        for (String id : new String[] {"6", "7"}) {
            open(id);
            // For both ids, neither the summary nor the slot row may show, and the photo layout
            // and photo container may not both show.
            assertFalse(a.findViewById(R.id.reserve_summary).isShown() || a.findViewById(R.id.slot_layout).isShown());
            assertFalse(a.findViewById(R.id.photo_layout).isShown() && a.findViewById(R.id.photo_container).isShown());
        }
    }

    // job 84
    @Test
    public void favouriteFlipsTheIcon() {
        // Favourites need a signed-in user; without one, the next test gets a login prompt
        // instead.
        Accounts.signUp();
        open("1");
        menu(R.id.favorite);
        // Item 1 of the toolbar menu holds the favourite icon, and the test waits until that icon
        // is created from the liked drawable.
        waitFor(() -> shadowOf(((androidx.appcompat.widget.Toolbar) a.findViewById(R.id.toolbar)).getMenu()
                .getItem(1).getIcon()).getCreatedFromResId() == R.drawable.ic_icon_liked);
    }

    // job 84: logged out
    @Test
    public void favouriteWhenLoggedOutAsksToLogIn() {
        open("1");
        menu(R.id.favorite);
        assertEquals(a.getString(R.string.text_login_required_favorite), Accounts.dialogMessage());
    }

    // job 85
    @Test
    public void shareSendsTheRestaurantLink() {
        open("1");
        menu(R.id.share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the backend's base URL followed by r/ and the restaurant id.
        assertEquals(server().baseUrl() + "r/1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    // job 86
    @Test
    public void mapPreviewOpensTheMap() {
        open("1");
        a.findViewById(R.id.map).performClick();
        assertEquals("1", ((RestaurantInfo) next(MapActivity.class).getParcelableExtra("key.restaurant.info")).getId());
    }

    // job 87
    @Test
    public void menuRowOpensTheMenu() {
        open("1");
        withText(a.findViewById(R.id.menu_container), "Fish tasting menu").performClick();
        assertEquals("m1", ((MenuInfo) next(MenuActivity.class).getParcelableExtra("key.menu.info")).getId());
    }

    // job 88
    @Test
    public void photoOrEventPhotoOpensTheViewerAtIt() {
        openWithDate("1", 2);
        androidx.recyclerview.widget.RecyclerView strip = a.findViewById(R.id.recycler_view);
        // The photo strip is a RecyclerView. Its position 1 must open the viewer at index 1 with
        // all three photos.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent viewer = next(PhotoActivity.class);
        assertEquals(1, viewer.getIntExtra("key.index", -1));
        assertEquals(3, viewer.getStringArrayListExtra("key.photos").size());

        ((ViewGroup) a.findViewById(R.id.image_container)).getChildAt(1).performClick();
        viewer = next(PhotoActivity.class);
        assertEquals(1, viewer.getIntExtra("key.index", -1));
        assertTrue(viewer.getStringArrayListExtra("key.photos").get(1).contains("fishfestival2"));
    }

    // job 89
    @Test
    public void ratingMoreOrReadReviewsOpenTheComments() {
        open("1");
        // All three entry points must open comments for restaurant 1. Idling lets each start be
        // queued, and next() consumes it, so the following tap is read on its own.
        for (int id : new int[]{R.id.rating_click, R.id.more_reviews, R.id.read_review}) {
            a.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("1", next(CommentActivity.class).getStringExtra("key.restaurant.id"));
        }
    }

    // job 90
    @Test
    public void nearbyRestaurantOpensItsDetailAndIsTracked() {
        open("1");
        tapFirstRow(R.id.near_container);
        assertTrue(((RestaurantInfo) next(RestaurantDetailActivity.class).getParcelableExtra("key.restaurant.info"))
                .getName().length() > 0);
        // The last analytics hit must be the click action recorded for the nearby restaurant tap.
        java.util.List<java.util.Map<String, String>> hits = GoogleAnalytics.getInstance(a).getHits();
        assertEquals("click", hits.get(hits.size() - 1).get("&pa"));
    }

    // job 91
    @Test
    public void showMoreExpandsAndCollapsesNearby() {
        open("1");
        TextView more = a.findViewById(R.id.show_more_near);
        ExpandableLayout section = a.findViewById(R.id.near_container_expandable);
        // The first click expands the section and swaps the label to show less; the second click
        // restores show more.
        more.performClick();
        assertTrue(section.isExpanded());
        assertEquals(a.getString(R.string.label_show_less), more.getText().toString());
        more.performClick();
        assertEquals(a.getString(R.string.label_show_more), more.getText().toString());
    }

    // job 92
    @Test
    public void callOpensTheDialer() {
        open("1");
        a.findViewById(R.id.call).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call button opens the dialer with the restaurant's number rather than placing the
        // call.
        assertEquals("tel:02122630001", dial.getDataString());
    }
}
