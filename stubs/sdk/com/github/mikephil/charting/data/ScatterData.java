/*
 * Stand-in for MPAndroidChart's scatter data (not served): data sets that a combined chart draws as
 * scatter points.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class ScatterData extends ChartData<IDataSet<Entry>> {
    public ScatterData(List<IDataSet<Entry>> dataSets) {
        super(dataSets);
    }
}
