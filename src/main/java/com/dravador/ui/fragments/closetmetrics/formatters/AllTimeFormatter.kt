package com.dravador.ui.fragments.closetmetrics.formatters

import com.github.mikephil.charting.formatter.ValueFormatter

class AllTimeFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return value.toInt().toString()
    }
}
