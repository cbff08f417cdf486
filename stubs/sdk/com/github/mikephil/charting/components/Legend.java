/*
 * Stand-in for MPAndroidChart's legend (not served): its entries (made from the data, or set by
 * hand), where it sits, the spacing of its forms and labels, and the layout calculateDimensions
 * measures: the label sizes, the entries that start a new line, each line's size, and the width
 * and height the legend needs. Spacings are set in dp.
 */
package com.github.mikephil.charting.components;

import android.graphics.Paint;

import com.github.mikephil.charting.utils.FSize;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendEntry[] mEntries = new LegendEntry[0];
    private boolean mIsLegendCustom;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside;
    private LegendForm mShape = LegendForm.SQUARE;
    private float mFormSize = 8f;
    private float mFormLineWidth = 3f;
    private float mXEntrySpace = 6f;
    private float mYEntrySpace = 0f;
    private float mFormToTextSpace = 5f;
    private float mStackSpace = 3f;
    private float mMaxSizePercent = 0.95f;
    private boolean mWordWrapEnabled;

    public float mNeededWidth;
    public float mNeededHeight;
    public float mTextHeightMax;
    public float mTextWidthMax;

    private final List<FSize> mCalculatedLabelSizes = new ArrayList<>();
    private final List<Boolean> mCalculatedLabelBreakPoints = new ArrayList<>();
    private final List<FSize> mCalculatedLineSizes = new ArrayList<>();

    public Legend() {
        mYOffset = Utils.convertDpToPixel(3f);
    }

    public LegendEntry[] getEntries() {
        return mEntries;
    }

    /** Entries made from the data; a custom legend keeps its own. */
    public void setEntries(List<LegendEntry> entries) {
        // Here the custom check sits in the setter, so data-made entries never replace a custom
        // legend's; MPAndroidChart's setEntries replaces them unconditionally, and its legend
        // renderer skips the call for a custom legend.
        if (!mIsLegendCustom) mEntries = entries.toArray(new LegendEntry[0]);
    }

    public void setCustom(List<LegendEntry> entries) {
        mEntries = entries.toArray(new LegendEntry[0]);
        mIsLegendCustom = true;
    }

    public void resetCustom() {
        mIsLegendCustom = false;
    }

    public boolean isLegendCustom() {
        return mIsLegendCustom;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }

    public void setDrawInside(boolean drawInside) {
        mDrawInside = drawInside;
    }

    public LegendForm getForm() {
        return mShape;
    }

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public float getFormSize() {
        return mFormSize;
    }

    public void setFormSize(float dp) {
        mFormSize = dp;
    }

    public float getFormLineWidth() {
        return mFormLineWidth;
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    public void setXEntrySpace(float dp) {
        mXEntrySpace = dp;
    }

    public float getYEntrySpace() {
        return mYEntrySpace;
    }

    public void setYEntrySpace(float dp) {
        mYEntrySpace = dp;
    }

    public float getFormToTextSpace() {
        return mFormToTextSpace;
    }

    public float getStackSpace() {
        return mStackSpace;
    }

    public float getMaxSizePercent() {
        return mMaxSizePercent;
    }

    public boolean isWordWrapEnabled() {
        return mWordWrapEnabled;
    }

    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }

    public List<FSize> getCalculatedLabelSizes() {
        return mCalculatedLabelSizes;
    }

    public List<Boolean> getCalculatedLabelBreakPoints() {
        return mCalculatedLabelBreakPoints;
    }

    public List<FSize> getCalculatedLineSizes() {
        return mCalculatedLineSizes;
    }

    /** Width of the widest entry: its form, the space after it and its label. */
    public float getMaximumEntryWidth(Paint paint) {
        float max = 0f;
        float formToText = Utils.convertDpToPixel(mFormToTextSpace);
        for (LegendEntry entry : mEntries) {
            if (entry.label == null) continue;
            float formSize = Utils.convertDpToPixel(Float.isNaN(entry.formSize) ? mFormSize : entry.formSize);
            // Each entry's own label and form are summed here; MPAndroidChart adds the widest
            // label, the largest form size of any entry and the form-to-text space, so a legend
            // with no labels gives 0 here but that form size plus space there.
            max = Math.max(max, paint.measureText(entry.label) + formSize + formToText);
        }
        return max;
    }

    public float getMaximumEntryHeight(Paint paint) {
        float max = 0f;
        for (LegendEntry entry : mEntries) {
            if (entry.label != null) max = Math.max(max, Utils.calcTextHeight(paint, entry.label));
        }
        return max;
    }

    /**
     * Lays the entries out. Horizontally they follow each other, a new line starting when word
     * wrap is on and the next entry would pass the content width; vertically they stand one a
     * line.
     */
    public void calculateDimensions(Paint labelpaint, ViewPortHandler viewPortHandler) {
        float formToText = Utils.convertDpToPixel(mFormToTextSpace);
        float xEntrySpace = Utils.convertDpToPixel(mXEntrySpace);
        float yEntrySpace = Utils.convertDpToPixel(mYEntrySpace);
        // Lines are separated only by the y entry space here; MPAndroidChart adds the font's line
        // spacing to that gap.
        float lineHeight = Utils.getLineHeight(labelpaint);
        mTextWidthMax = getMaximumEntryWidth(labelpaint);
        mTextHeightMax = getMaximumEntryHeight(labelpaint);
        mCalculatedLabelSizes.clear();
        mCalculatedLabelBreakPoints.clear();
        mCalculatedLineSizes.clear();
        float maxWidth = 0f;
        if (mOrientation == LegendOrientation.HORIZONTAL) {
            float contentWidth = viewPortHandler.contentWidth() * mMaxSizePercent;
            float lineWidth = 0f;
            for (LegendEntry entry : mEntries) {
                FSize labelSize = Utils.calcTextSize(labelpaint, entry.label == null ? "" : entry.label);
                mCalculatedLabelSizes.add(labelSize);
                float width = entryWidth(entry, labelSize.width, formToText);
                boolean wrap = mWordWrapEnabled && lineWidth > 0f && lineWidth + xEntrySpace + width > contentWidth;
                mCalculatedLabelBreakPoints.add(wrap);
                if (wrap) {
                    mCalculatedLineSizes.add(FSize.getInstance(lineWidth, lineHeight));
                    maxWidth = Math.max(maxWidth, lineWidth);
                    lineWidth = width;
                } else {
                    lineWidth += (lineWidth == 0f ? 0f : xEntrySpace) + width;
                }
            }
            if (mEntries.length > 0) {
                mCalculatedLineSizes.add(FSize.getInstance(lineWidth, lineHeight));
                maxWidth = Math.max(maxWidth, lineWidth);
            }
            int lines = mCalculatedLineSizes.size();
            mNeededWidth = maxWidth;
            mNeededHeight = lineHeight * lines + yEntrySpace * Math.max(0, lines - 1);
        } else {
            for (LegendEntry entry : mEntries) {
                FSize labelSize = Utils.calcTextSize(labelpaint, entry.label == null ? "" : entry.label);
                mCalculatedLabelSizes.add(labelSize);
                maxWidth = Math.max(maxWidth, entryWidth(entry, labelSize.width, formToText));
            }
            mNeededWidth = maxWidth;
            mNeededHeight = lineHeight * mEntries.length + yEntrySpace * Math.max(0, mEntries.length - 1);
        }
        mNeededHeight += mYOffset;
        mNeededWidth += mXOffset;
    }

    private float entryWidth(LegendEntry entry, float labelWidth, float formToText) {
        float width = labelWidth;
        if (entry.form != LegendForm.NONE) {
            width += Utils.convertDpToPixel(Float.isNaN(entry.formSize) ? mFormSize : entry.formSize);
            // An entry without a label counts just its form here, and the stack space is never
            // used; MPAndroidChart puts that space between such stacked forms.
            if (entry.label != null) width += formToText;
        }
        return width;
    }
}
