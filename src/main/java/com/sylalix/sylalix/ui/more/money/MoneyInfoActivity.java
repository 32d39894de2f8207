/*
 * Shows the money info screen as a swipeable pager that reuses the onboarding layout and adapter.
 * onCreate asks the presenter for the login state, and the presenter calls back into setupPager to
 * build the adapter and the page listener. Each page change updates the toolbar action through
 * onPageChanged. Every toolbar or navigator action that ends the flow goes through the presenter,
 * which closes the screen. Navigator callbacks from the pages move the pager one step forward or
 * back.
 */
package com.sylalix.sylalix.ui.more.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.ui.onboarding.OnboardingPagerAdapter;
import com.sylalix.sylalix.ui.onboarding.OnboardingPagerAdapter.UserState;
import com.sylalix.sylalix.ui.onboarding.fragments.OnboardingNavigator;

import me.relex.circleindicator.CircleIndicator;

public class MoneyInfoActivity extends ToolbarActivity<MoneyInfoPresenter> implements MoneyInfoView, OnboardingNavigator {

    /**
     * Set in setupPager and read by onPageChanged; it must be set before the first page change is
     * handled.
     */
    UserState loginState;

    CircleIndicator indicator;


    ViewPager viewPager;

    private void setupNavigation() {
        configureToolbar(null, null, getString(R.string.text_continue_as_guest), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().onGuestContinue();

            }
        });

    }

    public static Intent newIntent(Context context) {
        Bundle args = new Bundle();
        Intent intent = new Intent(context, MoneyInfoActivity.class);
        intent.putExtras(args);
        return intent;
    }

    @Override
    protected MoneyInfoPresenter createPresenter() {
        return new MoneyInfoPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_onboarding;
    }

    @Override
    public String getScreenName() {
        return "What is Sylalix Money";
    }

    private void showSkipButton(boolean b) {
        configureToolbar((b ? R.drawable.ic_close : null), null, getString(R.string.label_skip), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().onSkipRequested();

            }
        });

    }

    @Override
    public void startAnimation() {
        getPresenter().onSkipAction();
    }

    @Override
    public void onPopupDismissed() {
        getPresenter().onCloseClicked();
    }

    @Override
    public void onFragmentReady() {
        // Moves one page back; ViewPager clamps the index, so on the first page it stays put.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }


    @Override
    public void onNextClicked() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Triggers setupPager through the presenter with the current login state.
        getPresenter().refreshLoginState();
    }

    // Updates the toolbar actions for the selected page
    protected void onPageChanged(int i) {
        // Page 0 shows a close icon with the skip label, and page 1 shows the skip label without
        // an icon. On page 2 a guest gets a continue-as-guest action, while a logged-in user keeps
        // page 1's toolbar. Any other index changes nothing.
        switch (i) {
            case 0: {
                switch (loginState) {
                    case LOGGED_IN:
                    case NOT_LOGGED_IN:
                        showSkipButton(true);
                        break;
                }
                break;
            }
            case 1: {
                switch (loginState) {
                    case LOGGED_IN:
                    case NOT_LOGGED_IN:
                        showSkipButton(false);
                        break;
                }
                break;
            }
            case 2: {
                switch (loginState) {
                    case NOT_LOGGED_IN:
                        setupNavigation();
                        break;
                    case LOGGED_IN:
                        break;
                }
                break;
            }
        }
    }

    @Override
    public void setupPager(boolean loggedIn) {
        if (loggedIn) loginState = UserState.LOGGED_IN;
        else loginState = UserState.NOT_LOGGED_IN;

        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(this, getSupportFragmentManager(), loginState);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                onPageChanged(i);
                // The toolbar is updated first, then the adapter is told which page is now
                // selected.
                adapter.notifyPageSelected(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Keeps up to three pages on each side of the current one alive, so moving among the first
        // four pages does not recreate their fragments.
        viewPager.setOffscreenPageLimit(3);
        indicator.setViewPager(viewPager);
        // onPageSelected does not fire for the initial page, so the toolbar for page 0 is set
        // here.
        onPageChanged(0);
    }

}
