package com.sylalix.sylalix.ui.onboarding;

import com.sylalix.sylalix.core.BasePresenterContract;

/**
 * Presenter contract for the onboarding screen. It adds nothing to BasePresenterContract.
 */
public interface OnboardingPresenterContract extends BasePresenterContract<OnboardingView> {
}
