/*
 * View holder for an empty feed slot; it finds no views, and render defers entirely to
 * PMViewHolder.
 */
package com.dravador.data_model.adapters;

import android.view.ViewGroup;

import com.dravador.data_model.models.Domain;

public class PMFeedViewHolderEmptyView extends PMViewHolder {
    public PMFeedViewHolderEmptyView(ViewGroup container, PMFeedUnitAdapter adapter, int viewId, Domain domain) {
        super(container, adapter, viewId, domain);
    }

    @Override
    public void render(int position) {
        super.render(position);
    }

}
