/*
 * Holds the restaurant id, date, cover count and slot used to begin a reservation.
 */
package com.sylalix.sylalix.network.request;

public class StartReservationRequest extends BaseRequest {

    private String restaurantId;
    private String date;
    private int cover;
    private String slot;

    public StartReservationRequest(String restaurantId, String date, int cover, String slot) {
        this.restaurantId = restaurantId;
        this.date = date;
        this.cover = cover;
        this.slot = slot;
    }
}
