/*
 * Converts a hex colour string from the server into a colour int, keeping the caller's default
 * when the string is empty or not a colour.
 */
package com.dravador.utils;

import com.dravador.utils.color.ColorUtils;

public class ColorConverter {

    public static int getColorValueFromHexString(String hexColor, int defaultColor) {
        return ColorUtils.hexToColor(hexColor, defaultColor);
    }
}
