/*
 * Carries a single guest id, set once in the constructor.
 */
package com.sylalix.sylalix.network.request;

public class TransferRequest {

    private String guestId;

    public TransferRequest(String guestId) {
        this.guestId = guestId;
    }
}
