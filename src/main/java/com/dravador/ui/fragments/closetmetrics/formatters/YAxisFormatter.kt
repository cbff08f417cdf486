package com.dravador.ui.fragments.closetmetrics.formatters

import com.github.mikephil.charting.formatter.ValueFormatter
import com.dravador.utils.CurrencyUtils
import java.math.BigDecimal

class YAxisFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return CurrencyUtils.getPriceAsFormattedString(BigDecimal(value.toString()),0)
    }
}
