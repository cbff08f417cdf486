/*
 * Stand-in for MPAndroidChart's bar data set (not served): bars with plain or gradient fills and
 * an optional border.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private List<GradientColor> mGradientColors = new ArrayList<>();
    private int mBarBorderColor = Color.BLACK;
    private float mBarBorderWidth;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    public List<GradientColor> getGradientColors() {
        return mGradientColors;
    }

    public void setGradientColors(List<GradientColor> colors) {
        mGradientColors = colors == null ? new ArrayList<>() : new ArrayList<>(colors);
    }

    /** The gradient of a bar, repeating over the list; null when no gradients are set. */
    @Override
    public GradientColor getGradientColor(int index) {
        return mGradientColors.isEmpty() ? null : mGradientColors.get(index % mGradientColors.size());
    }

    @Override
    public int getBarBorderColor() {
        return mBarBorderColor;
    }

    public void setBarBorderColor(int color) {
        mBarBorderColor = color;
    }

    /** Border width in dp; 0 draws no border. */
    @Override
    public float getBarBorderWidth() {
        return mBarBorderWidth;
    }

    public void setBarBorderWidth(float width) {
        mBarBorderWidth = width;
    }
}
