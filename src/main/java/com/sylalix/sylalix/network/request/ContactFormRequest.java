package com.sylalix.sylalix.network.request;

/**
 * Contact form body. The phone travels as two flat fields, countryCode and number.
 */
public class ContactFormRequest extends BaseRequest {
    private String name;
    private String surname;
    private String countryCode;
    private String number;
    private String email;
    private String note;

    public ContactFormRequest(String name, String surname, String countryCode, String number, String email, String note) {
        this.name = name;
        this.surname = surname;
        this.countryCode = countryCode;
        this.number = number;
        this.email = email;
        this.note = note;
    }
}
