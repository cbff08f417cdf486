package com.dravador.ui.fragments.closetmetrics.formatters

import com.github.mikephil.charting.formatter.ValueFormatter

class BrandsXAxisFormatter(private val brandsList: List<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val intValue = value.toInt()
        return if (intValue in 0..brandsList.lastIndex)
            brandsList[intValue]
        else
            ""
    }
}
