package com.sylalix.sylalix.ui.rate;

import com.sylalix.sylalix.core.Presenter;

/**
 * Adds no methods; the activity calls submitRating through the concrete presenter type.
 */
public interface RatePresenter extends Presenter<RateView> {
}
