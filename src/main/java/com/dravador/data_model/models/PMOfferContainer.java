/*
 * Wrapper that pairs an offer with listings meta and offer presentation data.
 */
package com.dravador.data_model.models;

import com.dravador.models.payment.OfferPresentation;

public class PMOfferContainer {
    public PMOffer data;
    public PaymentListingsMeta meta;
    public OfferPresentation presentation;
}
