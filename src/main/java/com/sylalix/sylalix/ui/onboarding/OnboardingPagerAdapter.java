/*
 * Supplies the onboarding pages for one UserState, which fixes both the page count and the
 * fragment at each position. It keeps its own map from position to the fragment in use so that
 * notifyPageSelected, called by the activity's page listener, can tell that fragment to start its
 * animation. The map is filled in getItem and refreshed in instantiateItem, because
 * FragmentPagerAdapter reuses a fragment the FragmentManager already holds without calling
 * getItem.
 */
package com.sylalix.sylalix.ui.onboarding;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylalix.sylalix.ui.onboarding.fragments.AnimationStarter;
import com.sylalix.sylalix.ui.onboarding.fragments.OnboardingPopupFragment;
import com.sylalix.sylalix.ui.onboarding.fragments.ReservationGivesMoneyFragment;
import com.sylalix.sylalix.ui.onboarding.fragments.SylalixMoneySummaryFragment;
import com.sylalix.sylalix.ui.onboarding.fragments.SylalixSummaryFragment;

import java.util.HashMap;
import java.util.Map;

public class OnboardingPagerAdapter extends FragmentPagerAdapter {

    private UserState userState;

    /**
     * Destroyed positions hold null; entries are overwritten, not removed.
     */
    private Map<Integer, Fragment> fragments = new HashMap<>();

    public OnboardingPagerAdapter(Context context, FragmentManager fm, UserState state) {
        super(fm);
        userState = state;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may hand back a fragment restored by the FragmentManager instead of a fresh one
        // from getItem, so recording it here keeps the map on the live instance.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragments.put(position, null);
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for a position past the state's range; ViewPager asks only for positions
        // below getCount.
        Fragment fragment = null;
        // Only NEW_USER shows the Previous button on the reservation page, as it is second there;
        // the other states open on it and let it start its own animation.
        switch (userState) {
            case NEW_USER:
                switch (position) {
                    case 0:
                        fragment = SylalixSummaryFragment.newInstance(true);
                        break;
                    case 1:
                        fragment = ReservationGivesMoneyFragment.newInstance(true, false);
                        break;
                    case 2:
                        fragment = SylalixMoneySummaryFragment.newInstance(false);
                        break;
                    case 3:
                        fragment = OnboardingPopupFragment.prepareInitialState();
                        break;
                }
                break;
            case NOT_LOGGED_IN:
                switch (position) {
                    case 0:
                        fragment = ReservationGivesMoneyFragment.newInstance(false, true);
                        break;
                    case 1:
                        fragment = SylalixMoneySummaryFragment.newInstance(false);
                        break;
                    case 2:
                        fragment = OnboardingPopupFragment.prepareInitialState();
                        break;
                }
                break;
            case LOGGED_IN:
                switch (position) {
                    case 0:
                        fragment = ReservationGivesMoneyFragment.newInstance(false, true);
                        break;
                    case 1:
                        fragment = SylalixMoneySummaryFragment.newInstance(true);
                        break;
                }
                break;
        }
        fragments.put(position, fragment);
        return fragment;
    }

    public void notifyPageSelected(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment != null) {
            // Every stored fragment must implement AnimationStarter, or this cast throws.
            AnimationStarter animtionStarter = (AnimationStarter) fragment;
            animtionStarter.startAnimation();
        }
    }

    @Override
    public int getCount() {
        switch (userState) {
            case NEW_USER:
                return 4;
            case NOT_LOGGED_IN:
                return 3;
            case LOGGED_IN:
                return 2;
        }
        return 0;
    }

    public enum UserState {
        NEW_USER, NOT_LOGGED_IN, LOGGED_IN
    }
}
