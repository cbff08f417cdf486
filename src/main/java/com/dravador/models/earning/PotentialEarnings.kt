/*
 * Parcelable pair of Money amounts, one for a potential offer and one for potential earnings.
 */
package com.dravador.models.earning

import android.os.Parcelable
import com.dravador.models.domains.Money
import kotlinx.parcelize.Parcelize

@Parcelize
data class PotentialEarnings(
	val potentialOfferAmount: Money,
	val potentialEarningsAmount: Money
) : Parcelable
