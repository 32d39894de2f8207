/*
 * Presenter contract for the rate screen; it adds nothing to the base contract.
 */
package com.sylalix.sylalix.ui.rate;

import com.sylalix.sylalix.core.BasePresenterContract;

public interface RatePresenter extends BasePresenterContract<RateView> {
}
