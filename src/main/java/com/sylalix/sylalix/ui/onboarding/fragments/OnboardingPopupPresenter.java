/*
 * Sends each way the login popup can end to the same view call, onPopupDismissed: a close request,
 * a sign-in result and the post-login navigation step. The host therefore handles all three in one
 * place.
 */
package com.sylalix.sylalix.ui.onboarding.fragments;

import com.sylalix.sylalix.ui.login.abs.AbsLoginPopupPresenter;

public class OnboardingPopupPresenter extends AbsLoginPopupPresenter<OnboardingPopupView>
        implements OnboardingPopupPresenterContract {

    @Override
    public void onCloseRequested() {
        getView().onPopupDismissed();
    }

    @Override
    public void onSignInResult() {
        getView().onPopupDismissed();
    }

    @Override
    protected void navigateAfterLogin() {
        getView().onPopupDismissed();
    }

    public void onViewAttached() {
        // Nothing.
    }
}
