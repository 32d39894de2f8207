/*
 * Presenter for the county screen; adds nothing to BasePresenter's behaviour.
 */
package com.sylalix.sylalix.ui.county;

import com.sylalix.sylalix.core.BasePresenter;

public class CountiesPresenterImpl extends BasePresenter<CountiesView> implements CountiesPresenter {
}
