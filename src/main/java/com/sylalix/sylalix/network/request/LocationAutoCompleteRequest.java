/*
 * Location autocomplete payload pairing a city id with the search text, both fixed at
 * construction.
 */
package com.sylalix.sylalix.network.request;

public class LocationAutoCompleteRequest extends BaseRequest {
    private String cityId;
    private String searchText;

    public LocationAutoCompleteRequest(String cityId, String searchText) {
        this.cityId = cityId;
        this.searchText = searchText;
    }
}
