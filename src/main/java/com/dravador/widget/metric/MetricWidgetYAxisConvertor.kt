/*
 * Formats chart y-axis labels as whole numbers with an optional currency prefix, shortening values
 * of a thousand or more with a suffix such as k or M; the chart calls getFormattedValue for each
 * label.
 */
package com.dravador.widget.metric

import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.log10
import kotlin.math.pow

class MetricWidgetYAxisConvertor(private val currencySymbol: String? = null) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return formatSIPrefixes(value, currencySymbol)
    }

    private fun formatSIPrefixes(value: Float, currencySymbol: String? = null): String {
        val caretInputValue = Math.rint((value * 100).toDouble()).toFloat() / 100;
        // This gives the digit count minus one, so 999 gives 2 and 1000 gives 3; zero or negative
        // input yields a non-finite log, whose Int conversion is below 3 and takes the plain
        // branch.
        val magnitude = log10(caretInputValue.toDouble()).toInt()
        val SI_PREFIXES = mapOf(
            1 to "k",
            2 to "M",
            3 to "G",
            4 to "T",
            5 to "P",
            6 to "E",
            7 to "Z",
            8 to "Y"
        )
        return if (magnitude < 3) {
            // For small numbers, format without a prefix
            if(currencySymbol != null) "${currencySymbol}${value.toInt()}"
            else value.toInt().toString()
        } else {
            // Example: 12345 has magnitude 4, so decimalPlaces is 3 and the suffix is "k";
            // 12345/1000 rounds to 12.34 and toInt prints "12k".
            val decimalPlaces = magnitude / 3 * 3
            val suffix = SI_PREFIXES[minOf(decimalPlaces / 3, 8)]
            val formattedValue = Math.rint(value / 10.0.pow(decimalPlaces) * 100) / 100
            if(currencySymbol != null) "$currencySymbol${formattedValue.toInt()}$suffix"
            else "${formattedValue.toInt()}$suffix"
        }
    }
}
