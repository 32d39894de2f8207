/*
 * Carries only a city id and, unlike most requests here, does not extend BaseRequest.
 */
package com.sylalix.sylalix.network.request;

public class ContactRequest {

    private String cityId;

    public ContactRequest(String cityId) {
        this.cityId = cityId;
    }
}
