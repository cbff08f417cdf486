/*
 * Stand-in for MPAndroidChart's pie renderer (not served): draws the slices by their angles from
 * the chart's rotation, with the space between them, the hole and its transparent ring, values
 * (or percentages) and entry labels inside the slices, and a highlighted slice pushed outwards.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer extends DataRenderer {
    protected PieChart mChart;
    protected Paint mHolePaint;
    protected Paint mTransparentCirclePaint;
    protected Paint mValueLinePaint;
    /** Paint of the entry labels drawn by drawEntryLabel. */
    protected Paint mLabelPaint;
    private final RectF mOval = new RectF();

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setAlpha(105);
        mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
        mValuePaint.setColor(Color.WHITE);
        mValuePaint.setTextSize(Utils.convertDpToPixel(13f));
        mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLabelPaint.setColor(Color.WHITE);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mLabelPaint.setTextSize(Utils.convertDpToPixel(13f));
    }

    /** The set's slice space, or none when fewer than two slices have a value. */
    protected float getSliceSpace(IPieDataSet set) {
        // Spacing is never turned off automatically here; MPAndroidChart, when automatic disabling
        // is enabled on the set, drops the space if it would be wider than the smallest slice.
        int visible = 0;
        for (int j = 0; j < set.getEntryCount(); j++) {
            if (Math.abs(set.getEntryForIndex(j).getY()) > 0f) visible++;
        }
        return visible <= 1 ? 0f : set.getSliceSpace();
    }

    private void drawSlice(Canvas c, MPPointF center, float radius, float startAngle, float sweep, float sliceSpace) {
        float spaceAngle = radius > 0f ? sliceSpace / (Utils.FDEG2RAD * radius) : 0f;
        float drawnSweep = sweep - spaceAngle;
        if (drawnSweep <= 0f) return;
        mOval.set(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
        c.drawArc(mOval, startAngle + spaceAngle / 2f, drawnSweep, true, mRenderPaint);
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        IPieDataSet set = data == null ? null : data.getDataSet();
        if (set == null || !set.isVisible()) return;
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float[] drawAngles = mChart.getDrawAngles();
        float sliceSpace = getSliceSpace(set);
        float angle = 0f;
        for (int j = 0; j < set.getEntryCount() && j < drawAngles.length; j++) {
            float sweep = drawAngles[j];
            mRenderPaint.setColor(set.getColor(j));
            drawSlice(c, center, radius, mChart.getRotationAngle() + angle * mAnimator.getPhaseY(),
                    sweep * mAnimator.getPhaseY(), sliceSpace);
            angle += sweep * mAnimator.getPhaseX();
        }
        // The hole and the transparent ring are drawn in this pass, and the ring is drawn even
        // when its radius is not larger than the hole's; MPAndroidChart draws them as extras and
        // skips the ring in that case.
        if (mChart.isDrawHoleEnabled()) {
            c.drawCircle(center.x, center.y, radius * mChart.getTransparentCircleRadius() / 100f, mTransparentCirclePaint);
            c.drawCircle(center.x, center.y, radius * mChart.getHoleRadius() / 100f, mHolePaint);
        }
        MPPointF.recycleInstance(center);
    }

    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        IPieDataSet set = data == null ? null : data.getDataSet();
        if (set == null) return;
        boolean drawValues = set.isDrawValuesEnabled();
        boolean drawLabels = mChart.isDrawEntryLabelsEnabled();
        if (!drawValues && !drawLabels) return;
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        // Values and labels always sit inside the slices on this radius, with no value lines;
        // MPAndroidChart can also place them outside the slices, joined by lines.
        float labelRadius = mChart.isDrawHoleEnabled()
                ? radius - (radius - radius * mChart.getHoleRadius() / 100f) / 2f
                : radius * 0.64f;
        float[] drawAngles = mChart.getDrawAngles();
        float sum = data.getYValueSum();
        applyValueTextStyle(set);
        float lineHeight = Utils.calcTextHeight(mValuePaint, "Q") + Utils.convertDpToPixel(4f);
        float angle = 0f;
        for (int j = 0; j < set.getEntryCount() && j < drawAngles.length; j++) {
            PieEntry entry = set.getEntryForIndex(j);
            float middle = mChart.getRotationAngle() + (angle + drawAngles[j] / 2f) * mAnimator.getPhaseY();
            angle += drawAngles[j];
            if (drawAngles[j] == 0f) continue;
            float x = (float) (center.x + labelRadius * Math.cos(middle * Utils.FDEG2RAD));
            float y = (float) (center.y + labelRadius * Math.sin(middle * Utils.FDEG2RAD));
            float value = mChart.isUsePercentValuesEnabled() && sum != 0f ? entry.getY() / sum * 100f : entry.getY();
            if (drawValues) {
                drawValue(c, set.getValueFormatter().getPieLabel(value, entry), x, y, set.getValueTextColor(j));
            }
            if (drawLabels && entry.getLabel() != null) {
                drawEntryLabel(c, entry.getLabel(), x, drawValues ? y + lineHeight : y);
            }
        }
        MPPointF.recycleInstance(center);
    }

    protected void drawEntryLabel(Canvas c, String label, float x, float y) {
        c.drawText(label, x, y, mLabelPaint);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        PieData data = mChart.getData();
        IPieDataSet set = data == null ? null : data.getDataSet();
        if (set == null || !set.isHighlightEnabled()) return;
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        for (Highlight h : indices) {
            int index = (int) h.getX();
            if (index < 0 || index >= drawAngles.length || index >= set.getEntryCount()) continue;
            float start = index == 0 ? 0f : absoluteAngles[index - 1];
            mRenderPaint.setColor(set.getColor(index));
            drawSlice(c, center, radius + set.getSelectionShift(), mChart.getRotationAngle() + start,
                    drawAngles[index], getSliceSpace(set));
            float middle = (mChart.getRotationAngle() + start + drawAngles[index] / 2f) * Utils.FDEG2RAD;
            h.setDraw((float) (center.x + radius * Math.cos(middle)), (float) (center.y + radius * Math.sin(middle)));
        }
        if (mChart.isDrawHoleEnabled()) {
            c.drawCircle(center.x, center.y, radius * mChart.getHoleRadius() / 100f, mHolePaint);
        }
        MPPointF.recycleInstance(center);
    }
}
