/*
 * One shipping discount a seller can offer with an offer (Gson, from the offer settings): its id,
 * label and explanation, the amount it changes shipping by (negative lowers it), the smallest offer
 * it needs, and whether it is on and picked by default.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ShippingDiscountOption(
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("value")
    val value: BigDecimal,
    @SerializedName("min_offer_amount")
    val minOfferAmount: BigDecimal?,
    @SerializedName("enabled")
    val enabled: Boolean = true,
    @SerializedName("default")
    val isDefault: Boolean = false
)
