/*
 * A multi-factor token as the old user API returns it: the token and its expiry as ISO text.
 * UserMFTokenConverter turns it into the session's MultiFactorToken and back.
 */
package com.dravador.user;

import com.google.gson.annotations.SerializedName;

public class UserMFToken {
    @SerializedName("mf_token")
    private String token;
    @SerializedName("expires_at")
    private String expiresAt;

    public UserMFToken(String token, String expiresAt) {
        this.token = token;
        this.expiresAt = expiresAt;
    }

    public String getToken() {
        return token;
    }

    public String getMFToken() {
        return token;
    }

    public String getExpiresAt() {
        return expiresAt;
    }
}
