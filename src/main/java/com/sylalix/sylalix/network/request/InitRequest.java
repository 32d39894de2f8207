/*
 * Startup payload holding a push token and an optional version string.
 */
package com.sylalix.sylalix.network.request;

public class InitRequest extends BaseRequest {

    private String pushToken;
    private String version;

    public InitRequest(String pushToken, String version) {
        this.pushToken = pushToken;
        this.version = version;
    }

    /**
     * Leaves version null, so only the push token carries a value.
     */
    public InitRequest(String pushToken) {
        this.pushToken = pushToken;
    }
}
