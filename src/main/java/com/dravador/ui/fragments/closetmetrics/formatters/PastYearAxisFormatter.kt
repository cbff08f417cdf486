package com.dravador.ui.fragments.closetmetrics.formatters

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DateFormatSymbols
import java.time.ZonedDateTime

class PastYearAxisFormatter : ValueFormatter() {
    private val months = DateFormatSymbols().shortMonths
    private val currentDateTime: ZonedDateTime = ZonedDateTime.now()

    override fun getFormattedValue(value: Float): String {
        return if (value < 0) {
            ""
        } else {
            months[((value.toInt() + currentDateTime.monthValue) % 12)].trim { it <= ' ' }
        }
    }
}
