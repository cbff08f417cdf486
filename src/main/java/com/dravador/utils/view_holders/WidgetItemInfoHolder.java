/*
 * Holds the data and views for one filter button: its label, description, type, selection state
 * and click listener. The constructor sets only the label, description, type and listener. The
 * text views, layout and isSelected stay null or false until assigned.
 */
package com.dravador.utils.view_holders;

import android.view.View;
import android.widget.LinearLayout;

import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.PeopleFilterFragment;

public class WidgetItemInfoHolder {
    public PMTextView descriptionTextView;
    public PMTextView labelTexView;
    public String description;
    public String label;
    public boolean isSelected;
    public PeopleFilterFragment.FILTER_BUTTON buttonType;
    public LinearLayout layout;
    public View.OnClickListener listener;



    public WidgetItemInfoHolder(String label, String description, PeopleFilterFragment.FILTER_BUTTON buttonType, View.OnClickListener listener) {
        this.label = label;
        this.description = description;
        this.listener = listener;
        this.buttonType = buttonType;
    }
}
