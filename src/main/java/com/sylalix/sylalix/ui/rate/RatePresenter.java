package com.sylalix.sylalix.ui.rate;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Adds no methods; the activity calls submitRating through the concrete presenter type.
 */
public interface RatePresenter extends BasePresenter2<RateView> {
}
