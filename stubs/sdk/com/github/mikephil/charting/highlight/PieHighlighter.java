/*
 * Stand-in for MPAndroidChart's pie highlighter (not served): picks the slice under a touch inside
 * the pie's circle.
 */
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/**
 * Maps a touch inside the pie to a highlight whose x is the slice's index, or gives null.
 */
public class PieHighlighter implements IHighlighter {
    protected PieChart mChart;

    public PieHighlighter(PieChart chart) {
        mChart = chart;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        if (mChart.getData() == null || mChart.distanceToCenter(x, y) > mChart.getRadius()) return null;
        IPieDataSet set = mChart.getData().getDataSet();
        int index = mChart.getIndexForAngle(mChart.getAngleForPoint(x, y));
        if (set == null || index < 0 || index >= set.getEntryCount()) return null;
        PieEntry entry = set.getEntryForIndex(index);
        return new Highlight(index, entry.getY(), 0);
    }
}
