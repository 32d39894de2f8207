/*
 * Callbacks the presenter uses to drive the update screen. The loading dialog and message calls it
 * also makes come from ScreenView.
 */
package com.sylalix.sylalix.ui.reservation.update;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.network.response.ReservationResponse;

import java.util.List;

public interface UpdateReservationView extends ScreenView {
    void showReservation(ReservationInfo reservationInfo);
    /**
     * Receives the reservation as well, so the view can tell which slot is the current one.
     */
    void showSlots(ReservationInfo reservationInfo, List<Slot> slots);
    void showCancellationSuccess(ReservationResponse response);
    void highlightSlot(Slot slot);
    void navigateToHome(ReservationResponse response);

    void showSlotMessage(Slot slot);
}
