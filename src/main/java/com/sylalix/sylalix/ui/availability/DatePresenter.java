package com.sylalix.sylalix.ui.availability;

import com.sylalix.sylalix.core.BasePresenterContract;

/**
 * Adds nothing beyond BasePresenterContract, with the view type fixed to DateView.
 */
public interface DatePresenter extends BasePresenterContract<DateView> {
}
