package com.sylalix.sylalix.ui.availability;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Adds nothing beyond BasePresenter2, with the view type fixed to DateView.
 */
public interface DatePresenter extends BasePresenter2<DateView> {
}
