/*
 * Supplies MetaItem entries to a spinner, with an optional grey hint row at position 0 and an
 * optional extra row at the end when showCustomOption is true. getCount adds one row for each
 * option, and each method moves positions down by one when a hint is present. For example, with
 * three values, a hint and the custom option, the count is 5. Position 0 is the hint, positions 1
 * to 3 are values 0 to 2, and position 4 has no item and shows blank text. getView and
 * getDropDownView build a new TextView on every call and ignore convertView.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.data_model.models.MetaItem;
import com.dravador.utils.ViewUtils;

import java.util.List;

public class MetaItemSpinAdapter extends ArrayAdapter<MetaItem> {

    private Context context;
    private List<MetaItem> values;
    private String hintString;
    private boolean showCustomOption;

    public MetaItemSpinAdapter(Context context, int textViewResourceId,
                               List<MetaItem> values, String hintString, boolean showCustomOption) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
        this.hintString = hintString;
        this.showCustomOption = showCustomOption;
    }

    @Override
    public int getCount() {
        // A null list counts as zero values, so the spinner can still show just the hint and
        // custom rows.
        int size = (values != null)?(values.size()):(0);
        size = (hintString != null)? (size + 1) : (size);
        return (showCustomOption) ? (size+1) : (size);
    }

    @Override
    public MetaItem getItem(int position) {
        // Returns null for the hint row, for the custom row and for any position outside the list.
        // For example, with a hint, position 0 becomes -1 and fails the check.
        if (hintString != null)
            position = position - 1;
        if (position >= 0 && values != null && position < values.size()) {
            return values.get(position);
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed spinner shows a new transparent 13sp label, with grey text for the hint and
        // black text for values.
        TextView label = new TextView(context);
        label.setBackgroundColor(Color.TRANSPARENT);
        label.setTextSize(13);
        int offsetPosition = position;
        if (hintString != null)
            offsetPosition = position -1;
        if (hintString != null && position == 0) {
            label.setTextColor(getContext().getResources().getColor(R.color.textColorLightGray));
            label.setText(hintString);
        } else {
            label.setTextColor(getContext().getResources().getColor(R.color.textColorBlack));
            // The custom row gives offsetPosition equal to values.size(), so the check fails and
            // the label is left empty.
            if (values != null && offsetPosition < values.size())
                label.setText(values.get(offsetPosition).getDisplay());
        }
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView label = new TextView(context);
        label.setBackgroundColor(getContext().getResources().getColor(R.color.bgColorWhite));
        label.setTextColor(getContext().getResources().getColor(R.color.textColorBlack));
        label.setTextSize(13);
        // Converts 10dp to pixels so the drop-down rows get the same padding on every screen
        // density.
        int paddingInPixels = (int) ViewUtils.dipToPixels(getContext(), 10);
        label.setPadding(paddingInPixels, paddingInPixels, paddingInPixels, paddingInPixels);
        int paddedPosition = position;
        if (hintString != null)
            paddedPosition = position -1;

        if (hintString != null && position == 0) {
            label.setText(""); // hint row stays empty in the drop-down
        } else if (values != null && paddedPosition < values.size()) {
            label.setText(values.get(paddedPosition).getDisplay());
        } else {
            label.setText(""); // any unnecessary positions. does not matter.
        }

        return label;
    }

}
