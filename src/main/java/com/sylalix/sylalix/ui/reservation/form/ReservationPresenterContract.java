package com.sylalix.sylalix.ui.reservation.form;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Ties the reservation presenter to ReservationView and adds no methods.
 */
public interface ReservationPresenterContract extends BasePresenter2<ReservationView> {
}
