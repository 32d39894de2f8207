/*
 * Menu lookup payload that names both the restaurant and the particular menu by id.
 */
package com.sylalix.sylalix.network.request;

public class MenuDetailRequest extends BaseRequest {
    private String restaurantId;
    private String restaurantMenuId;

    public MenuDetailRequest(String restaurantId, String restaurantMenuId) {
        this.restaurantId = restaurantId;
        this.restaurantMenuId = restaurantMenuId;
    }
}
