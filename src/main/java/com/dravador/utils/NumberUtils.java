/*
 * Number helpers: lenient parsing of numeric strings, digit extraction, the decimal places a
 * currency's subunit count stands for, and grouped display of integers.
 */
package com.dravador.utils;

import java.text.NumberFormat;

public class NumberUtils {

    /** The float value of the text, or null when it is null, blank or not a number. */
    public static Float getFloat(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** True for text made only of decimal digits, such as "07"; false for "", "-1" or "1a". */
    public static boolean isNumber(String value) {
        if (value == null || value.isEmpty()) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The digit at position counted from the right, starting at 1: getDigit(2025, 1) is 5 and
     * getDigit(2025, 2) is 2.
     */
    public static int getDigit(int value, int position) {
        int n = Math.abs(value);
        for (int i = 1; i < position; i++) {
            n /= 10;
        }
        return n % 10;
    }

    /** The power of ten that subunitToUnit is: 100 gives 2, 1000 gives 3, 1 gives 0. */
    public static int getPowerOf10(long subunitToUnit) {
        int power = 0;
        long n = subunitToUnit;
        while (n >= 10) {
            n /= 10;
            power++;
        }
        return power;
    }

    /** The value with the locale's grouping, e.g. 12345 as "12,345". */
    public static String getIntegerAsGroupedString(int value) {
        NumberFormat format = NumberFormat.getIntegerInstance();
        format.setGroupingUsed(true);
        return format.format(value);
    }
}
