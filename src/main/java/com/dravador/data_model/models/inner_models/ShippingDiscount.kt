package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

/**
 * Discount details used for each of the types in [ShippingDiscountTypes]
 */
data class ShippingDiscount(
    @SerializedName("shipping_discount_label")
    val shippingDiscountLabel: String?,
    @SerializedName("shipping_discount_options")
    val shippingDiscountOptions: List<ShippingDiscountOption>,
    @SerializedName("offer_discount_percentages")
    val offerDiscountPercentages: List<OfferDiscountPercentage>
)
