package com.dravador.data_model.models;

/**
 * Simple model object to keep track of what permissions a user has granted our app on various 3rd party services.
 */

public class ExternalPermissions {

    public int user_friends;
    public int email;
    public int public_profile;
    public int publish_actions;

    /**
     * Every permission starts at 0 until it is set. The values are ints, not booleans.
     */
    public ExternalPermissions() {
        this.user_friends = 0;
        this.email = 0;
        this.public_profile = 0;
        this.publish_actions = 0;
    }

}
