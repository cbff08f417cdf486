/*
 * Extension helpers for this package's Money type: text formatting as a whole number or with
 * decimals, symbol choice and currency-preserving arithmetic. Both formatting entry points compare
 * the money's currency code with the Domain's to decide home versus foreign symbol, then funnel
 * into getPriceString.
 */
package com.dravador.utils

import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.log10

fun Money.asWholeNumber(domain: Domain, withSymbol: Boolean = true, useGrouping: Boolean = true): String =
    getPriceString(this, this.currency.currencyCode == domain.currencyCode, true, withSymbol, useGrouping)

fun Money.asDecimal(domain: Domain, withSymbol: Boolean = true, useGrouping: Boolean = true): String =
    getPriceString(this, this.currency.currencyCode == domain.currencyCode, false, withSymbol, useGrouping)

fun Money.round() = Money(value.setScale(0, RoundingMode.HALF_UP), currency)

fun Money.floor() = Money(value.floor(), currency)

fun Money.ceil() = Money(value.ceil(), currency)

operator fun Money.minus(other: BigDecimal) = Money(value - other, currency)
/**
 * Mixing currencies throws IllegalArgumentException instead of producing an amount.
 */
operator fun Money.minus(other: Money): Money {
    require(this.currency == other.currency) { "Cannot subtract money of different currencies." }
    return Money(value - other.value, currency)
}

operator fun Money.times(other: BigDecimal) = Money(value * other, currency)
/**
 * A null receiver or null value gives false; compareTo ignores scale, so 0.00 counts as zero.
 */
fun Money?.isZero() = this?.value?.compareTo(BigDecimal.ZERO) == 0

private fun getPriceString(money: Money, isHomeDomain: Boolean, inWholeNumber: Boolean, withSymbol: Boolean, useGrouping: Boolean): String {
    // Whole-number mode passes no digit count and uses getFormattedString's default; decimal mode
    // with subunitToUnit 1000 gets log10 3.0, so three places.
    var price = if (inWholeNumber) {
        money.value.getFormattedString(useGrouping = useGrouping)
    } else {
        // Decimal places follow the number of subunits per unit (e.g. 100 -> 2)
        money.value.getFormattedString(log10(money.currency.subunitToUnit.toDouble()).toInt(), useGrouping)
    }
    if (withSymbol) {
        // isHomeDomain was set by the caller's currency-code match, so any other currency is shown
        // with symbolForeign.
        val symbol: String = money.currency.run { if (isHomeDomain) symbol else symbolForeign }
        price = "$symbol$price"
    }
    return price
}
