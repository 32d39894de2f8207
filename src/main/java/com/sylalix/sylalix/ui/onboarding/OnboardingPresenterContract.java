package com.sylalix.sylalix.ui.onboarding;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Presenter contract for the onboarding screen. It adds nothing to BasePresenter2.
 */
public interface OnboardingPresenterContract extends BasePresenter2<OnboardingView> {
}
