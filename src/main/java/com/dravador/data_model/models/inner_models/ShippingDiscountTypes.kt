/*
 * Groups three ShippingDiscount configurations under fixed JSON keys: Posh Pass and two default
 * variants.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

data class ShippingDiscountTypes(
    @SerializedName(POSH_PASS_DISCOUNT)
    val poshPassDiscount: ShippingDiscount,
    @SerializedName(DEFAULT_DISCOUNT)
    val defaultDiscount: ShippingDiscount,
    @SerializedName(DEFAULT_DISCOUNT_V2)
    val defaultDiscountV2: ShippingDiscount
) {
    /**
     * These are const because annotation arguments must be compile-time constants.
     */
    companion object {
        const val POSH_PASS_DISCOUNT = "posh_pass_discount"
        const val DEFAULT_DISCOUNT = "default_discount"
        const val DEFAULT_DISCOUNT_V2 = "default_discount_v2"
    }
}
