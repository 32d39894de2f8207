package com.sylalix.sylalix.ui.autocomplete;

import com.sylalix.sylalix.core.BasePresenterContract;

/**
 * Adds no methods. Everything comes from BasePresenterContract bound to AutoCompleteView.
 */
public interface AutoCompletePresenter extends BasePresenterContract<AutoCompleteView> {
}
