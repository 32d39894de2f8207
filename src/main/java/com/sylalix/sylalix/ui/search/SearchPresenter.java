package com.sylalix.sylalix.ui.search;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Presenter contract for the search screen. It adds nothing beyond BasePresenter2.
 */
public interface SearchPresenter extends BasePresenter2<SearchView> {

}
