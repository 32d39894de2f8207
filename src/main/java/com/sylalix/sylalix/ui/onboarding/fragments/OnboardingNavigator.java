/*
 * Lists the calls an onboarding screen makes to its host: start an animation, report readiness,
 * report that the popup was dismissed, and advance to the next step.
 */
package com.sylalix.sylalix.ui.onboarding.fragments;

public interface OnboardingNavigator {
    void startAnimation();
    void onFragmentReady();
    void onPopupDismissed();
    void onNextClicked();
}
