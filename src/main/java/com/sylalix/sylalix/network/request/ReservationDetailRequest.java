/*
 * Detail query for a single reservation, identified by its string id.
 */
package com.sylalix.sylalix.network.request;

public class ReservationDetailRequest extends BaseRequest {

    private String reservationId;

    public ReservationDetailRequest(String reservationId) {
        this.reservationId = reservationId;
    }
}
