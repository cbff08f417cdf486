/*
 * Stand-in for MPAndroidChart's colour constants (not served): the "no colour" marker and the
 * colour a data set gets when none is set.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {
    /** Marks a colour that is not to be drawn. */
    public static final int COLOR_NONE = 0x00112233;
    /** Colour of a data set that was given none. */
    public static final int DEFAULT_COLOR = Color.rgb(64, 89, 128);

    private ColorTemplate() {
    }
}
