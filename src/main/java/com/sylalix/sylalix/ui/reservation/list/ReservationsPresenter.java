/*
 * Presenter contract for the reservations list that adds nothing to BasePresenterContract.
 */
package com.sylalix.sylalix.ui.reservation.list;

import com.sylalix.sylalix.core.BasePresenterContract;

interface ReservationsPresenter extends BasePresenterContract<ReservationsView> {
}
