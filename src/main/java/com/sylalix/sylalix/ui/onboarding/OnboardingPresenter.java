/*
 * Decides where onboarding leads. initialize reads stored flags and login state to configure the
 * pager, and every exit action funnels into one routing step. That step marks onboarding done,
 * then opens home only when a stored token maps to a known user and a city is already chosen;
 * otherwise it asks for city selection, whose success returns through onCitySelected.
 */
package com.sylalix.sylalix.ui.onboarding;

import android.text.TextUtils;

import com.sylalix.sylalix.core.BasePresenter;

class OnboardingPresenter extends BasePresenter<OnboardingView> implements OnboardingPresenterContract {

    private void routeByLoginState() {
        preferences.setOnboardingRequired(false);
        preferences.setOnboardingCompleted(true);
        String authToken = preferences.getUserToken();

        if (!TextUtils.isEmpty(authToken)) {
            if (sessionManager.findUserByToken(authToken) == null || TextUtils.isEmpty(preferences.getSelectedCityId())) {
                getView().showCitySelection();
            } else {
                getView().openHome();
            }
        } else {
            getView().showCitySelection();
        }
    }

    public void onLoginClicked() {
        routeByLoginState();
    }

    public void onContinueClicked() {
        routeByLoginState();
    }

    public void onCitySelected() {
        getView().openHome();
    }

    public void onGuestClicked() {
        routeByLoginState();
    }

    public void initialize() {
        boolean isNewUser = preferences.isOpened();
        boolean isReturningUser = preferences.isRezMoneyShown();
        getView().setupPager(isNewUser, isReturningUser, sessionManager.isLoggedIn());
        // The flags are read before being reset, so this launch still sees its first-run state and
        // the next launch does not.
        preferences.setOpened(false);
        preferences.markRezMoneyShown();
    }

    public void onSkipClicked() {
        routeByLoginState();
    }
}
