package com.sylalix.sylalix.ui.reservation.list;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Ties the presenter contract to ReservationsView.
 */
interface ReservationsPresenter extends BasePresenter2<ReservationsView> {
}
