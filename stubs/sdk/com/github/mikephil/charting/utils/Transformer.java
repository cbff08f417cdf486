/*
 * Stand-in for MPAndroidChart's value-to-pixel transformer (not served): maps chart values into
 * the view port's content rectangle, after its horizontal zoom and scroll, and back.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    protected ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        // A zero or NaN range counts as 1 here; for a zero range MPAndroidChart sets the scale to
        // 0, which puts every value at the minimum.
        mXRange = deltaX == 0f || Float.isNaN(deltaX) ? 1f : deltaX;
        mYMin = yChartMin;
        mYRange = deltaY == 0f || Float.isNaN(deltaY) ? 1f : deltaY;
    }

    public float xToPixel(float x) {
        ViewPortHandler vph = mViewPortHandler;
        return vph.contentLeft() + vph.getTransX() + (x - mXMin) / mXRange * vph.contentWidth() * vph.getScaleX();
    }

    public float yToPixel(float y) {
        // Unlike MPAndroidChart, y has no zoom or scroll here.
        return mViewPortHandler.contentBottom() - (y - mYMin) / mYRange * mViewPortHandler.contentHeight();
    }

    public float pixelToValueX(float px) {
        ViewPortHandler vph = mViewPortHandler;
        float width = vph.contentWidth() * vph.getScaleX();
        return width == 0f ? mXMin : mXMin + (px - vph.contentLeft() - vph.getTransX()) / width * mXRange;
    }

    /** Turns x, y value pairs into pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xToPixel(pts[i]);
            pts[i + 1] = yToPixel(pts[i + 1]);
        }
    }

    public void rectValueToPixel(RectF r) {
        float left = xToPixel(r.left), right = xToPixel(r.right);
        float top = yToPixel(r.top), bottom = yToPixel(r.bottom);
        r.set(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
    }

    public MPPointF getPixelForValues(float x, float y) {
        return MPPointF.getInstance(xToPixel(x), yToPixel(y));
    }
}
