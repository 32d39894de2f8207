package com.sylalix.sylalix.ui.autocomplete;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Adds no methods. Everything comes from BasePresenter2 bound to AutoCompleteView.
 */
public interface AutoCompletePresenter extends BasePresenter2<AutoCompleteView> {
}
