package com.dravador.models.presentation.shipping

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents shipping discount information
 * amount - Dollar Amount with currency symbol(s), For example: $10.00
 * label - Text representing the promotion, For example: shipping discount
 */
@Parcelize
data class ShippingDiscountDisplayInfo(
    val amount: String,
    val label: String
) : Parcelable
