/*
 * Abstract actor contract: a name, an id, an avatar and a default avatar drawable resource id.
 */
package com.dravador.data_model.models;

public abstract class Actor {
    public abstract String getName();
    public abstract String getId();
    public abstract String getAvatar();
    public abstract int getDefaultAvatarImageId();
}
