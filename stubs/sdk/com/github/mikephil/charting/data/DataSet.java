/*
 * Stand-in for MPAndroidChart's data set base (not served): a labelled list of entries with its
 * value ranges, colours (one per entry, repeating), value text style and formatter, axis side and
 * highlight setting.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A labelled copy of a series' entries with its value ranges, colours that repeat over the entries
 * by index, value text style and axis side; calcMinMax keeps the ranges current after clear.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mEntries;
    protected List<Integer> mColors = new ArrayList<>(Collections.singletonList(ColorTemplate.DEFAULT_COLOR));
    protected List<Integer> mValueColors = new ArrayList<>(Collections.singletonList(Color.BLACK));
    private String mLabel;
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    protected boolean mHighlightEnabled = true;
    protected ValueFormatter mValueFormatter;
    protected Typeface mValueTypeface;
    protected boolean mDrawValues = true;
    protected boolean mDrawIcons = true;
    protected MPPointF mIconsOffset = new MPPointF();
    protected float mValueTextSize = Utils.convertDpToPixel(12f);
    protected boolean mVisible = true;
    protected float mYMax;
    protected float mYMin;
    protected float mXMax;
    protected float mXMin;

    public DataSet(List<T> entries, String label) {
        // This stub copies the given list, unlike MPAndroidChart, which keeps the caller's list
        // itself, so later changes to that list do not reach this set.
        mEntries = entries == null ? new ArrayList<>() : new ArrayList<>(entries);
        mLabel = label;
        calcMinMax();
    }

    /** Finds the ranges of the entries; an empty set has all of them at 0. */
    @Override
    public void calcMinMax() {
        if (mEntries.isEmpty()) {
            mYMax = mYMin = mXMax = mXMin = 0f;
            return;
        }
        mYMax = mXMax = -Float.MAX_VALUE;
        mYMin = mXMin = Float.MAX_VALUE;
        for (T e : mEntries) {
            mYMax = Math.max(mYMax, e.getY());
            mYMin = Math.min(mYMin, e.getY());
            mXMax = Math.max(mXMax, e.getX());
            mXMin = Math.min(mXMin, e.getX());
        }
    }

    public List<T> getEntries() {
        return mEntries;
    }

    public void clear() {
        mEntries.clear();
        calcMinMax();
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    @Override
    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors == null || colors.isEmpty()
                ? new ArrayList<>(Collections.singletonList(ColorTemplate.DEFAULT_COLOR))
                : new ArrayList<>(colors);
    }

    public void setColors(int... colors) {
        List<Integer> list = new ArrayList<>();
        for (int color : colors) list.add(color);
        setColors(list);
    }

    public void setColor(int color) {
        mColors = new ArrayList<>(Collections.singletonList(color));
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return mValueFormatter == null ? new DefaultValueFormatter(1) : mValueFormatter;
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    @Override
    public int getValueTextColor(int index) {
        return mValueColors.get(index % mValueColors.size());
    }

    @Override
    public void setValueTextColor(int color) {
        mValueColors = new ArrayList<>(Collections.singletonList(color));
    }

    @Override
    public void setValueTextColors(List<Integer> colors) {
        if (colors != null && !colors.isEmpty()) mValueColors = new ArrayList<>(colors);
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    @Override
    public void setValueTextSize(float dp) {
        mValueTextSize = Utils.convertDpToPixel(dp);
    }

    @Override
    public Typeface getValueTypeface() {
        return mValueTypeface;
    }

    @Override
    public void setValueTypeface(Typeface typeface) {
        mValueTypeface = typeface;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    @Override
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    @Override
    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    @Override
    public MPPointF getIconsOffset() {
        return mIconsOffset;
    }

    public void setIconsOffset(MPPointF offset) {
        mIconsOffset.x = offset.x;
        mIconsOffset.y = offset.y;
    }

    @Override
    public boolean isDrawIconsEnabled() {
        return mDrawIcons;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    /**
     * Form and form size are fixed here and have no setters, unlike the library, where setForm and
     * setFormSize change fields that start at DEFAULT and NaN.
     */
    @Override
    public Legend.LegendForm getForm() {
        return Legend.LegendForm.DEFAULT;
    }

    @Override
    public float getFormSize() {
        return Float.NaN;
    }
}
