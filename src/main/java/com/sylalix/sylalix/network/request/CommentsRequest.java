/*
 * Paged comment query for one restaurant: page starts at 1, and incrementPage advances it on the
 * same instance to fetch the next page.
 */
package com.sylalix.sylalix.network.request;

public class CommentsRequest extends BaseRequest {

    private int page = 1;
    private String restaurantId;

    public CommentsRequest(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void incrementPage() {
        page++;
    }
}
