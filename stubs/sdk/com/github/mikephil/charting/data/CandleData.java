/*
 * Stand-in for MPAndroidChart's candle data (not served): data sets that a combined chart draws as
 * candle points.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class CandleData extends ChartData<IDataSet<Entry>> {
    public CandleData(List<IDataSet<Entry>> dataSets) {
        super(dataSets);
    }
}
