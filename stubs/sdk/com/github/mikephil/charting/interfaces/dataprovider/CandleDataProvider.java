/*
 * Stand-in for MPAndroidChart's candle data provider (not served): a chart that holds candle data
 * for a renderer.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.CandleData;

public interface CandleDataProvider extends BarLineScatterCandleBubbleDataProvider {
    CandleData getCandleData();
}
