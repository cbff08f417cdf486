package com.dravador.models.domains

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * This is not an implementation of [ClosedRange]; it pairs a display name with a [PriceAmountRange].
 */
@Parcelize
data class PriceRange(
	val displayName: String,
	val priceAmountRange: PriceAmountRange
) : Parcelable
