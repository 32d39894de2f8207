package com.sylalix.sylalix.ui.onboarding.fragments;

import com.sylalix.sylalix.ui.login.abs.LoginPopupPresenter;

/**
 * Presenter contract for the fragment in charge of showing the login popup.
 */
interface OnboardingPopupPresenterContract extends LoginPopupPresenter<OnboardingPopupView> {
}
