/*
 * Adds one package-visible reason string to listing details, read through a single getter.
 */
package com.dravador.data_model.models;

public class ListingDetailsModeration extends ListingDetails {
    String moderation_reason;

    public String getModerationReason() {
        return moderation_reason;
    }
}
