package com.dravador.utils.view_holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder whose update() does nothing; subclasses override it to bind content for a list
 * position.
 */
public class PMRecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Create instance of view holder
     *
     * @param itemView base view to tie to view holder
     */
    public PMRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Update view details inside holder
     *
     * @param content details to insert
     * @param position position in list
     */
    public void update(Object content, int position){}

}
