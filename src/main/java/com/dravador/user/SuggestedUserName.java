/*
 * The usernames the server suggests for a new account from the name and email given at sign-up.
 */
package com.dravador.user;

import java.util.List;

public class SuggestedUserName {
    public List<String> data;

    public List<String> getData() {
        return data;
    }
}
