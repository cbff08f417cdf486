/*
 * Groups public references to the views of a filter bar: search, experience, type, category, sort
 * and clear areas plus their labels and filter count. Callers fill and read them directly, since
 * the class has no logic.
 */
package com.dravador.utils.view_holders;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravador.ui.customviews.PMTextView;

public class FilterWidgetViewHolder {
    public LinearLayout  filterContainer;

    public LinearLayout  searchContainer,  experienceContainer,  typeFilterContainer,
                                    categoryFilterContainer, sortFilterContainer, clearSearchContainer;
    public LinearLayout  searchWithValueContainer;
    public PMTextView searchText;
    public RelativeLayout searchNoValueContainer;
    public PMTextView filterCount;
    public PMTextView typeTextView;
    public PMTextView categoryTextView;
    public TextView experienceText;
}
