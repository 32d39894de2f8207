/*
 * Callbacks the presenter uses to build the pager and to leave onboarding for city selection or
 * home.
 */
package com.sylalix.sylalix.ui.onboarding;

import com.sylalix.sylalix.core.ScreenView;

public interface OnboardingView extends ScreenView {
    void setupPager(boolean isNewUser, boolean returningUser, boolean isUserLoggedIn);
    void showCitySelection();
    void openHome();
}
