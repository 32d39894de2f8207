package com.sylalix.sylalix.ui.onboarding;

import com.sylalix.sylalix.core.Presenter;

/**
 * Presenter contract for the onboarding screen. It adds nothing to Presenter.
 */
public interface OnboardingPresenterContract extends Presenter<OnboardingView> {
}
