/*
 * Tests the money-info pager. A guest sees three pages ending with a login page, and a logged-in
 * user sees two. The indicator has one child per page. The right-hand button's label and action
 * change with the current page. Pages are reached through the tags FragmentPagerAdapter gives its
 * fragments, and every tap idles the main looper so page changes and finishing take effect before
 * the checks.
 */
package com.sylalix.sylalix.ui.more.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.ui.onboarding.fragments.OnboardingPopupFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MoneyInfoActivityTest extends BackendTest {

    private static MoneyInfoActivity open() {
        // visible() plus idling makes the pager create its page fragments and their views before
        // page() looks them up.
        MoneyInfoActivity info = Robolectric.buildActivity(MoneyInfoActivity.class,
                MoneyInfoActivity.newIntent(RuntimeEnvironment.getApplication())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return info;
    }

    private static View page(MoneyInfoActivity info, int position) {
        // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>; a page
        // the pager has not created yet is not found.
        return info.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rightButton(Activity activity) {
        return ((TextView) activity.findViewById(R.id.right_button)).getText().toString();
    }

    // jobs 173, 174, 175 for a guest
    @Test
    public void guestPagesEndWithLoginPage() {
        Accounts.init();
        MoneyInfoActivity info = open();
        ViewPager pager = info.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) info.findViewById(R.id.indicator)).getChildCount());
        // The label reads label_skip on pages 0 and 1 and text_continue_as_guest on the last page,
        // and it follows the current item even when that is set directly.
        assertEquals(info.getString(R.string.label_skip), rightButton(info));
        tap(page(info, 0).findViewById(R.id.next));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(info.getString(R.string.label_skip), rightButton(info));
        tap(page(info, 1).findViewById(R.id.next));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(info.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":2") instanceof OnboardingPopupFragment);
        assertEquals(info.getString(R.string.text_continue_as_guest), rightButton(info));
        pager.setCurrentItem(1);
        assertEquals(info.getString(R.string.label_skip), rightButton(info));
        pager.setCurrentItem(2);
        // On the last page, the right button closes the screen.
        tap(info.findViewById(R.id.right_button));
        assertTrue(info.isFinishing());
    }

    // job 175: the login page ends (login done) -> closes; Skip closes
    @Test
    public void loginPageEndAndSkipClose() {
        Accounts.init();
        MoneyInfoActivity info = open();
        ((ViewPager) info.findViewById(R.id.viewpager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The login button on page 2 starts a login screen, and the info screen stays open until a
        // RESULT_OK comes back.
        tap(page(info, 2).findViewById(R.id.login));
        Intent login = shadowOf(info).getNextStartedActivity();
        assertFalse(info.isFinishing());
        shadowOf(info).receiveResult(login, Activity.RESULT_OK, null);
        assertTrue(info.isFinishing());

        // A second screen checks that the right button closes it from the first page too.
        MoneyInfoActivity skipped = open();
        tap(skipped.findViewById(R.id.right_button));
        assertTrue(skipped.isFinishing());
    }

    // jobs 173, 175 logged in: two pages, the account button closes
    @Test
    public void loggedInPagesAndAccountButton() {
        Accounts.login("can@example.com", "secret34");
        MoneyInfoActivity info = open();
        ViewPager pager = info.findViewById(R.id.viewpager);
        // When logged in, the login page is dropped and two pages remain.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) info.findViewById(R.id.indicator)).getChildCount());
        tap(page(info, 0).findViewById(R.id.next));
        assertEquals(1, pager.getCurrentItem());
        // The account button on the second page closes the screen.
        tap(page(info, 1).findViewById(R.id.account));
        assertTrue(info.isFinishing());
    }
}
