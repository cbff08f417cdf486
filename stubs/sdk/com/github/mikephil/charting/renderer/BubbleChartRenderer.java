/*
 * Stand-in for MPAndroidChart's bubble renderer (not served): draws bubble data as circles.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BubbleChartRenderer extends PointDataRenderer {
    protected BubbleDataProvider mChart;

    public BubbleChartRenderer(BubbleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    protected ChartData<IDataSet<Entry>> pointData() {
        return mChart.getBubbleData();
    }

    @Override
    protected void drawPoint(Canvas c, float x, float y, float y0, Paint paint) {
        // Every bubble gets the same radius, mSize; MPAndroidChart scales each bubble by its
        // entry's size.
        c.drawCircle(x, y, mSize, paint);
    }
}
