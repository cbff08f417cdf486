/*
 * Stand-in for MPAndroidChart's combined renderer (not served): keeps one renderer per data type
 * of a combined chart, made by createRenderers in the chart's draw order, and runs every drawing
 * pass through them; a highlight goes to the renderer of its data part.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CombinedChartRenderer extends DataRenderer {
    protected List<DataRenderer> mRenderers = new ArrayList<>(5);
    protected WeakReference<Chart> mChart;

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = new WeakReference<>(chart);
        createRenderers();
    }

    /** One renderer for each type in the chart's draw order that has data. */
    public void createRenderers() {
        mRenderers.clear();
        CombinedChart chart = (CombinedChart) mChart.get();
        if (chart == null) return;
        for (CombinedChart.DrawOrder order : chart.getDrawOrder()) {
            switch (order) {
                case BAR:
                    if (chart.getBarData() != null) mRenderers.add(new BarChartRenderer(chart, mAnimator, mViewPortHandler));
                    break;
                case BUBBLE:
                    if (chart.getBubbleData() != null) mRenderers.add(new BubbleChartRenderer(chart, mAnimator, mViewPortHandler));
                    break;
                case LINE:
                    if (chart.getLineData() != null) mRenderers.add(new LineChartRenderer(chart, mAnimator, mViewPortHandler));
                    break;
                case CANDLE:
                    if (chart.getCandleData() != null) mRenderers.add(new CandleStickChartRenderer(chart, mAnimator, mViewPortHandler));
                    break;
                case SCATTER:
                    if (chart.getScatterData() != null) mRenderers.add(new ScatterChartRenderer(chart, mAnimator, mViewPortHandler));
                    break;
            }
        }
    }

    public List<DataRenderer> getSubRenderers() {
        return mRenderers;
    }

    @Override
    public void drawData(Canvas c) {
        for (DataRenderer renderer : mRenderers) renderer.drawData(c);
    }

    @Override
    public void drawValues(Canvas c) {
        for (DataRenderer renderer : mRenderers) renderer.drawValues(c);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        CombinedChart chart = (CombinedChart) mChart.get();
        if (chart == null || chart.getData() == null) return;
        CombinedData data = chart.getData();
        for (DataRenderer renderer : mRenderers) {
            ChartData<?> part = partOf(chart, renderer);
            int dataIndex = data.getAllData().indexOf(part);
            List<Highlight> mine = new ArrayList<>();
            for (Highlight h : indices) {
                // A highlight with data index -1 reaches only the renderer of the first data part;
                // MPAndroidChart hands such highlights to every sub-renderer.
                if (h.getDataIndex() == dataIndex || (h.getDataIndex() == -1 && dataIndex == 0)) mine.add(h);
            }
            if (!mine.isEmpty()) renderer.drawHighlighted(c, mine.toArray(new Highlight[0]));
        }
    }

    private static ChartData<?> partOf(CombinedChart chart, DataRenderer renderer) {
        if (renderer instanceof BarChartRenderer) return chart.getBarData();
        if (renderer instanceof LineChartRenderer) return chart.getLineData();
        if (renderer instanceof BubbleChartRenderer) return chart.getBubbleData();
        if (renderer instanceof CandleStickChartRenderer) return chart.getCandleData();
        if (renderer instanceof ScatterChartRenderer) return chart.getScatterData();
        return null;
    }
}
