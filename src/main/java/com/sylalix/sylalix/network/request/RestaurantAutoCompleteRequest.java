/*
 * Holds a city id and the search text for a restaurant autocomplete lookup.
 */
package com.sylalix.sylalix.network.request;

public class RestaurantAutoCompleteRequest {

    private String cityId;
    private String searchText;

    public RestaurantAutoCompleteRequest(String cityId, String searchText) {
        this.cityId = cityId;
        this.searchText = searchText;
    }
}
