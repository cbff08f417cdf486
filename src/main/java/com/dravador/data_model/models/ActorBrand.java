/*
 * Presents the first brand in its data list as an actor, with the brands icon as its default
 * avatar. The id is always null. Every other getter reads index zero, so an empty list throws.
 */
package com.dravador.data_model.models;

import com.dravador.app.R;

import java.util.List;

public class ActorBrand extends Actor {

    List<Brand> data;

    @Override
    public String getName() {
        return  data.get(0).getBrandCanonicalName();
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getAvatar() {
        return data.get(0).getBrandLogoThumbnail();
    }

    public int getDefaultAvatarImageId() {
        return R.drawable.icon_brands;
    }
}
