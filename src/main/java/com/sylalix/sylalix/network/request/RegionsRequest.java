/*
 * Regions query that carries only the city id the regions belong to.
 */
package com.sylalix.sylalix.network.request;

public class RegionsRequest extends BaseRequest {

    private String cityId;

    public RegionsRequest(String cityId) {
        this.cityId = cityId;
    }
}
