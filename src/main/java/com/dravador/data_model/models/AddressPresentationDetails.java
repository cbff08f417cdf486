/*
 * Carries a domain-support flag, read from the JSON key "ds", and an optional promo banner. The
 * text, colour and image getters each return null when the banner is absent. The image URL also
 * needs the banner's icon image to be present. clearPromoBanner drops the banner, after which all
 * of these getters return null.
 */
package com.dravador.data_model.models;

import com.google.gson.annotations.SerializedName;

public class AddressPresentationDetails {
    @SerializedName(value = "ds")
    private boolean domainSupported;
    PromoBanner pb;

    public PromoBanner getPromoBanner() {
        return pb;
    }

    public String getText() {
        return pb != null ? pb.text : null;
    }

    public String getBGColor() {
        return pb != null ? pb.bg_color : null;
    }

    public String getTextColor() {
        return pb != null ? pb.text_color : null;
    }

    public String getBGImageUrl() {
        return (pb != null && pb.icon_image != null) ? pb.icon_image.getPictureUrl() : null;
    }

    public boolean isDomainSupported() {return domainSupported;}

    public void clearPromoBanner() { pb = null;}


    class SimilarListingMeta {
        int count;
        boolean enabled;
    }
}
