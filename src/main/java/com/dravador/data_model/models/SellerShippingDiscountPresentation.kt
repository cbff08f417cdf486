/*
 * Holds how seller shipping discounts are presented, read by Gson from snake_case JSON keys and
 * passed between Android components as a Parcelable.
 */
package com.dravador.data_model.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Only message is declared non-nullable; the default id and display info may be absent.
 */
@Parcelize
data class SellerShippingDiscountPresentation(
    @SerializedName("default_shipping_discount_id") val defaultDiscountId: String?,
    @SerializedName("shipping_discount_message") val message: String,
    @SerializedName("shipping_discount_display_info") val displayInfo: ShippingDiscountPresentationDisplayInfo?
) : Parcelable
