package com.sylalix.sylalix.ui.onboarding.fragments;

import com.sylalix.sylalix.ui.login.abs.LoginPopupView;

/**
 * View contract for the popup fragment in charge to login users from the onboarding process.
 */

interface OnboardingPopupView extends LoginPopupView {
    /**
     * The presenter calls this on close, on a sign-in result and after login.
     */
    void onPopupDismissed();
}
