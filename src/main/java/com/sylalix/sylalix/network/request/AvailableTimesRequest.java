/*
 * Availability query for one id, date, party size and slot, all fixed at construction.
 */
package com.sylalix.sylalix.network.request;

public class AvailableTimesRequest extends BaseRequest {
    private String id;
    private String date;
    /**
     * Primitive int, so a cover count is always sent, even when it is zero.
     */
    private int cover;
    private String slot;

    public AvailableTimesRequest(String id, String date, int cover, String slot) {
        this.id = id;
        this.date = date;
        this.cover = cover;
        this.slot = slot;
    }
}
