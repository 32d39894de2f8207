/*
 * Home screen query that carries only a city id.
 */
package com.sylalix.sylalix.network.request;

public class HomeRequest extends BaseRequest {
    private String cityId;

    public HomeRequest(String cityId) {
        this.cityId = cityId;
    }
}
