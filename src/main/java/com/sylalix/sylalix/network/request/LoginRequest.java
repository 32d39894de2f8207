package com.sylalix.sylalix.network.request;

/**
 * E-mail and password for the login call.
 */
public class LoginRequest extends BaseRequest {
    private String email;
    private String password;

    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
