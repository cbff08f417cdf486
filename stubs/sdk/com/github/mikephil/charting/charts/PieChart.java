/*
 * Stand-in for MPAndroidChart's pie chart (not served): lays the pie out as the largest circle in
 * the content left beside the legend and extra offsets, turns the values of its data set into
 * slice angles from its rotation, draws slices, hole, values, legend and marker, and lets a touch
 * rotate the pie (when enabled) or highlight the slice under it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.PieHighlighter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Turns its data set's absolute values into slice angles from the rotation, fits the pie as the
 * largest circle in the content left after the legend and extra offsets, and on touch rotates it
 * after a drag past the touch slop or highlights the slice under a tap.
 */
public class PieChart extends Chart<PieData> {
    private final RectF mCircleBox = new RectF();
    private float[] mDrawAngles = new float[0];
    private float[] mAbsoluteAngles = new float[0];
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private boolean mUsePercentValues;
    private boolean mRotateEnabled = true;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCirclePercent = 55f;
    private float mRotationAngle = 270f;
    private float mDownX;
    private float mDownY;
    private float mLastAngle;
    private boolean mRotating;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
        mXAxis = null;
        mHighlighter = new PieHighlighter(this);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        calcMinMax();
        mLegendRenderer.computeLegend(mData);
        calculateOffsets();
    }

    /** Slice angles in proportion to the absolute values, and their running totals. */
    @Override
    protected void calcMinMax() {
        IPieDataSet set = mData.getDataSet();
        int count = set == null ? 0 : set.getEntryCount();
        float sum = mData.getYValueSum();
        mDrawAngles = new float[count];
        mAbsoluteAngles = new float[count];
        float total = 0f;
        for (int j = 0; j < count; j++) {
            mDrawAngles[j] = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(j).getY()) / sum * 360f;
            total += mDrawAngles[j];
            mAbsoluteAngles[j] = total;
        }
    }

    @Override
    protected void calculateOffsets() {
        float left = mExtraLeftOffset, top = mExtraTopOffset, right = mExtraRightOffset, bottom = mExtraBottomOffset;
        if (mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()) {
            if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                float width = Math.min(mLegend.mNeededWidth, mViewPortHandler.getChartWidth() * mLegend.getMaxSizePercent());
                if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) left += width;
                if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) right += width;
            } else {
                float height = Math.min(mLegend.mNeededHeight, mViewPortHandler.getChartHeight() * mLegend.getMaxSizePercent());
                if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) top += height;
                if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) bottom += height;
            }
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        float shift = set == null ? 0f : set.getSelectionShift();
        float radius = Math.max(0f, Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f - shift);
        MPPointF center = mViewPortHandler.getContentCenter();
        mCircleBox.set(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
        MPPointF.recycleInstance(center);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (mData == null) return;
        // Angles, legend and offsets are recomputed on every draw here; MPAndroidChart does this
        // only when notifyDataSetChanged is called or the size changes.
        notifyDataSetChanged();
        mRenderer.drawData(c);
        if (valuesToHighlight()) mRenderer.drawHighlighted(c, mIndicesToHighlight);
        mRenderer.drawValues(c);
        mLegendRenderer.renderLegend(c);
        drawDescription(c);
        drawMarkers(c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mLastAngle = getAngleForPoint(x, y);
                mRotating = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The pie stops turning when the finger lifts; this stub has no drag deceleration,
                // which MPAndroidChart's pie keeps on by default so that a fling goes on spinning.
                if (mRotateEnabled && (mRotating || Math.hypot(x - mDownX, y - mDownY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                    mRotating = true;
                    float angle = getAngleForPoint(x, y);
                    setRotationAngle(mRotationAngle + angle - mLastAngle);
                    mLastAngle = angle;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mRotating) onTap(x, y);
                mRotating = false;
                return true;
            default:
                return true;
        }
    }

    public MPPointF getCenterCircleBox() {
        return MPPointF.getInstance(mCircleBox.centerX(), mCircleBox.centerY());
    }

    public float getRadius() {
        return Math.min(mCircleBox.width(), mCircleBox.height()) / 2f;
    }

    public float distanceToCenter(float x, float y) {
        return (float) Math.hypot(x - mCircleBox.centerX(), y - mCircleBox.centerY());
    }

    /** Angle of a point around the centre, 0 to 360 degrees clockwise from the right. */
    public float getAngleForPoint(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - mCircleBox.centerY(), x - mCircleBox.centerX()));
        return (float) ((angle + 360.0) % 360.0);
    }

    /** Index of the slice at an angle, or -1. */
    public int getIndexForAngle(float angle) {
        float a = ((angle - mRotationAngle) % 360f + 360f) % 360f;
        for (int j = 0; j < mAbsoluteAngles.length; j++) {
            if (mAbsoluteAngles[j] > a) return j;
        }
        return -1;
    }

    public float[] getDrawAngles() {
        return mDrawAngles;
    }

    public float[] getAbsoluteAngles() {
        return mAbsoluteAngles;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = ((angle % 360f) + 360f) % 360f;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCirclePercent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCirclePercent = percent;
    }

    /** Slices are always drawn around the hole, not under it, in this stand-in. */
    public boolean isDrawSlicesUnderHoleEnabled() {
        // MPAndroidChart has setDrawSlicesUnderHole and setDrawRoundedSlices to turn these on;
        // this stub has no such setters.
        return false;
    }

    /** Slices always have straight ends in this stand-in. */
    public boolean isDrawRoundedSlicesEnabled() {
        return false;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }
}
