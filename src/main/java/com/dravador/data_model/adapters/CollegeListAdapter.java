/*
 * Shows colleges from a CustomMatrixCursor as list rows, each with a name and a check mark.
 * newView inflates meta_list_item and caches its two child views in a ViewHolder tag. bindView
 * reads the College from the cursor's data column and styles the row as selected or not by
 * comparing its id with the college given to setCurrentSelectedCollege. The fonts used for both
 * styles are fetched once from the application component at construction.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.data_model.models.College;
import com.dravador.data_model.models.Colleges;
import com.dravador.data_model.models.PMData;
import com.dravador.font.Fonts;

public class CollegeListAdapter extends CursorAdapter {

    int layoutResourceId;
    Context cntx;
    College currentSelection;
    Colleges data;
    private Fonts fonts;

    public CollegeListAdapter(Context context, Cursor cursor, int layoutId) {
        super(context, cursor, 0);
        this.layoutResourceId = layoutId;
        this.cntx = context;
        this.fonts = PMApplication.getApplicationObject(context).getApplicationComponent().getFonts();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View result = inflater.inflate(R.layout.meta_list_item, parent, false);
        ViewHolder h = new ViewHolder();
        h.textView =  (TextView)result.findViewById(R.id.metaItemTextView);
        h.checkMark = (ImageView)result.findViewById(R.id.checkMarkImage);
        result.setTag(h);
        return result;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The cursor must be a CustomMatrixCursor whose data column holds College objects; any
        // other type makes the casts throw ClassCastException.
        CustomMatrixCursor c = (CustomMatrixCursor) cursor;
        int index = c.getColumnIndex(PMData.DATA_COL);
        College item = (College) c.get(index);
        ViewHolder h2 = (ViewHolder)view.getTag();
        h2.textView.setCompoundDrawables(null, null, null, null);
        h2.textView.setText(item.getName());
        // A row counts as selected only when a selection exists, its id is non-null and that id
        // equals the item's id, so a selection with a null id marks no row. Both branches set the
        // typeface, the color and the check mark, so a reused view never keeps the other state.
        if (currentSelection != null && currentSelection.getId() != null && currentSelection.getId().equals(item.getId())) {
            h2.textView.setTypeface(fonts.getQuasimoda().getBold());
            h2.textView.setTextColor(context.getResources().getColor(R.color.textColorLightBurgundy));
            h2.checkMark.setVisibility(View.VISIBLE);
        } else {
            h2.checkMark.setVisibility(View.GONE);
            h2.textView.setTypeface(fonts.getQuasimoda().getRegular());
            h2.textView.setTextColor(context.getResources().getColor(R.color.textColorBlack));
        }
    }

    public void setCurrentSelectedCollege(College c) {
      currentSelection = c;
    }


    /**
     * Caches the row's text view and check mark so that bindView does not have to call
     * findViewById on each bind.
     */
    class ViewHolder {
        TextView textView;
        ImageView checkMark;
    }
}
