/*
 * Stand-in for MPAndroidChart's bar renderer (not served): draws each visible bar data set as bars
 * of the data's bar width from zero to the entry's value, filled with the set's colour or gradient
 * and outlined when the set has a border, with the values above the bars when enabled.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected BarDataProvider mChart;
    protected Paint mBarBorderPaint;
    private final RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mBarBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBarBorderPaint.setStyle(Paint.Style.STROKE);
    }

    /** Puts the bar of an entry, in pixels, into mBarRect. */
    protected void barRect(IBarDataSet set, BarEntry e, float barWidth) {
        // Only the entry's single y value is used and phaseX is ignored, so a stacked entry
        // becomes one bar and every entry is drawn at once; MPAndroidChart splits stacks into
        // segments and draws only the share of entries that phaseX allows.
        float y = e.getY() * mAnimator.getPhaseY();
        mBarRect.set(e.getX() - barWidth / 2f, Math.max(y, 0f), e.getX() + barWidth / 2f, Math.min(y, 0f));
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        trans.rectValueToPixel(mBarRect);
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (IBarDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set, data.getBarWidth());
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet set, float barWidth) {
        float borderWidth = Utils.convertDpToPixel(set.getBarBorderWidth());
        mBarBorderPaint.setColor(set.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(borderWidth);
        for (int j = 0; j < set.getEntryCount(); j++) {
            barRect(set, set.getEntryForIndex(j), barWidth);
            if (mBarRect.right < mViewPortHandler.contentLeft() || mBarRect.left > mViewPortHandler.contentRight()) {
                continue;
            }
            GradientColor gradient = set.getGradientColor(j);
            if (gradient != null) {
                mRenderPaint.setShader(new LinearGradient(mBarRect.left, mBarRect.bottom, mBarRect.left, mBarRect.top,
                        gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.CLAMP));
            } else {
                mRenderPaint.setShader(null);
                mRenderPaint.setColor(set.getColor(j));
            }
            c.drawRect(mBarRect, mRenderPaint);
            if (borderWidth > 0f) c.drawRect(mBarRect, mBarBorderPaint);
        }
        mRenderPaint.setShader(null);
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        float offset = Utils.convertDpToPixel(4.5f);
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled()) continue;
            applyValueTextStyle(set);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                barRect(set, e, data.getBarWidth());
                if (!mViewPortHandler.isInBoundsX(mBarRect.centerX())) continue;
                // Values always go above positive bars and below negative ones; MPAndroidChart
                // puts them inside the bar when the chart's value-above-bar option is off.
                float y = e.getY() >= 0 ? mBarRect.top - offset : mBarRect.bottom + offset + mValuePaint.getTextSize();
                drawValue(c, set.getValueFormatter().getBarLabel(e), mBarRect.centerX(), y, set.getValueTextColor(j));
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (Highlight h : indices) {
            IBarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            BarEntry e = (BarEntry) data.getEntryForHighlight(h);
            if (e == null) continue;
            barRect(set, e, data.getBarWidth());
            // Every highlight uses the shared paint from DataRenderer; MPAndroidChart colours it
            // with the set's highlight colour and alpha.
            c.drawRect(mBarRect, mHighlightPaint);
            h.setDraw(mBarRect.centerX(), e.getY() >= 0 ? mBarRect.top : mBarRect.bottom);
        }
    }
}
