/*
 * Exercises the restaurant card carousel against the backend set up by BackendTest. Each test
 * fetches search or favourite results through the app repository and launches the catalog with
 * them at a chosen position and screen type. It then taps card views or toolbar menu items, idling
 * the main looper after each one, and polls asynchronous outcomes such as the favourite icon or an
 * emptied list with waitFor. Navigation is checked by pulling the next started intent from the
 * activity shadow, and analytics by scanning the hits recorded by the analytics instance.
 */
package com.sylalix.sylalix.ui.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.SelectedParameters;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.network.request.RestaurantsRequest;
import com.sylalix.sylalix.network.request.SaveFavouriteRequest;
import com.sylalix.sylalix.ui.availability.CheckAvailabilityActivity;
import com.sylalix.sylalix.ui.catalog.RestaurantCatalogActivity.ScreenType;
import com.sylalix.sylalix.ui.comment.CommentActivity;
import com.sylalix.sylalix.ui.detail.RestaurantDetailActivity;
import com.sylalix.sylalix.ui.gallery.PhotoActivity;
import com.sylalix.sylalix.ui.map.MapActivity;
import com.sylalix.sylalix.ui.reivew.ReviewActivity;
import com.sylalix.sylalix.ui.reservation.form.ReservationActivity;
import com.sylalix.sylalix.ui.reservation.opentable.OpentableReservationActivity;
import com.sylalix.sylalix.util.DateFormatter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class RestaurantCatalogActivityTest extends BackendTest {
    /**
     * Set by open. Every helper reads views from the most recently opened instance, so reopening
     * within a test moves all helpers to the new screen.
     */
    private RestaurantCatalogActivity catalog;
    /**
     * Tomorrow at 20:00 for two. It is used both to query results and as the intent's selected
     * parameters, so the two always agree.
     */
    private SelectedParameters parameters;

    @Before
    public void init() {
        Accounts.init();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        parameters = new SelectedParameters(day.getTime(), "20:00", 2);
    }

    /** Search results for the text (Istanbul, tomorrow at 20:00 for two), as the search holds them. */
    private ArrayList<RestaurantInfo> results(String text) {
        // toBlocking().first() waits for the first emission, so the list is complete before the
        // activity is built. A null text gives the unfiltered search, and "34" is the city id used
        // throughout.
        return new ArrayList<>(Accounts.app().repository().getRestaurants(new RestaurantsRequest(
                DateFormatter.format(parameters.getDate()), "20:00", 2, text, "34")).toBlocking().first().getRestaurants());
    }

    private void open(ArrayList<RestaurantInfo> restaurants, int position, ScreenType type) {
        // The screen type travels as its ordinal, so reordering the ScreenType constants changes
        // what each test opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestaurantCatalogActivity.class)
                .putParcelableArrayListExtra("key.restaurant.info.list", restaurants).putExtra("key.position", position)
                .putExtra("key.selected.parameters", parameters).putExtra("key.screen", type.ordinal()).putExtra("key.title", "Search");
        catalog = Robolectric.buildActivity(RestaurantCatalogActivity.class, intent).setup().get();
        // Idling after setup lets posted layout and scroll work finish before any card is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View card(int position) {
        RecyclerView cards = catalog.findViewById(R.id.recycler_view);
        // A view holder exists only once the card is laid out, so the lookup is polled until it is
        // non-null.
        waitFor(() -> cards.findViewHolderForAdapterPosition(position) != null);
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void menu(int id) {
        ((Toolbar) catalog.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int favouriteIcon() {
        // Reads the drawable resource that the second toolbar item's icon was created from, so the
        // favourite state is compared by resource id rather than by pixels.
        return shadowOf(((Toolbar) catalog.findViewById(R.id.toolbar)).getMenu().getItem(1).getIcon()).getCreatedFromResId();
    }

    private Intent next() {
        // Each call removes the intent from the shadow's queue, so consecutive calls return
        // consecutive launches.
        return shadowOf(catalog).getNextStartedActivity();
    }

    /**
     * True when any recorded analytics hit maps key to exactly value.
     */
    private static boolean hit(String key, String value) {
        for (Map<String, String> hit : GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).getHits()) {
            if (value.equals(hit.get(key))) return true;
        }
        return false;
    }

    // jobs 72, 73
    @Test
    public void opensAtTheCardAndTheFavouriteFollowsTheSwipes() {
        // With an account logged in, the card at position 1 is expected to show as not favourited
        // and the card at position 2 as favourited.
        Accounts.login("ada@example.com", "secret12");
        open(results(null), 1, ScreenType.SEARCH);
        assertEquals("Ortaköy Meyhanesi", ((TextView) card(1).findViewById(R.id.name)).getText().toString());
        assertEquals(R.drawable.ic_icon_like, favouriteIcon());
        // The keys are impression-list fields: the name of list one and the name of its first
        // product.
        assertTrue(hit("&il1nm", "Search Catalog") && hit("&il1pi1nm", "Ortaköy Meyhanesi"));

        ((RecyclerView) catalog.findViewById(R.id.recycler_view)).smoothScrollToPosition(2);
        // Smooth scrolling runs on animation frames, so fake time is advanced two seconds to let
        // the scroll settle and the current card change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.drawable.ic_icon_liked, favouriteIcon());
        assertTrue(hit("&il1pi1nm", "Moda Trattoria"));
    }

    // job 74 (logged out -> login dialog; favorites variant drops the card)
    @Test
    public void favouriteFlipsOrDropsTheCardAndGuestsAreAskedToLogIn() {
        // Logged out, the favourite action only raises the login-required dialog.
        open(results(null), 0, ScreenType.SEARCH);
        menu(R.id.favorite);
        assertEquals(catalog.getString(R.string.text_login_required_favorite), Accounts.dialogMessage());

        // The screen is reopened after logging in. Each toggle is then polled until the icon
        // flips, first to liked and then back.
        Accounts.login("can@example.com", "secret34");
        open(results(null), 0, ScreenType.SEARCH);
        menu(R.id.favorite);
        waitFor(() -> favouriteIcon() == R.drawable.ic_icon_liked);
        menu(R.id.favorite);
        waitFor(() -> favouriteIcon() == R.drawable.ic_icon_like);

        // Restaurant 2 is saved directly through the repository so the favourites list has an
        // entry. On the FAVORITES screen, unfavouriting drops the card and leaves the adapter
        // empty.
        Accounts.app().repository().saveFavourite(new SaveFavouriteRequest("2")).toBlocking().first();
        ArrayList<RestaurantInfo> favourites = new ArrayList<>(Accounts.app().repository().getFavourites().toBlocking().first().getRestaurants());
        open(favourites, 0, ScreenType.FAVORITES);
        menu(R.id.favorite);
        waitFor(() -> ((RecyclerView) catalog.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 0);
    }

    // job 75
    @Test
    public void shareHandsOutTheRestaurantLink() {
        // Share wraps a send intent in a chooser. The inner text is the server base URL followed
        // by r/ and the id of the first card's restaurant.
        open(results(null), 0, ScreenType.RESTAURANT_LIST);
        menu(R.id.share);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(server().baseUrl() + "r/1", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    // job 76 (opentable restaurant -> opentable screen)
    @Test
    public void checkAvailabilityLeadsToTheDetailWithTheNewParameters() {
        // The first card of the galata search has its own reservation button, which leads to
        // OpentableReservationActivity instead of the availability picker.
        open(results("galata"), 0, ScreenType.SEARCH);
        tap(card(0).findViewById(R.id.opentable));
        assertEquals(OpentableReservationActivity.class.getName(), next().getComponent().getClassName());

        open(results(null), 2, ScreenType.SEARCH);
        tap(card(2).findViewById(R.id.reserve_summary));
        Intent check = next();
        assertEquals(CheckAvailabilityActivity.class.getName(), check.getComponent().getClassName());
        // Feeding back 21:00 for six makes the catalog open the detail screen for the card at
        // position 2, restaurant 3, carrying the six covers.
        shadowOf(catalog).receiveResult(check, Activity.RESULT_OK,
                new Intent().putExtra("key.selected.parameters", new SelectedParameters(parameters.getDate(), "21:00", 6)));
        Intent detail = next();
        assertEquals(RestaurantDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.<RestaurantInfo>getParcelableExtra("key.restaurant.info").getId());
        assertEquals(6, detail.<SelectedParameters>getParcelableExtra("key.selected.parameters").getCover());
    }

    // job 77
    @Test
    public void slotOpensTheFormAtThatTime() {
        open(results(null), 0, ScreenType.SEARCH);
        ViewGroup slots = card(0).findViewById(R.id.slot_container);
        // The first card's second slot is expected to be 19:30, and its Slot object reaches the
        // form under key.slot.
        tap(slots.getChildAt(1));
        Intent form = next();
        assertEquals(ReservationActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("19:30", form.<Slot>getParcelableExtra("key.slot").getSlot());
    }

    // job 78
    @Test
    public void moreRatingAndAddReviewOpenTheirScreens() {
        open(results(null), 0, ScreenType.SEARCH);
        tap(card(0).findViewById(R.id.more));
        assertEquals(RestaurantDetailActivity.class.getName(), next().getComponent().getClassName());
        tap(card(0).findViewById(R.id.rating_click));
        Intent comments = next();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("1", comments.getStringExtra("key.restaurant.id"));
        tap(card(0).findViewById(R.id.add_review));
        Intent review = next();
        assertEquals(ReviewActivity.class.getName(), review.getComponent().getClassName());
        // RESULT_OK with null data is enough to raise the rate-app prompt.
        shadowOf(catalog).receiveResult(review, Activity.RESULT_OK, null);
        assertEquals(catalog.getString(R.string.text_rate_us), Accounts.dialogMessage());
    }

    // job 79
    @Test
    public void callPhotosAndMapOpenTheirScreens() {
        open(results(null), 0, ScreenType.SEARCH);
        tap(card(0).findViewById(R.id.call));
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialer with the restaurant's number and does not place the call.
        assertEquals("tel:02122630001", dial.getDataString());
        tap(card(0).findViewById(R.id.second_photo));
        Intent photo = next();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        // The second photo opens the gallery at index 1. The more-photos tile reads +1 for this
        // restaurant and opens at index 2.
        assertEquals(1, photo.getIntExtra("key.index", -1));
        assertEquals("+1", ((TextView) card(0).findViewById(R.id.more_photos)).getText().toString());
        tap(card(0).findViewById(R.id.more_photos));
        assertEquals(2, next().getIntExtra("key.index", -1));
        tap(card(0).findViewById(R.id.map));
        Intent map = next();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("1", map.<RestaurantInfo>getParcelableExtra("key.restaurant.info").getId());
    }
}
