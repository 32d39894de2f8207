/*
 * Robolectric tests for the favourites page that sits inside the home screen's Profile tab, run
 * against the test backend from BackendTest. favourite() signs up a fresh account and saves each
 * given restaurant on the server before open() starts HomeActivity with the favourites action and
 * finds the FavoritesFragment among the Profile fragment's children. The list loads
 * asynchronously, so the tests poll rows() through waitFor before reading cards. The tests cover
 * the list, the empty row, the logged-out prompt, the error layout with retry, opening a card's
 * detail and removing favourites.
 */
package com.sylalix.sylalix.ui.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.AppState;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.network.request.SaveFavouriteRequest;
import com.sylalix.sylalix.ui.detail.RestaurantDetailActivity;
import com.sylalix.sylalix.ui.home.HomeActivity;
import com.sylalix.sylalix.ui.login.popup.LoginPopupActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FavoritesFragmentTest extends BackendTest {

    private HomeActivity home;
    private FavoritesFragment favorites;

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from the same AppState.
        AppState.started("34");
    }

    private void favourite(String... restaurantIds) {
        // The sign-up happens even with no ids, so favourite() with no arguments gives a signed-in
        // account with zero favourites, which the empty-row test depends on.
        Accounts.signUp();
        for (String id : restaurantIds) {
            // toBlocking().first() waits for each save to finish, so the server already holds the
            // favourites when the screen makes its first load.
            Accounts.app().repository().saveFavourite(new SaveFavouriteRequest(id)).toBlocking().first();
        }
    }

    private void open() {
        // The favourites action makes home open the Profile tab on its favourites page; setup()
        // drives the activity through create, start and resume.
        home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.createActionIntent(RuntimeEnvironment.getApplication(),
                null, null, null, null, "android.sylalix.sylalix.FAVORITE", null)).setup().get();
        // Idling the main looper lets posted fragment transactions run, so the Profile fragment
        // and its child pages exist before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        // The Profile fragment holds several child pages and the loop keeps the FavoritesFragment;
        // if none is found, favorites stays null and view() throws.
        for (Fragment page : home.getSupportFragmentManager().findFragmentByTag("Profile").getChildFragmentManager().getFragments()) {
            if (page instanceof FavoritesFragment) favorites = (FavoritesFragment) page;
        }
    }

    private View view(int id) {
        return favorites.getView().findViewById(id);
    }

    private RecyclerView list() {
        return (RecyclerView) view(R.id.recycler_view);
    }

    private boolean rows(int count) {
        // A laid-out child is required as well as the item count, because
        // findViewHolderForAdapterPosition only returns holders for bound rows; without it name()
        // and tapHeart() could get null.
        return list().isShown() && list().getAdapter() != null && list().getAdapter().getItemCount() == count
                && list().getChildCount() > 0;
    }

    private String name(int position) {
        // Throws NullPointerException if the position has not been laid out yet, so callers wait
        // on rows() first.
        return ((TextView) list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name)).getText().toString();
    }

    private void tapHeart(int position) {
        list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.favorite).performClick();
    }

    // job 24
    @Test
    public void showsFavouriteCards() {
        favourite("1", "6");
        open();
        // Waits for both saved favourites to appear before reading the first card's name.
        waitFor(() -> rows(2));
        assertEquals("Boğaziçi Balıkçısı", name(0));
    }

    // job 24: none
    @Test
    public void noFavouritesShowsEmptyRow() {
        favourite();
        open();
        // With no favourites the adapter still reports one item, a placeholder row that holds the
        // empty message in its text view.
        waitFor(() -> rows(1));
        assertEquals(home.getString(R.string.text_favorite_empty),
                ((TextView) list().getChildAt(0).findViewById(R.id.text)).getText().toString());
    }

    // job 24: logged out
    @Test
    public void loggedOutPromptOpensLoginPopup() {
        // No sign-in happens in this test, so the fragment shows its login prompt instead of a
        // list.
        open();
        assertTrue(view(R.id.login_layout).isShown());
        view(R.id.login_signup).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginPopupActivity.class.getName(), next.getComponent().getClassName());
    }

    // job 24: failed call, then Try again
    @Test
    public void failedCallShowsErrorLayoutAndTryAgainReloads() {
        // Logs in an existing backend account; the single row asserted after the retry is that
        // account's favourite.
        Accounts.login("ada@example.com", "secret12");
        // Only the first load runs while the backend is unreachable; after the block returns,
        // calls succeed again, so Try again can fill the list.
        AppState.offline(() -> {
            open();
            waitFor(() -> view(R.id.error_layout).isShown());
        });
        view(R.id.try_again).performClick();
        waitFor(() -> rows(1));
        assertEquals("Moda Trattoria", name(0));
    }

    // job 25
    @Test
    public void cardOpensDetail() {
        favourite("3");
        open();
        waitFor(() -> rows(1));
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(RestaurantDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the tapped restaurant as a parcelable, and its id must match
        // the saved favourite.
        assertEquals("3", ((RestaurantInfo) detail.getParcelableExtra("key.restaurant.info")).getId());
    }

    // job 26
    @Test
    public void heartRemovesRowsDownToEmpty() {
        favourite("1", "6");
        open();
        waitFor(() -> rows(2));
        // Removing the first of two favourites leaves the other one at position 0.
        tapHeart(0);
        waitFor(() -> rows(1) && "Galata Kahvesi".equals(name(0)));
        tapHeart(0);
        // After the last removal the only row is the empty placeholder, which has no heart view,
        // so findViewById returns null.
        waitFor(() -> rows(1) && list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favorite) == null);
        // Confirms the removals reached the server and not only the on-screen list.
        assertTrue(Accounts.app().repository().getFavourites().toBlocking().first().getRestaurants().isEmpty());
    }

    // job 26: failed call
    @Test
    public void failedRemoveShowsErrorLayout() {
        favourite("1");
        open();
        waitFor(() -> rows(1));
        AppState.offline(() -> {
            // The heart is tapped while offline, so the remove call fails and the fragment
            // switches to its error layout.
            tapHeart(0);
            waitFor(() -> view(R.id.error_layout).isShown());
        });
    }
}
