/*
 * Lists the items of a MetaItemPickerInfo (sort options, filter types, help choices) in a picker's
 * ListView: one row a item, its display text in metaItemTextView, and a check mark beside the
 * picker's current selection. Each row is tagged with its index in allItems, which the pickers
 * read back on a tap. The three flags shape the rows: all caps text, the selected row's text in
 * bold, and no check mark.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravador.app.R;
import com.dravador.data_model.models.MetaItem;
import com.dravador.utils.meta_data.MetaItemPickerInfo;

public class MetaItemListAdapter extends ArrayAdapter<MetaItem> {
    private final int layoutResourceId;
    private final MetaItemPickerInfo info;
    private final boolean allCaps;
    private final boolean boldSelection;
    private final boolean hideCheckMark;

    public MetaItemListAdapter(Context context, int layoutResourceId, MetaItemPickerInfo info,
                               boolean allCaps, boolean boldSelection, boolean hideCheckMark) {
        super(context, layoutResourceId, info.allItems);
        this.layoutResourceId = layoutResourceId;
        this.info = info;
        this.allCaps = allCaps;
        this.boldSelection = boldSelection;
        this.hideCheckMark = hideCheckMark;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        MetaItem item = getItem(position);
        TextView label = convertView.findViewById(R.id.metaItemTextView);
        ImageView checkMark = convertView.findViewById(R.id.checkMarkImage);
        boolean selected = isSelected(item);

        label.setText(item.getDisplay());
        label.setAllCaps(allCaps);
        label.setTypeface(null, boldSelection && selected ? Typeface.BOLD : Typeface.NORMAL);
        // Both branches set the mark, so a recycled row never keeps another item's.
        if (selected && !hideCheckMark) {
            checkMark.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_checkmark_burgundy));
            checkMark.setVisibility(View.VISIBLE);
        } else {
            checkMark.setImageDrawable(null);
            checkMark.setVisibility(View.INVISIBLE);
        }
        convertView.setContentDescription(item.getDisplay());
        convertView.setTag(position);
        return convertView;
    }

    /** The current selection is matched by id, or by display text where it has no id. */
    private boolean isSelected(MetaItem item) {
        MetaItem current = info.currentSelection;
        if (current == null || item == null) {
            return false;
        }
        if (current.getId() != null) {
            return TextUtils.equals(current.getId(), item.getId());
        }
        return TextUtils.equals(current.getDisplay(), item.getDisplay());
    }
}
