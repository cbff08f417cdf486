/*
 * Renders a feed item as a horizontally scrolling slider. Each render builds a new horizontal
 * adapter and layout manager for the embedded recycler view, loads the item's content array into
 * it, and returns the slider to its start.
 */
package com.dravador.data_model.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravador.app.R;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.ui.customviews.PMRecyclerView;

public class PMFeedViewHolderMifuSliderLargeEmb extends PMFeedViewHolderContent{

    PMRecyclerView embeddedLayout;

    public PMFeedViewHolderMifuSliderLargeEmb(ViewGroup   parent,
                                              PMFeedUnitAdapter  adapter,
                                              int         viewType,
                                              Domain domainLocationOnScreen){
        super(parent, adapter, viewType, domainLocationOnScreen);

        // The embedded list is looked up inside the parent passed in, so that layout must contain
        // recycler_slide_container.
        embeddedLayout = (PMRecyclerView) parent.findViewById(R.id.recycler_slide_container);

    }

    @Override
    public void render(final int position){
        super.render(position);

        FeedItem  feedItem = (FeedItem) adapter.getItem(position);

        // A new adapter and layout manager are made on every bind, so a recycled holder does not
        // carry over the previous item's content.
        PMFeedUnitAdapter embeddedLayoutAdapter = new PMFeedUnitHorizontalAdapter(adapter.ownerFragment, homeDomain);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(adapter.ownerFragment.getParentActivity(), LinearLayoutManager.HORIZONTAL, false);
        embeddedLayout.setLayoutManager(linearLayoutManager);
        embeddedLayout.setup(embeddedLayoutAdapter, null);

        embeddedLayoutAdapter.setContent(feedItem.contentArray);

        // Each newly bound item starts at its first element.
        embeddedLayout.scrollToPosition(0);
    }
}
