/*
 * Stand-in for MPAndroidChart's bar data provider (not served): a chart that holds bar data
 * for a renderer.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BarData;

public interface BarDataProvider extends BarLineScatterCandleBubbleDataProvider {
    BarData getBarData();
}
