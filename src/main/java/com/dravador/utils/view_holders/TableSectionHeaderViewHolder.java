/*
 * Plain holder of a section header's title text and icon views.
 */
package com.dravador.utils.view_holders;

import android.widget.ImageView;
import android.widget.TextView;

public class TableSectionHeaderViewHolder {
    public TextView titleView;
    public ImageView iconView;
}
