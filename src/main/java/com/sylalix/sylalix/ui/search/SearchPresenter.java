package com.sylalix.sylalix.ui.search;

import com.sylalix.sylalix.core.BasePresenterContract;

/**
 * Presenter contract for the search screen. It adds nothing beyond BasePresenterContract.
 */
public interface SearchPresenter extends BasePresenterContract<SearchView> {

}
