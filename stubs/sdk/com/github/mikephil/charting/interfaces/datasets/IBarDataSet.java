/*
 * Stand-in for MPAndroidChart's bar data set interface (not served): bar fills and borders.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

public interface IBarDataSet extends IDataSet<BarEntry> {
    List<GradientColor> getGradientColors();

    GradientColor getGradientColor(int index);

    int getBarBorderColor();

    float getBarBorderWidth();
}
