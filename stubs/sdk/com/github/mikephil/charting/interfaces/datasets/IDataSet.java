/*
 * Stand-in for MPAndroidChart's data set interface (not served): the entries of one series, their
 * ranges, colours and how their values are shown.
 */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * The methods the data sets here provide; DataSet implements it, and the highlighters and PieData
 * read entries through getEntryCount and getEntryForIndex.
 */
public interface IDataSet<T extends Entry> {
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    void calcMinMax();

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    int getColor();

    int getColor(int index);

    List<Integer> getColors();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter formatter);

    int getValueTextColor(int index);

    void setValueTextColor(int color);

    void setValueTextColors(List<Integer> colors);

    float getValueTextSize();

    void setValueTextSize(float dp);

    Typeface getValueTypeface();

    void setValueTypeface(Typeface typeface);

    YAxis.AxisDependency getAxisDependency();

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);

    boolean isVisible();

    MPPointF getIconsOffset();

    boolean isDrawIconsEnabled();

    Legend.LegendForm getForm();

    float getFormSize();
}
