/*
 * Checks the money history screen for two backend accounts. The login as can has 10 TL earned and
 * none spent; the login as ada has a usable balance. Tests read the balance texts, the collect
 * prompt, the face drawable, the two bar widths and the transaction list. A failed load shows a
 * dialog that closes the screen when dismissed.
 */
package com.sylalix.sylalix.ui.profile.moneyhistory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.ui.more.money.MoneyInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MoneyHistoryActivityTest extends BackendTest {

    private static MoneyHistoryActivity open() {
        return Robolectric.buildActivity(MoneyHistoryActivity.class,
                MoneyHistoryActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /**
     * Searching from the decor view lets one lookup serve both the whole screen and a single list
     * row.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    // jobs 176, 177
    @Test
    public void showsBalanceBarsAndTransactions() {
        Accounts.login("can@example.com", "secret34");
        MoneyHistoryActivity history = open();
        // The amount text stays empty until the asynchronous load fills it.
        waitFor(() -> !text(history, R.id.money_amount).isEmpty());
        assertEquals("10 TL", text(history, R.id.money_amount));
        assertEquals("10 TL", text(history, R.id.earned));
        assertEquals("0 TL", text(history, R.id.spent));
        // The string resource holds markup tags, so they are stripped with a regex to compare only
        // the visible text.
        assertEquals(history.getString(R.string.text_collect_remaining_money, "10 TL").replaceAll("<[^>]*>", ""), text(history, R.id.collect));
        // `getCreatedFromResId` shows which drawable resource the face image was set from.
        assertEquals(R.drawable.ic_money_sad, shadowOf(((ImageView) history.findViewById(R.id.face)).getDrawable()).getCreatedFromResId());
        // With 10 TL there is no excess, so the excess bar has width 0 while the main bar is 40.
        assertEquals(0, history.findViewById(R.id.bar_excess).getLayoutParams().width);
        assertEquals(40, history.findViewById(R.id.bar).getLayoutParams().width);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // Measuring and laying out the list at 480x800 makes it bind its rows, so child views
        // exist to read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getChildCount());
        assertEquals("Sign-up gift", text(list.getChildAt(0), R.id.message));
        assertEquals("2024-03-01", text(list.getChildAt(0), R.id.date));

        // The toolbar's right button opens the money info screen.
        history.findViewById(R.id.right_button).performClick();
        assertEquals(MoneyInfoActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    // job 176: usable balance -> happy face, excess bar capped
    @Test
    public void usableBalanceShowsExcess() {
        Accounts.login("ada@example.com", "secret12");
        MoneyHistoryActivity history = open();
        waitFor(() -> !text(history, R.id.money_amount).isEmpty());
        assertEquals(history.getString(R.string.text_money_can_use), text(history, R.id.collect));
        assertEquals(R.drawable.ic_money_happy, shadowOf(((ImageView) history.findViewById(R.id.face)).getDrawable()).getCreatedFromResId());
        // With a usable balance the excess bar is 60 wide, the value the test calls capped.
        assertEquals(60, history.findViewById(R.id.bar_excess).getLayoutParams().width);
    }

    // job 176: failed call -> error dialog, closes
    @Test
    public void failedCallCloses() {
        // With no login the load fails.
        Accounts.init();
        MoneyHistoryActivity history = open();
        waitFor(() -> Accounts.dialog() != null);
        Accounts.dialog().dismiss();
        waitFor(history::isFinishing);
    }
}
