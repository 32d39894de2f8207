/*
 * Cancellation payload: the reservation id plus a free-text reason, both set once in the
 * constructor.
 */
package com.sylalix.sylalix.network.request;

public class CancelReservationRequest extends BaseRequest {
    private String reservationId;

    private String cancelReason;

    public CancelReservationRequest(String reservationId, String cancelReason) {
        this.reservationId = reservationId;
        this.cancelReason = cancelReason;
    }
}
