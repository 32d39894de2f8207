/*
 * Service rating payload: an int point score with an optional text note.
 */
package com.sylalix.sylalix.network.request;

public class RateRequest extends BaseRequest {
    private int point;
    private String note;

    public RateRequest(int point, String note) {
        this.point = point;
        this.note = note;
    }
}
