/*
 * Declares the fields common to offer summaries, with Gson names mapping snake_case JSON keys to
 * camelCase properties.
 */
package com.dravador.ui.fragments.offers.details.models.data

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.Money

/**
 * Abstract, so only subclasses are created; every property is open so a subclass can override it,
 * and orderId and bundleId are the only nullable ones.
 */
abstract class OfferSummary(
    open val id: String,
    @SerializedName("order_id")
    open val orderId: String?,
    open val state: String,
    open val title: String,
    open val type: String,
    @SerializedName("bundle_id")
    open val bundleId: String?,
    @SerializedName("picture_url")
    open val pictureUrl: String,
    @SerializedName("origin_domain")
    open val originDomain: String,
    @SerializedName("destination_domain")
    open val destinationDomain: String,
    @SerializedName("processing_fee_amount")
    open val processingFeeAmount: Money,
    @SerializedName("shipping_tax_amount")
    open val shippingTaxAmount: Money,
)
