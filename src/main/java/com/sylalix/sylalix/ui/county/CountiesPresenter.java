package com.sylalix.sylalix.ui.county;

import com.sylalix.sylalix.core.BasePresenterContract;

/**
 * Presenter contract for the county screen. It adds nothing to BasePresenterContract.
 */
public interface CountiesPresenter extends BasePresenterContract<CountiesView> {
}
