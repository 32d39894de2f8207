/*
 * Contract for the reservation form presenter, typed to ReservationView.
 */
package com.sylalix.sylalix.ui.reservation.form;

import com.sylalix.sylalix.core.BasePresenterContract;

public interface ReservationPresenterContract extends BasePresenterContract<ReservationView> {
}
