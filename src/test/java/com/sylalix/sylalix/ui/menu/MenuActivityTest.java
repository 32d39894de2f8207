/*
 * Checks that MenuActivity lists a restaurant's first menu, and that a failed load shows an error
 * dialog whose positive button closes the screen. The listed content covers the toolbar title and
 * subtitle, a header with validity and description, categories, and priced items. The menu intent
 * is built from restaurant detail fetched synchronously from the repository. The list's text is
 * flattened by a recursive walk so it can be checked with substring matches.
 */
package com.sylalix.sylalix.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.AppState;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.network.request.RestaurantDetailRequest;
import com.sylalix.sylalix.network.response.RestaurantDetailResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MenuActivityTest extends BackendTest {

    /** The intent the detail screen sends for its first menu. */
    private static Intent firstMenu() {
        // Blocks on the detail for restaurant id "1", then passes its restaurant and first menu
        // info to MenuActivity.newIntent.
        RestaurantDetailResponse detail = Accounts.app().repository()
                .getRestaurantDetail(new RestaurantDetailRequest("1")).toBlocking().first();
        return MenuActivity.newIntent(RuntimeEnvironment.getApplication(), detail.getRestaurant(),
                detail.getRestaurantMenuInfos().get(0));
    }

    /**
     * A depth-first walk appends each TextView's text followed by '|', so a row with a name and a
     * price reads as "Lakerda|220 TL|".
     */
    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    // job 93
    @Test
    public void showsValidityDescriptionCategoriesAndPrices() {
        MenuActivity a = Robolectric.buildActivity(MenuActivity.class, firstMenu()).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Rows are bound only after the menu loads, so the test waits for the first child.
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("Boğaziçi Balıkçısı", a.getToolbar().getTitle().toString());
        assertEquals("Fish tasting menu", a.getToolbar().getSubtitle().toString());
        StringBuilder shown = new StringBuilder();
        texts(list, shown);
        // The header comes first: a single TextView holds the validity string with its end date, a
        // newline, and the description. The whole dump is passed as the failure message.
        assertTrue(shown.toString(), shown.toString().startsWith(a.getString(R.string.text_menu_validity, "2030-12-31")
                + "\nSeven courses from the morning catch|"));
        assertTrue(shown.toString().contains("Cold starters|"));
        assertTrue(shown.toString().contains("Lakerda|220 TL|"));
    }

    // job 93: failed call
    @Test
    public void failedCallShowsErrorThenCloses() {
        // The intent is built before going offline, because firstMenu itself calls the repository.
        Intent menu = firstMenu();
        // An array holder lets the activity created inside the lambda be read after it.
        MenuActivity[] a = new MenuActivity[1];
        AppState.offline(() -> {
            a[0] = Robolectric.buildActivity(MenuActivity.class, menu).setup().get();
            waitFor(() -> Accounts.dialog() != null);
        });
        // Pressing the positive button and idling lets the dismissal run the code that finishes
        // the screen.
        Accounts.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a[0].isFinishing());
    }
}
