package com.dravador.ui.fragments.closetmetrics.formatters

import com.github.mikephil.charting.formatter.ValueFormatter
import com.dravador.ui.fragments.closetmetrics.formatSIPrefixes

class NumericalFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return if (value > 1000) {
            formatSIPrefixes(value)
        } else value.toInt().toString()
    }
}
