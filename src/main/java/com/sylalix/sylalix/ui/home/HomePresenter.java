package com.sylalix.sylalix.ui.home;

import com.sylalix.sylalix.core.Presenter;

/**
 * Adds no methods beyond the base presenter contract.
 */
interface HomePresenter extends Presenter<HomeView> {

}
