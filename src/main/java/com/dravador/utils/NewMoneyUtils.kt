/*
 * Formats Money for display. It uses the plain symbol when the money's currency code equals the
 * domain's currency code, and the foreign symbol otherwise. Amounts are shown either as a whole
 * number or with the decimal digits set by the currency's subunit-to-unit ratio. It also compares
 * nullable Money values, applies a percentage discount, and builds a min/max price range label.
 */
package com.dravador.utils

import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import java.math.BigDecimal
import java.math.RoundingMode

fun Money.getWholeNumberDisplay(domain: Domain?): String {
    // A null domain makes the right side null, so the foreign path is taken unless the currency
    // code is itself null.
    return if (currency.currencyCode == domain?.currencyCode) {
        getHomePriceDisplayAsWholeNumber()
    } else {
        getForeignPriceDisplayAsWholeNumber()
    }
}

fun Money.getFormattedDisplay(domain: Domain?): String {
    return if (currency.currencyCode == domain?.currencyCode) {
        getHomePriceDisplay()
    } else {
        getForeignPriceDisplay()
    }
}

private fun Money.getHomePriceDisplayAsWholeNumber(): String {
    val priceDisplayValue = CurrencyUtils.getPriceAsWholeNumber(value)
    val priceSymbol = currency.symbol
    return "$priceSymbol$priceDisplayValue"
}

private fun Money.getHomePriceDisplay(): String {
    // subunitToUnit is turned into a power of ten by NumberUtils and passed, together with the
    // value, to CurrencyUtils for formatting.
    val power10 = NumberUtils.getPowerOf10(currency.subunitToUnit)
    val priceDisplayValue = CurrencyUtils.getPriceAsFormattedString(value, power10)
    val priceSymbol = currency.symbol
    return "$priceSymbol$priceDisplayValue"
}

private fun Money.getForeignPriceDisplayAsWholeNumber(): String {
    val priceDisplayValue = CurrencyUtils.getPriceAsWholeNumber(value)
    val priceSymbol = currency.symbolForeign
    return "$priceSymbol$priceDisplayValue"
}

private fun Money.getForeignPriceDisplay(): String {
    val power10 = NumberUtils.getPowerOf10(currency.subunitToUnit)
    val priceDisplayValue = CurrencyUtils.getPriceAsFormattedString(value, power10)
    val priceSymbol = currency.symbolForeign
    return "$priceSymbol$priceDisplayValue"
}

/**
 * Uses the symbol chosen by the domain match, followed by a dash in place of an amount.
 */
fun Money.getEmptyPriceDisplay(domain: Domain?): String {
    val priceSymbol = getSymbol(domain)
    return "$priceSymbol-"
}

fun Money.getSymbol(domain: Domain?): String {
    return if (currency.currencyCode == domain?.currencyCode) {
        currency.symbol
    } else {
        currency.symbolForeign
    }
}

/**
 * Returns true when both sides are non-null with the same currency and numerically equal values;
 * compareTo ignores scale, so 5.0 and 5.00 match. A null receiver gives true only when the
 * argument is also null.
 */
fun Money?.compareIfEqual(money: Money?): Boolean {
    if (this != null) {
        if (currency == money?.currency) {
            if (value.compareTo(money?.value) == 0) {
                return true
            }
        }
    } else {
        if (money != null) {
            return money == this
        }
        return true
    }
    return false
}

/**
 * Example: value 1999 at 15 percent gives 1999*15 = 29985, moved two places to 299.85. Then 1999 -
 * 299.85 = 1699.15, which is floored to 1699. The result always has scale 0 and is rounded down.
 */
fun Money.subtractByDiscountPercent(discountPercentage: BigDecimal): Money {
    val percentagePriceChange = value.multiply(discountPercentage).movePointLeft(2)
    val reducedPrice = value
        .subtract(percentagePriceChange)
        .setScale(0, RoundingMode.FLOOR)
    return Money(reducedPrice, currency)
}

fun getPriceRangeDisplayName(minMoney: Money?, maxMoney: Money?, domain: Domain?): String? {
    if (minMoney != null && maxMoney != null) {
        return "${minMoney.getWholeNumberDisplay(domain)} - ${maxMoney.getWholeNumberDisplay(domain)}"
    }
    if (minMoney != null) {
        return "${minMoney.getWholeNumberDisplay(domain)} +"
    }
    if (maxMoney != null) {
        // The zero start uses currency.symbol even when the max itself is shown with the foreign
        // symbol.
        val symbol = maxMoney.currency.symbol
        return "$symbol" + "0 - " + maxMoney.getWholeNumberDisplay(domain)
    }
    // No range label exists when both bounds are missing.
    return null
}
