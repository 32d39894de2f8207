/*
 * Holds the restaurant id, date, slot and cover count used to check a restaurant's availability,
 * all set once in the constructor.
 */
package com.sylalix.sylalix.network.request;

public class RestaurantAvailabilityRequest {

    private String restaurantId;
    private String date;
    private String slot;
    private int cover;

    public RestaurantAvailabilityRequest(String restaurantId, String date, String slot, int cover) {
        this.restaurantId = restaurantId;
        this.date = date;
        this.slot = slot;
        this.cover = cover;
    }
}
