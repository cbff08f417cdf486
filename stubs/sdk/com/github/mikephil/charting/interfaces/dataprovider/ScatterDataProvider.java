/*
 * Stand-in for MPAndroidChart's scatter data provider (not served): a chart that holds scatter data
 * for a renderer.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ScatterData;

public interface ScatterDataProvider extends BarLineScatterCandleBubbleDataProvider {
    ScatterData getScatterData();
}
