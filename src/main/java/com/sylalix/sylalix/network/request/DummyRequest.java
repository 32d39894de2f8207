/*
 * Empty placeholder payload; its single dummy field is never assigned, so it stays null.
 */
package com.sylalix.sylalix.network.request;

public class DummyRequest extends BaseRequest {
    private String dummy;

    public DummyRequest() {
    }
}
