/*
 * Stand-in for MPAndroidChart's y axis (not served): which side it is on, where its labels go, the
 * room kept above and below the data, and the width its labels need.
 */
package com.github.mikephil.charting.components;

import android.graphics.Paint;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    protected float mSpacePercentTop = 10f;
    protected float mSpacePercentBottom = 10f;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency axis) {
        mAxisDependency = axis;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public YAxisLabelPosition getPosition() {
        return mPosition;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public float getSpaceTop() {
        return mSpacePercentTop;
    }

    /** Room above the highest value, in percent of the data range. */
    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public float getSpaceBottom() {
        return mSpacePercentBottom;
    }

    public void setSpaceBottom(float percent) {
        mSpacePercentBottom = percent;
    }

    /** True when the labels are drawn beside the content and need room there. */
    public boolean needsOffset() {
        return isEnabled() && isDrawLabelsEnabled() && mPosition == YAxisLabelPosition.OUTSIDE_CHART;
    }

    public float getRequiredWidthSpace(Paint paint) {
        paint.setTextSize(mTextSize);
        paint.setTypeface(mTypeface);
        float widest = 0f;
        for (int i = 0; i < mEntries.length; i++) {
            widest = Math.max(widest, paint.measureText(getFormattedLabel(i)));
        }
        return widest + mXOffset * 2f;
    }

    /**
     * A range that starts at zero for data that is all positive (or ends at zero for all
     * negative), with the top and bottom space added to the ends not set by hand.
     */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : Math.min(0f, dataMin);
        float max = mCustomAxisMax ? mAxisMaximum : Math.max(0f, dataMax);
        float range = Math.abs(max - min);
        if (range == 0f) {
            range = 1f;
            if (!mCustomAxisMax) max += 1f;
        }
        if (!mCustomAxisMax) max += range / 100f * mSpacePercentTop;
        if (!mCustomAxisMin && min < 0f) min -= range / 100f * mSpacePercentBottom;
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }
}
