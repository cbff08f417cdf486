package com.dravador.ui.fragments.closetmetrics.formatters

import com.github.mikephil.charting.formatter.ValueFormatter
import com.dravador.ui.fragments.closetmetrics.formatSIPrefixes

class BrandsYAxisFormatter(private val currencySymbol: String? = null) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return formatSIPrefixes(value, currencySymbol)
    }
}
