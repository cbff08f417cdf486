/*
 * Stand-in for MPAndroidChart's highlighter interface (not served): finds the value under a touch.
 */
package com.github.mikephil.charting.highlight;

public interface IHighlighter {
    /** The value at the touched pixel, or null when there is none. */
    Highlight getHighlight(float x, float y);
}
