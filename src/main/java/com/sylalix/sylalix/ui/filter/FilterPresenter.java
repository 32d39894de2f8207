package com.sylalix.sylalix.ui.filter;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Presenter contract for the filter screen. It adds nothing beyond BasePresenter2 bound to
 * FilterView.
 */
public interface FilterPresenter extends BasePresenter2<FilterView> {
}
