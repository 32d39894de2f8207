/*
 * Payload for posting a restaurant review: comment text, reviewer name and four integer scores,
 * optionally tied to a reservation. There are no setters, so every value is fixed at construction.
 */
package com.sylalix.sylalix.network.request;

public class AddCommentRequest extends BaseRequest {
    private String restaurantId;
    private String text;
    private String name;
    private String surname;
    private int ambiance;
    private int service;
    private int taste;
    private int price;
    /**
     * Boxed, unlike the scores, so a caller may pass null here, while the four int scores always
     * carry a value.
     */
    private Integer reservation;
    private String reservationId;

    public AddCommentRequest(String restaurantId, String text, String name, String surname, int ambiance, int service, int taste, int price, Integer reservation, String reservationId) {
        this.restaurantId = restaurantId;
        this.text = text;
        this.name = name;
        this.surname = surname;
        this.ambiance = ambiance;
        this.service = service;
        this.taste = taste;
        this.price = price;
        this.reservation = reservation;
        this.reservationId = reservationId;
    }
}
