package com.sylalix.sylalix.ui.splash;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Presenter contract for the splash screen. It adds nothing beyond the base.
 */
interface SplashPresenterContract extends BasePresenter2<SplashView> {
}
