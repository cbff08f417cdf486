/*
 * Wraps an optional PromoBanner and exposes its text, colours and image URL, each getter returning
 * null when no banner is present.
 */
package com.dravador.data_model.models.inner_models;

import com.dravador.data_model.models.PromoBanner;

public class UserInfoPresentation {

    // Field name is the JSON key read by Gson
    PromoBanner ib;

    /**
     * Leaves the banner null, so every getter returns null until it is set.
     */
    public UserInfoPresentation() {
    }

    public UserInfoPresentation(PromoBanner ib) {
        this.ib = ib;
    }

    public PromoBanner getClosetBanner() {
        return this.ib;
    }

    public String getText() {
        String promoText = null;
        if (this.ib != null)
            promoText = ib.text;
        return promoText;
    }

    public String getBGColor() {
        String bgColor = null;
        if (this.ib != null)
            bgColor = ib.bg_color;
        return bgColor;
    }

    public String getTextColor() {
        String textColor = null;
        if (this.ib != null)
            textColor = ib.text_color;
        return textColor;
    }

    public String getBGImageUrl() {
        String bgImageUrl = null;
        // Both checks are needed: a banner can exist without an icon image, and calling
        // getPictureUrl on a null icon would throw.
        if (this.ib != null && this.ib.icon_image != null)
            bgImageUrl = ib.icon_image.getPictureUrl();
        return bgImageUrl;
    }
}
