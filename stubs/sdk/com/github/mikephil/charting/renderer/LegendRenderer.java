/*
 * Stand-in for MPAndroidChart's legend renderer (not served): makes the legend's entries from the
 * data sets (one per slice for pie data) unless the legend is custom, has the legend measure
 * itself, and draws each entry's form and label along the lines it laid out.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.FSize;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class LegendRenderer extends Renderer {
    protected Paint mLegendLabelPaint;
    protected Paint mLegendFormPaint;
    protected Legend mLegend;

    public LegendRenderer(ViewPortHandler viewPortHandler, Legend legend) {
        super(viewPortHandler);
        mLegend = legend;
        mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendLabelPaint.setTextAlign(Paint.Align.LEFT);
        mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public Paint getLabelPaint() {
        return mLegendLabelPaint;
    }

    public void computeLegend(ChartData<?> data) {
        if (!mLegend.isLegendCustom() && data != null) {
            List<LegendEntry> entries = new ArrayList<>();
            for (IDataSet<?> set : data.getDataSets()) {
                // Each slice entry gets only a label and a colour, and no entry follows for the
                // set's own label; MPAndroidChart also copies the set's form settings and adds the
                // set label as an uncoloured entry.
                if (set instanceof IPieDataSet) {
                    IPieDataSet pie = (IPieDataSet) set;
                    for (int j = 0; j < pie.getEntryCount(); j++) {
                        LegendEntry entry = new LegendEntry();
                        entry.label = pie.getEntryForIndex(j).getLabel();
                        entry.formColor = pie.getColor(j);
                        entries.add(entry);
                    }
                } else {
                    // Each set gets one entry with its first colour; MPAndroidChart gives a set
                    // with several colours one entry per colour, labelled only on the last, and
                    // treats stacked bars and candles separately.
                    LegendEntry entry = new LegendEntry();
                    entry.label = set.getLabel();
                    entry.form = set.getForm();
                    entry.formSize = set.getFormSize();
                    entry.formColor = set.getColor();
                    entries.add(entry);
                }
            }
            mLegend.setEntries(entries);
        }
        applyStyle();
        mLegend.calculateDimensions(mLegendLabelPaint, mViewPortHandler);
    }

    private void applyStyle() {
        mLegendLabelPaint.setTypeface(mLegend.getTypeface());
        mLegendLabelPaint.setTextSize(mLegend.getTextSize());
        mLegendLabelPaint.setColor(mLegend.getTextColor());
    }

    public void renderLegend(Canvas c) {
        if (!mLegend.isEnabled()) return;
        applyStyle();
        LegendEntry[] entries = mLegend.getEntries();
        Paint.FontMetrics metrics = mLegendLabelPaint.getFontMetrics();
        float lineHeight = Utils.getLineHeight(mLegendLabelPaint);
        float lineSpacing = Utils.convertDpToPixel(mLegend.getYEntrySpace());
        float formToText = Utils.convertDpToPixel(mLegend.getFormToTextSpace());
        float xEntrySpace = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        float stackSpace = Utils.convertDpToPixel(mLegend.getStackSpace());
        float chartHeight = mViewPortHandler.getChartHeight();
        float contentHeight = mLegend.mNeededHeight - mLegend.getYOffset();
        float posY;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                posY = mLegend.getYOffset() + (mLegend.isDrawInsideEnabled() ? mViewPortHandler.contentTop() : 0f);
                break;
            case CENTER:
                posY = chartHeight / 2f - contentHeight / 2f;
                break;
            default:
                posY = chartHeight - mLegend.getYOffset() - contentHeight
                        - (mLegend.isDrawInsideEnabled() ? mViewPortHandler.offsetBottom() : 0f);
                break;
        }
        boolean horizontal = mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL;
        List<FSize> lineSizes = mLegend.getCalculatedLineSizes();
        List<FSize> labelSizes = mLegend.getCalculatedLabelSizes();
        List<Boolean> breakPoints = mLegend.getCalculatedLabelBreakPoints();
        int line = 0;
        float posX = lineStart(horizontal && !lineSizes.isEmpty() ? lineSizes.get(0).width : mLegend.mNeededWidth);
        for (int i = 0; i < entries.length; i++) {
            LegendEntry entry = entries[i];
            boolean newLine = horizontal ? i < breakPoints.size() && breakPoints.get(i) : i > 0;
            if (newLine) {
                line++;
                posX = lineStart(horizontal && line < lineSizes.size() ? lineSizes.get(line).width : mLegend.mNeededWidth);
                posY += lineHeight + lineSpacing;
            }
            if (entry.form != Legend.LegendForm.NONE) {
                float formSize = Utils.convertDpToPixel(Float.isNaN(entry.formSize) ? mLegend.getFormSize() : entry.formSize);
                drawForm(c, posX, posY + lineHeight / 2f, entry, formSize);
                posX += formSize + (entry.label != null ? formToText : stackSpace);
            }
            if (entry.label != null) {
                c.drawText(entry.label, posX, posY - metrics.ascent, mLegendLabelPaint);
                float slot = i < labelSizes.size() ? labelSizes.get(i).width : mLegendLabelPaint.measureText(entry.label);
                posX += Math.max(slot, mLegendLabelPaint.measureText(entry.label)) + xEntrySpace;
            }
        }
    }

    private float lineStart(float lineWidth) {
        // Lines start at the chart edge plus the X offset, and the legend direction is ignored;
        // MPAndroidChart starts a horizontal left-aligned legend at the content's left edge and
        // shifts the start for right-to-left direction.
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                return mViewPortHandler.getChartWidth() / 2f - lineWidth / 2f + mLegend.getXOffset();
            case RIGHT:
                return mViewPortHandler.getChartWidth() - mLegend.getXOffset() - lineWidth;
            default:
                return mLegend.getXOffset();
        }
    }

    protected void drawForm(Canvas c, float x, float centerY, LegendEntry entry, float formSize) {
        if (entry.formColor == ColorTemplate.COLOR_NONE || entry.form == Legend.LegendForm.EMPTY) return;
        mLegendFormPaint.setColor(entry.formColor);
        Legend.LegendForm form = entry.form == Legend.LegendForm.DEFAULT ? mLegend.getForm() : entry.form;
        switch (form) {
            case NONE:
            case EMPTY:
                break;
            case CIRCLE:
                mLegendFormPaint.setStyle(Paint.Style.FILL);
                c.drawCircle(x + formSize / 2f, centerY, formSize / 2f, mLegendFormPaint);
                break;
            case LINE:
                mLegendFormPaint.setStyle(Paint.Style.STROKE);
                mLegendFormPaint.setStrokeWidth(Utils.convertDpToPixel(
                        Float.isNaN(entry.formLineWidth) ? mLegend.getFormLineWidth() : entry.formLineWidth));
                c.drawLine(x, centerY, x + formSize, centerY, mLegendFormPaint);
                break;
            default:
                mLegendFormPaint.setStyle(Paint.Style.FILL);
                c.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, mLegendFormPaint);
                break;
        }
    }
}
