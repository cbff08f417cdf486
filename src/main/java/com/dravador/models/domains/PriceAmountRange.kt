/*
 * Parcelable pair of Money bounds, either of which may be null.
 */
package com.dravador.models.domains

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceAmountRange(
	val min: Money?,
	val max: Money?
) : Parcelable
