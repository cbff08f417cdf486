package com.dravador.ui.fragments.closetmetrics.formatters

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DateFormatSymbols

class WeekAxisFormatter : ValueFormatter() {
    val days = DateFormatSymbols().shortWeekdays
    override fun getFormattedValue(value: Float): String {
        if (value >= 1 && value <= 7) {
            return days[((value.toInt() % 7) + 1)].trim { it <= ' ' }
        }
        return ""
    }

}
