/*
 * Feeds direct-share user rows into a RecyclerView through PMRecyclerAdapter, inflating viewType
 * as the layout and leaving the drawing of each item to the holder's update.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravador.utils.view_holders.DirectShareUserListViewHolder;

public class DirectShareUserListAdapter extends PMRecyclerAdapter<DirectShareUserListViewHolder> {

    public View.OnClickListener itemClickListener;

    public DirectShareUserListAdapter(Context context, PMRecyclerAdapterHelper helper) {
        super(context, helper);
    }

    @Override
    public DirectShareUserListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(viewType, parent, false);
        // The click listener reaches a holder only at creation, so setUserItemClickListener must
        // be called before rows are first built; holders made earlier keep the old listener, which
        // is null if none was set.
        return new DirectShareUserListViewHolder(view, viewType, itemClickListener);
    }

    @Override
    public void onBindViewHolder(DirectShareUserListViewHolder holder, int position) {
        holder.update(getItem(position), position);
    }

    public void setUserItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

}
