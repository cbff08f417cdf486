/*
 * Shows a feed in a list view: one row a feed item, whatever its layouts (hence "hetero"). Each
 * row is the given shell layout, and its feed_item_container gets the item's header, content and
 * footer views, made and bound by the same view holders the recycler feeds use. The row at the
 * selected position, if any, is shown activated.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.dravador.app.R;
import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data_model.models.PMData;
import com.dravador.ui.fragments.PMFragment;

import java.util.Collections;

public class HetroFeedListAdapter extends CursorAdapter {

    private final PMFragment ownerFragment;
    private final int selectedPosition;
    private final int shellLayout;
    private final Domain homeDomain;

    public HetroFeedListAdapter(Context context, PMFragment ownerFragment, Cursor cursor, int selectedPosition,
                                int shellLayout, Domain homeDomain) {
        super(context, cursor, 0);
        this.ownerFragment = ownerFragment;
        this.selectedPosition = selectedPosition;
        this.shellLayout = shellLayout;
        this.homeDomain = homeDomain;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(shellLayout, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        CustomMatrixCursor rows = (CustomMatrixCursor) cursor;
        FeedItem item = (FeedItem) rows.get(rows.getColumnIndex(PMData.DATA_COL));
        int position = cursor.getPosition();
        ViewGroup container = view.findViewById(R.id.feed_item_container);
        container.removeAllViews();

        // The item's header, content and footer rows, as a recycler feed lays them out.
        PMFeedUnitAdapter itemAdapter = new PMFeedUnitAdapter(ownerFragment, homeDomain);
        itemAdapter.appendContent(Collections.singletonList(item));
        item.position = position;
        for (int row = 0; row < itemAdapter.getItemCount(); row++) {
            PMViewHolder holder = itemAdapter.onCreateViewHolder(container, itemAdapter.getItemViewType(row));
            itemAdapter.onBindViewHolder(holder, row);
            container.addView(holder.itemView);
        }
        view.setActivated(position == selectedPosition);
    }
}
