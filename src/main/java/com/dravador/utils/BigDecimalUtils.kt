/*
 * Amounts as BigDecimal: rounded down or up to a whole number, and as display text with a fixed
 * number of decimals (padded or rounded half-even, e.g. 1234.5 with 2 gives "1,234.50") and
 * optional thousands grouping, in the device's number format.
 */
package com.dravador.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

fun BigDecimal.floor(): BigDecimal = setScale(0, RoundingMode.FLOOR)

fun BigDecimal.ceil(): BigDecimal = setScale(0, RoundingMode.CEILING)

fun BigDecimal.getFormattedString(fractionDigits: Int = 0, useGrouping: Boolean = true): String {
    val formatter = DecimalFormat()
    formatter.maximumFractionDigits = fractionDigits
    formatter.minimumFractionDigits = fractionDigits
    formatter.isGroupingUsed = useGrouping
    return formatter.format(this)
}
