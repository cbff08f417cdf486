/*
 * Stand-in for MPAndroidChart's bubble data provider (not served): a chart that holds bubble data
 * for a renderer.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BubbleData;

public interface BubbleDataProvider extends BarLineScatterCandleBubbleDataProvider {
    BubbleData getBubbleData();
}
