/*
 * Pairs the seller shipping discounts under the JSON key data with the presentation they share, as
 * a Parcelable.
 */
package com.dravador.data_model.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Both fields are declared non-nullable, though the list itself may be empty.
 */
@Parcelize
data class SellerShippingDiscounts(
    @SerializedName("data") val data: List<SellerShippingDiscount>,
    @SerializedName("presentation") val presentation: SellerShippingDiscountPresentation,
) : Parcelable
