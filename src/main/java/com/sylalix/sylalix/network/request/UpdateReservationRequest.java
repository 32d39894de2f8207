/*
 * Holds the id of an existing reservation and the new slot to apply to it.
 */
package com.sylalix.sylalix.network.request;

public class UpdateReservationRequest extends BaseRequest {

    private String reservationId;
    private String slot;

    public UpdateReservationRequest(String reservationId, String slot) {
        this.reservationId = reservationId;
        this.slot = slot;
    }
}
