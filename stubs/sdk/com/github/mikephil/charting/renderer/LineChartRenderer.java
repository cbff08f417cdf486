/*
 * Stand-in for MPAndroidChart's line renderer (not served): draws each visible line data set as a
 * straight, stepped or curved line through its entries, with circles at the points and the values
 * above them when enabled.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    protected LineDataProvider mChart;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    private float[] pixels(ILineDataSet set) {
        float[] pts = new float[set.getEntryCount() * 2];
        for (int j = 0; j < set.getEntryCount(); j++) {
            Entry e = set.getEntryForIndex(j);
            pts[2 * j] = e.getX();
            pts[2 * j + 1] = e.getY() * mAnimator.getPhaseY();
        }
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (ILineDataSet set : data.getDataSets()) {
            // No filled area is drawn under the line, even when filling is enabled on the set,
            // unlike MPAndroidChart.
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            float[] pts = pixels(set);
            Path path = new Path();
            path.moveTo(pts[0], pts[1]);
            for (int j = 2; j < pts.length; j += 2) {
                float px = pts[j - 2], py = pts[j - 1], x = pts[j], y = pts[j + 1];
                if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(x, py);
                    path.lineTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                    path.lineTo(x, y);
                } else {
                    float mid = (px + x) / 2f;
                    path.cubicTo(mid, py, mid, y, x, y);
                }
            }
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            c.drawPath(path, mLinePaint);
            if (set.isDrawCirclesEnabled()) {
                float radius = Utils.convertDpToPixel(set.getCircleRadius());
                for (int j = 0; j < pts.length; j += 2) {
                    // Circles take the set's line colours and get no hole; MPAndroidChart uses the
                    // circle colours and draws the hole when enabled.
                    mRenderPaint.setColor(set.getColor(j / 2));
                    c.drawCircle(pts[j], pts[j + 1], radius, mRenderPaint);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        float offset = Utils.convertDpToPixel(5f);
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled() || set.getEntryCount() == 0) continue;
            applyValueTextStyle(set);
            float[] pts = pixels(set);
            for (int j = 0; j < set.getEntryCount(); j++) {
                if (!mViewPortHandler.isInBoundsX(pts[2 * j])) continue;
                drawValue(c, set.getValueFormatter().getPointLabel(set.getEntryForIndex(j)),
                        pts[2 * j], pts[2 * j + 1] - offset, set.getValueTextColor(j));
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (Highlight h : indices) {
            ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            Entry e = set == null || !set.isHighlightEnabled() ? null : data.getEntryForHighlight(h);
            if (e == null) continue;
            float[] pt = {e.getX(), e.getY() * mAnimator.getPhaseY()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
            // Both crosshair lines are always drawn with the shared paint; MPAndroidChart uses the
            // set's highlight colour and width and draws each line only when its indicator is
            // enabled.
            c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            c.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mHighlightPaint);
            h.setDraw(pt[0], pt[1]);
        }
    }
}
