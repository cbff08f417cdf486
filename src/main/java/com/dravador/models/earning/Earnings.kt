/*
 * Parcelable wrapper that holds one earnings amount as Money.
 */
package com.dravador.models.earning

import android.os.Parcelable
import com.dravador.models.domains.Money
import kotlinx.parcelize.Parcelize

@Parcelize
data class Earnings(
	val amount: Money
) : Parcelable
