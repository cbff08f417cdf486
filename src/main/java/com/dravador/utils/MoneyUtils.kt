/*
 * Display, comparison and discount helpers for the data-layer Money type. Every display path
 * compares the money's currency code with the optional Domain's, then hands off to a private
 * builder that prefixes symbol or symbolForeign to a number from CurrencyUtils, either whole or
 * with currency.fraction places. The range label is built by joining these whole-number displays.
 */
package com.dravador.utils

import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.Money

import java.math.BigDecimal
import java.math.RoundingMode

fun Money.getWholeNumberDisplay(domain: Domain?): String {
    return if (this.currency.currencyCode == domain?.currencyCode) {
        getHomePriceDisplayAsWholeNumber(this)
    } else {
        getForeignPriceDisplayAsWholeNumber(this)
    }
}

fun Money.getFormattedDisplay(domain: Domain?): String {
    return if (this.currency.currencyCode == domain?.currencyCode) {
        getHomePriceDisplay(this)
    } else {
        getForeignPriceDisplay(this)
    }
}

fun Money.getEmptyPriceDisplay(domain: Domain?): String {
    return this.getSymbol(domain) + "-"
}

fun Money.getSymbol(domain: Domain?): String {
    return if (this.currency.currencyCode == domain?.currencyCode) {
        this.currency.symbol
    } else {
        this.currency.symbolForeign
    }
}

/**
 * Two nulls count as equal; with a non-null receiver, currencies must match and values must
 * compare equal ignoring scale, so 5 and 5.00 match.
 */
fun Money?.compareIfEqual(money: Money?): Boolean {
    if (this == null && money == null) return true
    if (this != null) return this.currency == money?.currency && this.value.compareTo(money!!.value) == 0
    return (money != null && money!!.equals(this))
}

/**
 * The percentage is a percent, not a fraction: 19.99 with 10 gives 199.90, moved two places to
 * 1.9990, leaving 17.9910, which is floored to 17.
 */
fun Money.subtractByDiscountPercent(discountPercentage: BigDecimal): Money {
    val discountAmount = this.value.multiply(discountPercentage).movePointLeft(2)
    return Money(this.value.subtract(discountAmount).setScale(0, RoundingMode.FLOOR), this.currency)
}

private fun getHomePriceDisplayAsWholeNumber(money: Money): String {
    val pricePart = CurrencyUtils.getPriceAsWholeNumber(money.value)
    return "${money.currency.symbol}$pricePart"
}

private fun getHomePriceDisplay(money: Money): String {
    val pricePart = CurrencyUtils.getPriceAsFormattedString(money.value, money.currency.getFraction())
    return "${money.currency.symbol}$pricePart"
}

private fun getForeignPriceDisplayAsWholeNumber(money: Money): String {
    val pricePart = CurrencyUtils.getPriceAsWholeNumber(money.value)
    return "${money.currency.symbolForeign}$pricePart"
}

private fun getForeignPriceDisplay(money: Money): String {
    val pricePart = CurrencyUtils.getPriceAsFormattedString(money.value, money.currency.getFraction())
    return "${money.currency.symbolForeign}$pricePart"
}

/**
 * Both bounds give min, a spaced hyphen, then max; only a minimum appends a plus sign; only a
 * maximum starts from the home symbol followed by 0; no bounds returns null.
 */
fun getPriceRangeDisplayName(minMoney: Money?, maxMoney: Money?, domain: Domain?): String? {
    return when {
        minMoney != null && maxMoney != null -> minMoney.getWholeNumberDisplay(domain) + " - " + maxMoney.getWholeNumberDisplay(domain)
        minMoney != null -> minMoney.getWholeNumberDisplay(domain) + " +"
        maxMoney != null -> maxMoney.currency?.symbol + "0" + " - " + maxMoney.getWholeNumberDisplay(domain)
        else -> null
    }
}


/**
 * False for a null receiver or null value; a zero of any scale, such as 0.00, returns true.
 */
fun Money?.isZero() = this?.value?.compareTo(BigDecimal.ZERO) == 0
