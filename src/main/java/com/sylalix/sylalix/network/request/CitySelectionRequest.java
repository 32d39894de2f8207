/*
 * Payload naming a city and a region together, both given as string ids.
 */
package com.sylalix.sylalix.network.request;

public class CitySelectionRequest extends BaseRequest {
    private String cityId;
    private String regionId;

    public CitySelectionRequest(String cityId, String regionId) {
        this.cityId = cityId;
        this.regionId = regionId;
    }
}
