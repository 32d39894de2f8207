/*
 * Carries the id of the restaurant to save as a favourite.
 */
package com.sylalix.sylalix.network.request;

public class SaveFavouriteRequest extends BaseRequest {

    private String restaurantId;

    public SaveFavouriteRequest(String restaurantId) {
        this.restaurantId = restaurantId;
    }
}
