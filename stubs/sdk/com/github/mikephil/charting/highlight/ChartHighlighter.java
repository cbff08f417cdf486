/*
 * Stand-in for MPAndroidChart's highlighter of bar and line charts (not served): picks the entry
 * whose x is nearest the touched x, over every highlightable data set (of every part of combined
 * data).
 */
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.Collections;
import java.util.List;

/**
 * Picks the entry nearest the touch in x over the visible, highlightable sets.
 */
public class ChartHighlighter<T extends BarLineChartBase<?>> implements IHighlighter {
    protected T mChart;

    public ChartHighlighter(T chart) {
        mChart = chart;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        ChartData<?> data = mChart.getData();
        if (data == null) return null;
        float xValue = mChart.getTransformer(YAxis.AxisDependency.LEFT).pixelToValueX(x);
        List<? extends ChartData<?>> parts = data instanceof CombinedData
                ? ((CombinedData) data).getAllData() : Collections.singletonList(data);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int d = 0; d < parts.size(); d++) {
            List<? extends IDataSet<? extends Entry>> sets = parts.get(d).getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                IDataSet<? extends Entry> set = sets.get(s);
                if (!set.isHighlightEnabled() || !set.isVisible()) continue;
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    // The touch y is ignored here, unlike the library, which picks, among the
                    // values at the nearest x, the one closest in pixels to the touch.
                    float distance = Math.abs(e.getX() - xValue);
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        best = new Highlight(e.getX(), e.getY(), s);
                        best.setDataIndex(data instanceof CombinedData ? d : -1);
                    }
                }
            }
        }
        return best;
    }
}
