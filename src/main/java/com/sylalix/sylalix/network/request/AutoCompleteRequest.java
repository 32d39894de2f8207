/*
 * Autocomplete payload pairing a city id with the typed search term.
 */
package com.sylalix.sylalix.network.request;

public class AutoCompleteRequest extends BaseRequest {
    private String cityId;
    private String term;

    public AutoCompleteRequest(String cityId, String term) {
        this.cityId = cityId;
        this.term = term;
    }
}
