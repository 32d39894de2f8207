/*
 * Hosts the onboarding pager and hands every exit action to OnboardingPresenter. onCreate asks the
 * presenter to initialize, and the presenter calls back setupPager. setupPager turns three
 * booleans into a UserState, builds the adapter and sends each page change to both the toolbar
 * logic here and the adapter's animation trigger. Toolbar buttons, fragment callbacks through
 * OnboardingNavigator and the city-selection result all end in presenter calls, which answer with
 * showCitySelection or openHome.
 */
package com.sylalix.sylalix.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.ui.city.CitySelectionActivity;
import com.sylalix.sylalix.ui.home.HomeActivity;
import com.sylalix.sylalix.ui.onboarding.fragments.OnboardingNavigator;

import me.relex.circleindicator.CircleIndicator;

public class OnboardingActivity extends ToolbarActivity<OnboardingPresenter> implements
        OnboardingView,
        OnboardingNavigator {


    ViewPager viewPager;

    CircleIndicator indicator;

    /**
     * Set only in setupPager, so onPageSelected must not run before it; it fixes both the page
     * list and the toolbar for each page.
     */
    OnboardingPagerAdapter.UserState userState;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_onboarding;
    }

    @Override
    public String getScreenName() {
        return "Onboarding";
    }

    private void setupNavigation() {
        // Guest button only, with no left icon; used on the last page of a flow, where Skip is no
        // longer offered.
        configureToolbar(null, null, getString(R.string.text_continue_as_guest), v -> getPresenter().onGuestClicked());
    }

    private void showCloseAndGuestToolbar() {
        configureToolbar(R.drawable.ic_close, v -> getPresenter().onGuestClicked(), null, getString(R.string.text_continue_as_guest), v -> getPresenter().onGuestClicked());
    }

    public static Intent createIntent(Context context) {
        Bundle extras = new Bundle();
        Intent intent = new Intent(context, OnboardingActivity.class);
        intent.putExtras(extras);
        return intent;
    }

    private void showSkipToolbar(boolean showClose) {
        // The close icon, when shown, routes as a guest, while the right-hand Skip label calls
        // onSkipClicked.
        configureToolbar(showClose ? R.drawable.ic_close : null, v -> getPresenter().onGuestClicked(), null, getString(R.string.label_skip), v -> getPresenter().onSkipClicked());
    }

    @Override
    public void startAnimation() {
        // Called by a page through OnboardingNavigator; nothing animates here, control goes to the
        // presenter's routing.
        getPresenter().onContinueClicked();
    }

    @Override
    public void onFragmentReady() {
        // Steps the pager back one page, which a page's Previous button triggers; on page 0
        // ViewPager clamps the index, so nothing moves.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    // Toolbar actions depend on the selected page and on the user's state
    protected void onPageSelected(int position) {
        // Example: NOT_LOGGED_IN has three pages, so page 0 shows close plus Skip, page 1 Skip
        // only and page 2 the guest button; LOGGED_IN has only two pages, so case 2 has no entry
        // for it.
        switch (position) {
            case 0:
                switch (userState) {
                    case NEW_USER:
                        showCloseAndGuestToolbar();
                        break;
                    case NOT_LOGGED_IN:
                        showSkipToolbar(true);
                        break;
                    case LOGGED_IN:
                        showSkipToolbar(true);
                        break;
                }
                break;
            case 1:
                switch (userState) {
                    case NEW_USER:
                        showSkipToolbar(false);
                        break;
                    case NOT_LOGGED_IN:
                        showSkipToolbar(false);
                        break;
                    case LOGGED_IN:
                        showSkipToolbar(false);
                        break;
                }
                break;
            case 2:
                switch (userState) {
                    case NEW_USER:
                        showSkipToolbar(false);
                        break;
                    case NOT_LOGGED_IN:
                        setupNavigation();
                        break;
                }
                break;
            case 3:
                switch (userState) {
                    case NEW_USER:
                        setupNavigation();
                        break;
                }
                break;
        }
    }

    @Override
    public void onPopupDismissed() {
        getPresenter().onLoginClicked();
    }

    @Override
    public void showCitySelection() {
        // Request code 2 is the one onActivityResult matches.
        startActivityForResult(CitySelectionActivity.createIntent(this, false, null, true), 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked city leads through onCitySelected to home; cancelling city selection closes
        // onboarding as well instead of returning to the pager.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                getPresenter().onCitySelected();
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == 2) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupPager, called back from here, uses viewPager and indicator, so they must already be
        // bound when this runs.
        getPresenter().initialize();
    }


    @Override
    public void onNextClicked() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    @Override
    public void openHome() {
        startActivity(HomeActivity.createIntent(this));
        // Finishing keeps Back on the home screen from returning to onboarding.
        finish();
    }

    @Override
    protected OnboardingPresenter createPresenter() {
        return new OnboardingPresenter();
    }

    @Override
    public void setupPager(boolean isNewUser, boolean wasUserLoggedIn, boolean isUserLoggedIn) {
        // A new user gets NEW_USER whatever the login state; otherwise login decides, so (false,
        // any, true) gives LOGGED_IN with two pages.
        if (isNewUser) {
            userState = OnboardingPagerAdapter.UserState.NEW_USER;
        } else if (isUserLoggedIn) {
            userState = OnboardingPagerAdapter.UserState.LOGGED_IN;
        } else {
            userState = OnboardingPagerAdapter.UserState.NOT_LOGGED_IN;
        }
        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(this, getSupportFragmentManager(), userState);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                OnboardingActivity.this.onPageSelected(position);
                adapter.notifyPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // No flow has more than four pages, so three on each side keeps every page alive from any
        // position and a started animation is not torn down by scrolling.
        viewPager.setOffscreenPageLimit(3);
        indicator.setViewPager(viewPager);
        // ViewPager reports no selection for its first page, so page 0's toolbar is set by hand;
        // the adapter is not notified here, so page 0's animation is not started from this call.
        onPageSelected(0);
    }
}
