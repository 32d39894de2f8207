package com.sylalix.sylalix.ui.home;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Adds no methods beyond the base presenter contract.
 */
interface HomePresenter extends BasePresenter2<HomeView> {

}
