/*
 * Gson model of bundle seller-offer settings: an enabled flag and the discount types read from
 * shipping_discount_types.
 */
package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.inner_models.ShippingDiscountTypes

data class AppBundleSellerOffers(
        val enabled: Boolean,
        @SerializedName("shipping_discount_types")
        val shippingDiscountTypes: ShippingDiscountTypes,
)
