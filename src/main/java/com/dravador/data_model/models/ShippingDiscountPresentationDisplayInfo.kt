/*
 * Parcelable amount and label shown for a shipping discount.
 */
package com.dravador.data_model.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ShippingDiscountPresentationDisplayInfo(
    val amount: String,
    val label: String
) : Parcelable
