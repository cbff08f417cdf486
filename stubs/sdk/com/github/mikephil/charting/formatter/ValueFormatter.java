/*
 * Stand-in for MPAndroidChart's value formatter (not served): turns values into the texts of axis
 * labels, bar, point and pie values. Every text falls back to getFormattedValue, which subclasses
 * override; by itself it shows the value with up to the set number of decimals.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class ValueFormatter {
    private int decimals = 1;

    /** Number of decimals the plain text of a value keeps. */
    public void setDecimals(int decimals) {
        this.decimals = Math.max(0, decimals);
    }

    public String getFormattedValue(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) return String.valueOf(value);
        return new BigDecimal(Float.toString(value)).setScale(decimals, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getBarLabel(BarEntry barEntry) {
        return getFormattedValue(barEntry.getY());
    }

    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getY());
    }

    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
