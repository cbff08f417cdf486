/*
 * The answer of sign-in and sign-up: the signed-in user under "data", with the session's access
 * token and session id.
 */
package com.dravador.user;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName("data")
    public UserInfoDetails user;
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("session_id")
    public String authSessionId;

    public UserInfoDetails getUser() {
        return user;
    }

    /** The user's details; the same object as getUser. */
    public UserInfoDetails getInfoDetails() {
        return user;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAuthSessionId() {
        return authSessionId;
    }
}
