/*
 * Part of the MPAndroidChart stand-in: the formatter data sets and axes use when none is set,
 * showing values with a given number of decimals.
 */
package com.github.mikephil.charting.formatter;

public class DefaultValueFormatter extends ValueFormatter {
    public DefaultValueFormatter(int decimals) {
        setDecimals(decimals);
    }
}
