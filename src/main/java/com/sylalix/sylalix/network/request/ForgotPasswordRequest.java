/*
 * Password-reset payload that carries only an email address.
 */
package com.sylalix.sylalix.network.request;

public class ForgotPasswordRequest extends BaseRequest {
    private String email;

    public ForgotPasswordRequest(String email) {
        this.email = email;
    }
}
