/*
 * Stand-in for MPAndroidChart's bubble data (not served): data sets that a combined chart draws as
 * bubble points.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class BubbleData extends ChartData<IDataSet<Entry>> {
    public BubbleData(List<IDataSet<Entry>> dataSets) {
        super(dataSets);
    }
}
