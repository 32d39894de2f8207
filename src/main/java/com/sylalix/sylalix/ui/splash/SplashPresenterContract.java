/*
 * Presenter contract for the splash screen, adding nothing of its own.
 */
package com.sylalix.sylalix.ui.splash;

import com.sylalix.sylalix.core.BasePresenterContract;

interface SplashPresenterContract extends BasePresenterContract<SplashView> {
}
