/*
 * Stand-in for MPAndroidChart's scatter renderer (not served): draws scatter data as squares.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class ScatterChartRenderer extends PointDataRenderer {
    protected ScatterDataProvider mChart;

    public ScatterChartRenderer(ScatterDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    protected ChartData<IDataSet<Entry>> pointData() {
        return mChart.getScatterData();
    }

    @Override
    protected void drawPoint(Canvas c, float x, float y, float y0, Paint paint) {
        // Every point is a fixed 6 dp square here, whatever the data set's shape and shape size;
        // MPAndroidChart draws each set's own scatter shape at its set size.
        c.drawRect(x - mSize / 2f, y - mSize / 2f, x + mSize / 2f, y + mSize / 2f, paint);
    }
}
