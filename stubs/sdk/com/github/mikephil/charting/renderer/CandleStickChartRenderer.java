/*
 * Stand-in for MPAndroidChart's candle renderer (not served): draws candle data as thin bodies
 * from zero to each value.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CandleStickChartRenderer extends PointDataRenderer {
    protected CandleDataProvider mChart;

    public CandleStickChartRenderer(CandleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    protected ChartData<IDataSet<Entry>> pointData() {
        return mChart.getCandleData();
    }

    @Override
    protected void drawPoint(Canvas c, float x, float y, float y0, Paint paint) {
        // Each candle is only a body from y0 to y, with no high-low shadow; MPAndroidChart draws
        // it from the open, close, high and low values.
        c.drawRect(x - mSize / 4f, Math.min(y, y0), x + mSize / 4f, Math.max(y, y0), paint);
    }
}
