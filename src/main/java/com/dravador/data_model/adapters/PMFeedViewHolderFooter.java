/*
 * Base feed footer holder whose render only defers to PMFeedViewHolder; it reports "footer" for
 * tracking, which both footer subclasses here keep unchanged.
 */
package com.dravador.data_model.adapters;

import android.view.ViewGroup;

import com.dravador.data_model.models.Domain;

public class PMFeedViewHolderFooter extends PMFeedViewHolder {


    public PMFeedViewHolderFooter(ViewGroup container, PMFeedUnitAdapter adapter, int viewId, Domain domain) {
        super(container, adapter, viewId, domain);
    }

    @Override
    public void render(final int position) {
        super.render(position);
    }

    @Override
    public String getTrackingLocation() {
        return "footer";
    }

}
