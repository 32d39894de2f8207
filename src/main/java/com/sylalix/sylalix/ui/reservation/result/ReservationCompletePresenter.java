package com.sylalix.sylalix.ui.reservation.result;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Presenter contract for the confirmation screen; it adds nothing to BasePresenter2.
 */
public interface ReservationCompletePresenter extends BasePresenter2<ReservationCompleteView> {
}
