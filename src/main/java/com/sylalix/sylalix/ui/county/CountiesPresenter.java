package com.sylalix.sylalix.ui.county;

import com.sylalix.sylalix.core.Presenter;

/**
 * Presenter contract for the county screen. It adds nothing to Presenter.
 */
public interface CountiesPresenter extends Presenter<CountiesView> {
}
