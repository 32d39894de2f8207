/*
 * Presenter contract for the home screen, bound to HomeView and adding nothing to
 * BasePresenterContract.
 */
package com.sylalix.sylalix.ui.home;

import com.sylalix.sylalix.core.BasePresenterContract;

interface HomePresenter extends BasePresenterContract<HomeView> {

}
