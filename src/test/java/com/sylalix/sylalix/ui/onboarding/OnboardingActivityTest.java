/*
 * Covers onboarding: the page count for each user state, paging with the next and previous
 * buttons, the right-hand button label, and where each exit leads. The exits lead to city
 * selection, home or login. onPage finds views inside page fragments by FragmentPagerAdapter's
 * tag. tap advances the looper by one second so that delayed work runs. AppState.prefs() is read
 * and written to set or check the opened, selected-city and onboarding-completed values.
 */
package com.sylalix.sylalix.ui.onboarding;

import static com.sylalix.sylalix.AppState.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.FacebookSdk;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.AppState;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.ui.city.CitySelectionActivity;
import com.sylalix.sylalix.ui.home.HomeActivity;
import com.sylalix.sylalix.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class OnboardingActivityTest extends BackendTest {

    @Before
    public void setUp() {
        Accounts.init();
    }

    private OnboardingActivity open() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private ViewPager pager(Activity activity) {
        return activity.findViewById(R.id.viewpager);
    }

    private View onPage(OnboardingActivity activity, int page, int id) {
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page);
        return fragment.getView().findViewById(id);
    }

    private void tap(View view) {
        view.performClick();
        // idleFor moves the looper clock forward one second, so work posted with a delay of up to
        // that time also runs, not only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String rightButton(Activity activity) {
        return ((TextView) activity.findViewById(R.id.right_button)).getText().toString();
    }

    private void assertStarted(Activity activity, Class<?> expected) {
        assertEquals(expected.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // job 6
    @Test
    public void pagesFollowUserState() {
        OnboardingActivity activity = open();
        // The first launch shows four pages and leaves isOpened false.
        assertEquals(4, pager(activity).getAdapter().getCount());
        assertFalse(prefs().isOpened());
        // The third page's text1 includes 20, and the loop checks that each listed page view has
        // non-empty text.
        assertTrue(((TextView) onPage(activity, 2, R.id.text1)).getText().toString().contains("20"));
        for (int[] pageText : new int[][] {{0, R.id.title_message}, {1, R.id.text}, {2, R.id.text2}, {2, R.id.text3}}) {
            assertTrue(((TextView) onPage(activity, pageText[0], pageText[1])).length() > 0);
        }

        // A second activity opened in the same test shows only three pages.
        assertEquals(3, pager(open()).getAdapter().getCount());

        Accounts.login("ada@example.com", "secret12");
        OnboardingActivity loggedIn = open();
        // Once logged in, two pages remain, and page 1 shows the account button labelled
        // label_go_home.
        assertEquals(2, pager(loggedIn).getAdapter().getCount());
        assertEquals(View.VISIBLE, onPage(loggedIn, 1, R.id.account).getVisibility());
        assertEquals(loggedIn.getString(R.string.label_go_home), ((TextView) onPage(loggedIn, 1, R.id.account)).getText().toString());
    }

    // job 7
    @Test
    public void nextAndPreviousMovePagerAndToolbar() {
        OnboardingActivity activity = open();
        // The right button reads text_continue_as_guest on page 0, label_skip on page 1, and
        // text_continue_as_guest again on the last page.
        assertEquals(activity.getString(R.string.text_continue_as_guest), rightButton(activity));
        tap(onPage(activity, 0, R.id.next));
        assertEquals(1, pager(activity).getCurrentItem());
        assertEquals(activity.getString(R.string.label_skip), rightButton(activity));
        tap(onPage(activity, 1, R.id.previous));
        assertEquals(0, pager(activity).getCurrentItem());
        pager(activity).setCurrentItem(3);
        // Five seconds of looper time let the page change finish and the login button settle at
        // translationY 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(activity.getString(R.string.text_continue_as_guest), rightButton(activity));
        assertEquals(0f, onPage(activity, 3, R.id.login).getTranslationY(), 0.01f);
    }

    // job 8 (logged out)
    @Test
    public void skipAsGuestPicksCityThenHome() {
        OnboardingActivity activity = open();
        tap(onPage(activity, 0, R.id.next));
        // From page 1, the right button opens city selection for a result.
        tap(activity.findViewById(R.id.right_button));
        ShadowActivity.IntentForResult city = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CitySelectionActivity.class.getName(), city.intent.getComponent().getClassName());
        // RESULT_OK with an empty intent then starts home, finishes onboarding and marks it
        // completed.
        shadowOf(activity).receiveResult(city.intent, Activity.RESULT_OK, new Intent());
        assertStarted(activity, HomeActivity.class);
        assertTrue(activity.isFinishing());
        assertTrue(prefs().isOnboardingCompleted());
    }

    // job 8: city selection cancelled
    @Test
    public void cancelledCitySelectionCloses() {
        OnboardingActivity activity = open();
        tap(activity.findViewById(R.id.right_button));
        // Cancelling city selection opened from page 0 closes onboarding.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    // job 8 (logged in, account button)
    @Test
    public void accountButtonOpensHomeWhenLoggedIn() {
        prefs().setOpened(false);
        // A city is already stored, so the logged-in account button on page 1 starts HomeActivity.
        prefs().setSelectedCityId("34");
        Accounts.login("ada@example.com", "secret12");
        OnboardingActivity activity = open();
        pager(activity).setCurrentItem(1);
        tap(onPage(activity, 1, R.id.account));
        assertStarted(activity, HomeActivity.class);
    }

    // job 9 (e-mail login)
    @Test
    public void emailLoginOnLastPageGoesHome() {
        OnboardingActivity activity = open();
        pager(activity).setCurrentItem(3);
        tap(onPage(activity, 3, R.id.login));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login and the city are set before the result is delivered, so the result handler
        // sees a logged-in user with a city and starts home.
        Accounts.login("ada@example.com", "secret12");
        prefs().setSelectedCityId("34");
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, new Intent());
        assertStarted(activity, HomeActivity.class);
    }

    // job 9 (Facebook; no city chosen yet)
    @Test
    public void facebookLoginWithoutCityAsksForCity() {
        // No city is set in this test, so a Facebook login from the last page leads to city
        // selection.
        FacebookSdk.setAccount("fb-onboarding", "Oya", "Kaya", "oya@example.com", null);
        OnboardingActivity activity = open();
        pager(activity).setCurrentItem(3);
        // There is no idle after the click; the wait covers the asynchronous Facebook login.
        onPage(activity, 3, R.id.facebook).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertStarted(activity, CitySelectionActivity.class);
        assertEquals("oya@example.com", Accounts.session().getUser().getEmail());
    }
}
