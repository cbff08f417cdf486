package com.dravador.ui.fragments.closetmetrics.formatters

import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.dravador.utils.CurrencyUtils
import java.math.BigDecimal

class PieFormatter(val currencySymbol: String? = null) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return if (value % 1 == 0.0F) {
            CurrencyUtils.getPriceAsFormattedString(BigDecimal(value.toString()),0) + "%"
        } else {
            CurrencyUtils.getPriceAsFormattedString(BigDecimal(value.toString()),2) + "%"
        }
    }

    override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
        return (pieEntry?.let { currencySymbol?.plus(CurrencyUtils.getPriceAsFormattedString(BigDecimal(it.value.toString()),2)) ?: CurrencyUtils.getPriceAsFormattedString(BigDecimal(it.value.toString()),0)
        } ?: "") + " (${getFormattedValue(value)}) "
    }
}
