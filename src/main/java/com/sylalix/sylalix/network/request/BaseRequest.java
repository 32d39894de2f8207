/*
 * Common supertype for most request payloads here; it carries no fields of its own.
 */
package com.sylalix.sylalix.network.request;

public abstract class BaseRequest {
    public BaseRequest() {
    }
}
