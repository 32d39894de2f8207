/*
 * Presenter contract for the reservation detail screen; it narrows the shared restaurant detail
 * presenter to this screen's view.
 */
package com.sylalix.sylalix.ui.reservation.detail;

import com.sylalix.sylalix.ui.detail.abs.RestaurantDetailPresenter;

public interface ReservationDetailPresenter extends RestaurantDetailPresenter<ReservationDetailView> {
}
