/*
 * The rows of the quantity picker (SelectQuantityDialogFragment): one number a row in the given
 * meta list layout, the current selection shown bold with its check mark.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dravador.app.R;

public class QuantityAdapter extends ArrayAdapter<Integer> {

    /**
     * Row layout inflated for each new row; it must contain metaItemTextView and checkMarkImage,
     * which getView looks up.
     */
    private final int layoutResourceId;
    /**
     * Starts at 0, so no row is marked before setCurrentSelection unless 0 is one of the
     * quantities.
     */
    private int currentSelection;

    public QuantityAdapter(Context context, int layoutResourceId, Integer[] quantities) {
        super(context, layoutResourceId, quantities);
        this.layoutResourceId = layoutResourceId;
    }

    public void setCurrentSelection(int quantity) {
        currentSelection = quantity;
        // Redraws the rows so the old selection loses its bold text and check mark.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when the list hands over no recycled row; attachToRoot is false
            // because the list attaches the row itself.
            convertView = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        Integer quantity = getItem(position);
        // The null check keeps unboxing from failing; with quantity 3 and selection 3 the row is
        // bold and its check mark shows.
        boolean selected = quantity != null && quantity == currentSelection;
        TextView text = convertView.findViewById(R.id.metaItemTextView);
        text.setText(String.valueOf(quantity));
        text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        convertView.findViewById(R.id.checkMarkImage).setVisibility(selected ? View.VISIBLE : View.GONE);
        convertView.setTag(quantity);
        return convertView;
    }
}
