/*
 * Holds an amount in one currency as a parcelable value. Equality and ordering are numeric, so 1.0
 * and 1.00 are the same amount, and the hash strips trailing zeros to stay consistent with that.
 * Ordering is defined only within one currency.
 */
package com.dravador.models.domains

import android.os.Parcelable
import com.dravador.models.i18n.Currency
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class Money(
	val value: BigDecimal,
	val currency: Currency
) : Parcelable, Comparable<Money> {

	override fun compareTo(other: Money): Int {
		// Mismatched currencies throw instead of returning an order, so sorting a list that mixes
		// currencies fails with IllegalArgumentException.
		if (this.currency != other.currency) {
			throw IllegalArgumentException("We cannot compare money of different currencies.")
		}

		// BigDecimal.compareTo ignores scale, so 2.50 against 2.5 gives 0, agreeing with equals.
		return this.value.compareTo(other.value)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as Money

		// Values are compared numerically, so differing scales (1.0 vs 1.00) are equal
		if (value.compareTo(other.value) != 0) return false
		if (currency != other.currency) return false

		return true
	}

	override fun hashCode(): Int {
		// Scale-independent hash to stay consistent with equals
		var result = value.stripTrailingZeros().hashCode()
		result = 31 * result + currency.hashCode()
		return result
	}
}
