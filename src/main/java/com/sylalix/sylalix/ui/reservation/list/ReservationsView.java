/*
 * Callbacks the presenter uses to drive the reservations screen: loading, content and a single-row
 * refresh.
 */
package com.sylalix.sylalix.ui.reservation.list;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.ReservationInfo;

import java.util.List;

interface ReservationsView extends ScreenView {
    void showReservations(List<ReservationInfo> upcomingReservations, List<ReservationInfo> pastReservations,
                          boolean loggedIn);

    void onItemChanged(int position);

    void showLoading();
}
