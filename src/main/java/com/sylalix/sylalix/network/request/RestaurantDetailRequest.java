/*
 * Holds a restaurant id, with an optional date, cover count and slot, for requesting restaurant
 * details.
 */
package com.sylalix.sylalix.network.request;

public class RestaurantDetailRequest {

    private String restaurantId;
    private String date;
    private Integer cover;
    private String slot;

    public RestaurantDetailRequest(String restaurantId, String date, Integer cover, String slot) {
        this.restaurantId = restaurantId;
        this.date = date;
        this.cover = cover;
        this.slot = slot;
    }

    /**
     * Sets only the id. Date, cover and slot stay null, which is possible because cover is a boxed
     * Integer.
     */
    public RestaurantDetailRequest(String restaurantId) {
        this.restaurantId = restaurantId;
    }
}
