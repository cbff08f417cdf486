/*
 * Base of the home feed's footer holders; they report "footer" as their tracking location.
 */
package com.dravador.feed.adapters;

import android.view.ViewGroup;

import com.dravador.data.adapters.PMFeedUnitAdapter;
import com.dravador.data_model.models.Domain;
import com.dravador.ui.fragments.feed.FeedItemInteraction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds nothing to rendering and only fixes the tracking location, so subclasses that don't
 * override it report clicks as "footer".
 */
public class FeedFooterViewHolder extends FeedViewHolder {


    public FeedFooterViewHolder(ViewGroup container, PMFeedUnitAdapter adapter, int viewId, Domain domain,
                                Function1<? super FeedItemInteraction, Unit> feedInteractionHandler) {
        super(container, adapter, viewId, domain, feedInteractionHandler);
    }

    @Override
    public void render(final int position) {
        // Only defers to FeedViewHolder; subclasses such as FeedFooterWithFollowViewHolder call
        // this before binding their own views.
        super.render(position);
    }

    @Override
    public String getTrackingLocation() {
        return "footer";
    }

}
