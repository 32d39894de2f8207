/*
 * The screens the splash presenter can send the user to next.
 */
package com.sylalix.sylalix.ui.splash;

import com.sylalix.sylalix.core.ScreenView;

interface SplashView extends ScreenView {
    void openOnboarding();

    void openHome(String message);

    void openCitySelection();
}
