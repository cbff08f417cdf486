/*
 * Holds a user's identifiers and names. picture_url is private and reachable only through
 * getAvataar.
 */
package com.dravador.data_model.models.inner_models;

public class Host {
    public String username;
    public String id;
    public String display_handle;
    public String full_name;
    public String fb_user_id;
    private String picture_url;

    public String getId() { return id; }

    public String getUsername() { return username; }

    /**
     * Returns picture_url as stored, so the result is null exactly when the field is null.
     */
    public String getAvataar() {
        if (picture_url == null) {
            return null;
        } else {
            return picture_url;
        }
    }
}
