/*
 * Part of the MPAndroidChart stand-in: the renderer of the point types of a combined chart
 * (bubble, candle, scatter), which draws each entry of their data sets as a mark at its value.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class PointDataRenderer extends DataRenderer {
    protected final BarLineScatterCandleBubbleDataProvider mProvider;
    protected final float mSize = Utils.convertDpToPixel(6f);

    protected PointDataRenderer(BarLineScatterCandleBubbleDataProvider provider, ChartAnimator animator,
                                ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mProvider = provider;
    }

    protected abstract ChartData<IDataSet<Entry>> pointData();

    /** Draws one mark centred on (x, y); y0 is the pixel of value zero. */
    protected abstract void drawPoint(Canvas c, float x, float y, float y0, Paint paint);

    private float[] pixel(IDataSet<Entry> set, float x, float y) {
        float[] pts = {x, y * mAnimator.getPhaseY(), x, 0f};
        mProvider.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    @Override
    public void drawData(Canvas c) {
        ChartData<IDataSet<Entry>> data = pointData();
        if (data == null) return;
        for (IDataSet<Entry> set : data.getDataSets()) {
            if (!set.isVisible()) continue;
            // Every entry is drawn, not only those within the visible x range as in
            // MPAndroidChart, and the animator's x phase is not applied.
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float[] pts = pixel(set, e.getX(), e.getY());
                mRenderPaint.setColor(set.getColor(j));
                drawPoint(c, pts[0], pts[1], pts[3], mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        ChartData<IDataSet<Entry>> data = pointData();
        if (data == null) return;
        for (IDataSet<Entry> set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled()) continue;
            applyValueTextStyle(set);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float[] pts = pixel(set, e.getX(), e.getY());
                drawValue(c, set.getValueFormatter().getPointLabel(e), pts[0], pts[1] - mSize, set.getValueTextColor(j));
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        ChartData<IDataSet<Entry>> data = pointData();
        if (data == null) return;
        for (Highlight h : indices) {
            IDataSet<Entry> set = data.getDataSetByIndex(h.getDataSetIndex());
            Entry e = set == null ? null : data.getEntryForHighlight(h);
            if (e == null) continue;
            float[] pts = pixel(set, e.getX(), e.getY());
            // A highlight is drawn as the point itself in the highlight paint, where
            // MPAndroidChart's point renderers draw highlight lines through it.
            drawPoint(c, pts[0], pts[1], pts[3], mHighlightPaint);
            h.setDraw(pts[0], pts[1]);
        }
    }
}
