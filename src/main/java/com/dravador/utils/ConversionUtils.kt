/*
 * Small conversions: a Boolean as the 1/0 flag the server takes, a map of launch arguments as a
 * Bundle, a count in short notation for badges (1.2K, 3M), and getExhaustive (or exhaustive),
 * which turns a `when` over a sealed type into an expression so that a missing branch fails to
 * compile.
 */
package com.dravador.utils

import android.os.Bundle
import androidx.core.os.bundleOf
import java.math.BigDecimal
import java.math.RoundingMode

fun Boolean.toInt(): Int = if (this) 1 else 0

/** Each entry becomes an extra of the value's own type; a type a Bundle cannot hold throws. */
fun Map<String, Any?>.toBundle(): Bundle = bundleOf(*toList().toTypedArray())

fun <T> T.getExhaustive(): T = this

/** The same as getExhaustive, in the property form that other callers use. */
val <T> T.exhaustive: T
    @JvmName("exhaustive") get() = this

/**
 * Below 1000 the count as is; then thousands, millions and billions with at most one decimal,
 * rounded down so that a count is never shown higher than it is: 999 "999", 1000 "1K",
 * 1250 "1.2K", 15999 "15.9K", 2000000 "2M".
 */
fun Int.getShortNotation(): String = toLong().getShortNotation()

@JvmName("shortNotationOf")
fun getShortNotation(count: Int): String = count.getShortNotation()

fun Long.getShortNotation(): String {
    val units = listOf(1_000_000_000L to "B", 1_000_000L to "M", 1_000L to "K")
    for ((size, suffix) in units) {
        if (Math.abs(this) >= size) {
            val value = BigDecimal.valueOf(this)
                .divide(BigDecimal.valueOf(size), 1, RoundingMode.DOWN)
                .stripTrailingZeros()
            return value.toPlainString() + suffix
        }
    }
    return toString()
}
