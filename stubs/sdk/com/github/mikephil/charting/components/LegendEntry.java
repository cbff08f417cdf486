/*
 * Stand-in for MPAndroidChart's legend entry (not served): a label with the form (shape), size and
 * colour drawn before it. A NaN size means the legend's own form size.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.ColorTemplate;

public class LegendEntry {
    public String label;
    public Legend.LegendForm form = Legend.LegendForm.DEFAULT;
    public float formSize = Float.NaN;
    public float formLineWidth = Float.NaN;
    public int formColor = ColorTemplate.COLOR_NONE;

    public LegendEntry() {
    }
}
