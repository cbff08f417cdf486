/*
 * Parcelable envelope that carries a single Earnings record in its data field.
 */
package com.dravador.models.earning

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EarningsResponse(
	val data: Earnings
) : Parcelable
