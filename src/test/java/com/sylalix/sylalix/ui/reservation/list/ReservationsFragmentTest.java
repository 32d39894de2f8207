/*
 * Robolectric tests for the reservations list fragment, placed in a minimal host activity that
 * adds it in onCreate. Rows are read by laying out the RecyclerView by hand and joining the text
 * of every TextView in each row, so the checks search for text rather than positions. The
 * controller field keeps the host's lifecycle, so a test can pause and resume it. The list reloads
 * on that resume.
 */
package com.sylalix.sylalix.ui.reservation.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseActivity;
import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.ui.login.popup.LoginPopupActivity;
import com.sylalix.sylalix.ui.reservation.ReservationTest;
import com.sylalix.sylalix.ui.reservation.detail.ReservationDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ReservationsFragmentTest extends ReservationTest {

    /** Stands for the profile page that holds the list in the app. */
    public static class Host extends BaseActivity<BasePresenter> {
        @Override
        protected BasePresenter createPresenter() {
            // createPresenter must return a presenter, and an empty anonymous one is enough for
            // the host.
            return new BasePresenter() {
            };
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // commitNow adds the fragment synchronously, so it exists before setup goes on to
            // start and resume.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, ReservationsFragment.newInstance()).commitNow();
        }

        @Override
        public String getScreenName() {
            return null;
        }
    }

    /**
     * Set by open(); loggedOutGetsLoginRow uses it to pause and resume the host.
     */
    private ActivityController<Host> controller;

    private Host open() {
        // Waits until the loading indicator is no longer shown, whether the load ended in the list
        // or in the error layout.
        controller = Robolectric.buildActivity(Host.class).setup();
        waitFor(() -> !controller.get().findViewById(R.id.loading).isShown());
        return controller.get();
    }

    /** The texts of the list's rows, one line each. */
    private static String rows(Host a) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 100000);
        StringBuilder out = new StringBuilder();
        // One line per row child, with headers and special rows included.
        for (int i = 0; i < list.getChildCount(); i++) out.append(texts(list.getChildAt(i))).append('\n');
        return out.toString();
    }

    /**
     * Depth-first: each TextView gives its text plus a space, groups give their children's text,
     * and other views give "".
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    /**
     * rows() is called for its layout, so the children exist. Returns the first row whose text
     * contains text, or null.
     */
    private static View row(Host a, String text) {
        rows(a);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    // job 137: upcoming and past sections; job 138: a reservation opens its detail
    @Test
    public void showsSectionsAndOpensDetail() {
        Accounts.login("ada@example.com", "secret12");
        ReservationInfo booked = book("5", 60, "20:30", 2);
        Host a = open();
        String rows = rows(a);
        // The joined rows are the failure message, so a miss shows what the list held.
        assertTrue(rows, rows.contains(a.getString(R.string.text_upcoming_reservations)) && rows.contains("Cihangir Bistro")
                && rows.contains(a.getString(R.string.text_past_reservations)) && rows.contains("Moda Trattoria"));
        row(a, "Cihangir Bistro").performClick();
        android.content.Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ReservationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(booked.getId(), ((ReservationInfo) detail.getParcelableExtra("key.reservation")).getId());
    }

    // job 137: none -> empty row; failed call -> error layout, Try again reloads
    @Test
    public void emptyRowAndErrorLayout() {
        // Without a login the load fails and the error layout shows.
        Host a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.error_layout).getVisibility());
        // A new account has no reservations; Try again reloads, and the list shows the empty row.
        Accounts.signUp();
        a.findViewById(R.id.try_again).performClick();
        waitFor(() -> a.findViewById(R.id.recycler_view).isShown());
        assertTrue(rows(a).contains(a.getString(R.string.text_no_reservations)));
    }

    // job 139: the heart saves the favourite and the row flips, both ways
    @Test
    public void heartSavesFavourite() {
        Accounts.login("ada@example.com", "secret12");
        book("9", 61, "20:00", 2);
        Host a = open();
        row(a, "Ankara Pizzeria").findViewById(R.id.favorite).performClick();
        settle();
        // The row is looked up again after settle() instead of keeping the earlier view.
        assertEquals(R.drawable.ic_icon_liked, shadowOf(((android.widget.ImageView) row(a, "Ankara Pizzeria").findViewById(R.id.favorite)).getDrawable()).getCreatedFromResId());
        // The list stays visible while the favourite is saved.
        assertTrue(a.findViewById(R.id.recycler_view).isShown());
        row(a, "Ankara Pizzeria").findViewById(R.id.favorite).performClick();
        settle();
        assertEquals(R.drawable.ic_icon_like, shadowOf(((android.widget.ImageView) row(a, "Ankara Pizzeria").findViewById(R.id.favorite)).getDrawable()).getCreatedFromResId());
    }

    // jobs 139, 140: logged out -> login row; the heart asks to log in; the login row opens the
    // login popup and the list reloads on return
    @Test
    public void loggedOutGetsLoginRow() {
        Accounts.init();
        // A reservation made as a guest, found later by a row containing Alsancak.
        guestSubmit("10", 62);
        Host a = open();
        assertTrue(rows(a).contains(a.getString(R.string.label_login_signup)));
        row(a, "Alsancak").findViewById(R.id.favorite).performClick();
        // Logged out, the heart shows a login-required dialog instead of saving.
        assertEquals(a.getString(R.string.text_login_required_favorite), Accounts.dialogMessage());
        Accounts.dialog().dismiss();
        row(a, a.getString(R.string.label_login_signup)).findViewById(R.id.login_signup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginPopupActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Accounts.login("ada@example.com", "secret12");
        // The pause and resume stand for coming back from the popup, and the list reloads for the
        // logged-in account.
        controller.pause().resume();
        waitFor(() -> a.findViewById(R.id.recycler_view).isShown());
        assertTrue(rows(a).contains(a.getString(R.string.text_past_reservations)));
    }
}
