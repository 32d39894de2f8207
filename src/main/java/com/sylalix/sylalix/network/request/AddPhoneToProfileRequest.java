/*
 * Payload that identifies a reservation by its id alone.
 */
package com.sylalix.sylalix.network.request;

public class AddPhoneToProfileRequest extends BaseRequest {
    private String reservationId;

    public AddPhoneToProfileRequest(String reservationId) {
        this.reservationId = reservationId;
    }
}
