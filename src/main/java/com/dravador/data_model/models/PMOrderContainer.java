/*
 * Wrapper that pairs an order with listings meta and order presentation data.
 */
package com.dravador.data_model.models;

import com.dravador.models.payment.OrderPresentation;

public class PMOrderContainer {
    public OrderPresentation presentation;
    public PMOrder data;
    public PaymentListingsMeta meta;
}
