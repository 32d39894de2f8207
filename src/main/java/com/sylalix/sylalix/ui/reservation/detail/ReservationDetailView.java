/*
 * Callbacks the reservation detail presenter drives, added to the shared restaurant detail view.
 * They show the loaded reservation, open the update screen and display early restaurant data.
 */
package com.sylalix.sylalix.ui.reservation.detail;

import com.sylalix.sylalix.model.Reservation;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.network.response.ReservationDetailResponse;
import com.sylalix.sylalix.ui.detail.abs.RestaurantDetailView;

public interface ReservationDetailView extends RestaurantDetailView {
    /**
     * Receives both the whole response, for the restaurant sections, and the reservation itself,
     * for the summary; the flag controls whether change is offered.
     */
    void showReservation(ReservationDetailResponse response, Reservation reservation, boolean isPastReservations);

    void openUpdate(ReservationInfo reservation);

    /**
     * Used before the detail request finishes to show the restaurant data that came with the
     * passed-in reservation.
     */
    void showRestaurantInfo(RestaurantInfo restaurant);
}
