package com.sylalix.sylalix.ui.reservation.result;

import com.sylalix.sylalix.core.BasePresenterContract;

/**
 * Presenter contract for the confirmation screen; it adds nothing to BasePresenterContract.
 */
public interface ReservationCompletePresenter extends BasePresenterContract<ReservationCompleteView> {
}
