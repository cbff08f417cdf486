/*
 * Stand-in for MPAndroidChart's line data provider (not served): a chart that holds line data
 * for a renderer.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider extends BarLineScatterCandleBubbleDataProvider {
    LineData getLineData();
}
