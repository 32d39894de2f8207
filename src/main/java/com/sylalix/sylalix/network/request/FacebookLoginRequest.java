/*
 * Payload for signing in with Facebook, carrying profile fields together with the Facebook user id
 * and access token.
 */
package com.sylalix.sylalix.network.request;

public class FacebookLoginRequest extends BaseRequest {
    private String name;
    private String surname;
    private String facebookUserId;
    private String accessToken;
    private String email;
    private String photoUrl;

    public FacebookLoginRequest(String name, String surname, String facebookUserId, String accessToken, String email, String photoUrl) {
        this.name = name;
        this.surname = surname;
        this.facebookUserId = facebookUserId;
        // The token is stored as given and is not checked or transformed here.
        this.accessToken = accessToken;
        this.email = email;
        this.photoUrl = photoUrl;
    }
}
