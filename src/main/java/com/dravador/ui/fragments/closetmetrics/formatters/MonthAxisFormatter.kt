package com.dravador.ui.fragments.closetmetrics.formatters

import com.github.mikephil.charting.formatter.ValueFormatter

class MonthAxisFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return if (value.toInt() % 5 == 0 || value == 1F) {
            value.toInt().toString()
        } else {
            ""
        }
    }
}
