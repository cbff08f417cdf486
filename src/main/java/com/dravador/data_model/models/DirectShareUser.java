/*
 * Pairs a user reference with whether it sits in a source list and at what index. getUserId
 * returns null when no user is set.
 */
package com.dravador.data_model.models;

import com.dravador.data_model.models.inner_models.UserReference;

public class DirectShareUser {
    public UserReference user;
    public boolean inSourceList = false;
    public int indexInSourceList;
    public String getUserId() {
        return user != null ? user.getUserId() : null;
    }
    public UserReference getUserReference() {
        return user;
    }
}
