/*
 * Shows user references held in a CustomMatrixCursor as rows with an avatar and a display handle.
 * The same cursor data is turned into an "@handle" string when the adapter converts a row to text,
 * such as the text an auto-complete view inserts after a pick.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.data_model.models.PMData;
import com.dravador.data_model.models.inner_models.UserReference;
import com.dravador.ui.customviews.PMGlideImageView;

public class UserInteractionsAdapter extends CursorAdapter {

    public UserInteractionsAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.user_interactions_list_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The cast assumes the cursor is a CustomMatrixCursor whose data column holds a
        // UserReference object rather than a plain column value.
        CustomMatrixCursor cmc = (CustomMatrixCursor) cursor;
        UserReference item = (UserReference) cmc.get(cmc.getColumnIndex(PMData.DATA_COL));

        PMGlideImageView imageView = (PMGlideImageView) view.findViewById(R.id.interactionAvataar);
        imageView.loadImage(item.getAvatar());

        TextView nameView = (TextView) view.findViewById(R.id.interactionName);
        nameView.setText(item.getDisplayHandle());
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        CustomMatrixCursor cmc = (CustomMatrixCursor) cursor;
        UserReference item = (UserReference) cmc.get(cmc.getColumnIndex(PMData.DATA_COL));
        // For a display handle "ann" this returns "@ann".
        return "@"+item.getDisplayHandle();
    }

}
