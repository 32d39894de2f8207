package com.sylalix.sylalix.ui.county;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Presenter contract for the county screen. It adds nothing to BasePresenter2.
 */
public interface CountiesPresenter extends BasePresenter2<CountiesView> {
}
