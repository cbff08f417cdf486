/*
 * Shares two normal-style typefaces, sans-serif medium and plain sans-serif, created once when the
 * class loads.
 */
package com.dravador.utils;

import android.graphics.Typeface;

public class PMTypeFace {

    public static final Typeface SANS_SERIF_MEDIUM = Typeface.create("sans-serif-medium",
            Typeface.NORMAL);
    public static final Typeface SANS_SERIF = Typeface.create("sans-serif",
            Typeface.NORMAL);
}
