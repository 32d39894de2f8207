/*
 * Shows the login popup during onboarding and pairs it with OnboardingPopupPresenter. When the
 * base class reports that the view is ready, the presenter is told it is attached. When the
 * presenter decides the popup is finished, the fragment passes that on to the host activity
 * through OnboardingNavigator. Starting the animation is left to the base class.
 */
package com.sylalix.sylalix.ui.onboarding.fragments;

import android.os.Bundle;
import android.view.View;

import com.sylalix.sylalix.ui.login.abs.AbsAnimatedLoginPopupFragment;

public class OnboardingPopupFragment extends AbsAnimatedLoginPopupFragment<OnboardingPopupPresenter>
      implements OnboardingPopupView, AnimationStarter {

    /**
     * Builds the fragment with an empty arguments Bundle, so no options are passed in.
     */
    public static OnboardingPopupFragment prepareInitialState() {
        Bundle args = new Bundle();
        OnboardingPopupFragment fragment = new OnboardingPopupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void startAnimation() {
        super.startAnimation();
    }

    @Override
    protected OnboardingPopupPresenter createPresenter() {
        return new OnboardingPopupPresenter();
    }

    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        super.onViewReady(view, savedInstanceState);
        getPresenter().onViewAttached();
    }

    /**
     * Casts the host activity, so that activity must implement OnboardingNavigator or this throws
     * ClassCastException.
     */
    @Override
    public void onPopupDismissed() {
        ((OnboardingNavigator) getActivity()).onPopupDismissed();
    }
}
