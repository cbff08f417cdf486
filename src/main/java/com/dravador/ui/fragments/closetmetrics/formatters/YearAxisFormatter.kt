package com.dravador.ui.fragments.closetmetrics.formatters

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DateFormatSymbols

class YearAxisFormatter : ValueFormatter() {
    private val months = DateFormatSymbols().shortMonths
    override fun getFormattedValue(value: Float): String {
        return if (value < months.size && value >= 0) {
            months[value.toInt()].trim { it <= ' ' }
        } else {
            ""
        }
    }

}
