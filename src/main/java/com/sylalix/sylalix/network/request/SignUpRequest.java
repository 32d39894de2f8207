/*
 * Holds the four sign-up values, set once through the constructor; the class adds no getters or
 * setters of its own.
 */
package com.sylalix.sylalix.network.request;

/**
 * Account details for the register call.
 */
public class SignUpRequest extends BaseRequest {
    private String name;
    private String surname;
    private String email;
    private String password;

    public SignUpRequest(String name, String surname, String email, String password) {
        this.name = name;
        this.surname = surname;
        this.email = email;
        this.password = password;
    }
}
