/*
 * Home feed row that shows a feed item's content array as a horizontal slider inside the row, each
 * entry a feed unit of its own.
 */
package com.dravador.feed.adapters;

import com.dravador.data.adapters.PMFeedUnitAdapter;
import com.dravador.ui.fragments.feed.FeedItemInteraction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravador.app.R;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.ui.customviews.PMRecyclerView;

/**
 * Each render rebuilds the inner slider from scratch, so nothing from a previously bound feed item
 * stays in the recycled row.
 */
public class FeedMifuSliderLargeEmbViewHolder extends FeedContentViewHolder {

    PMRecyclerView embeddedLayout;

    public FeedMifuSliderLargeEmbViewHolder(ViewGroup   parent,
                                              PMFeedUnitAdapter  adapter,
                                              int         viewType,
                                              Domain domainLocationOnScreen,
            Function1<? super FeedItemInteraction, Unit> feedInteractionHandler) {
        super(parent, adapter, viewType, domainLocationOnScreen, feedInteractionHandler);

        // The slider is looked up inside the parent passed to the constructor, so that container's
        // layout must hold a recycler_slide_container view.
        embeddedLayout = (PMRecyclerView) parent.findViewById(R.id.recycler_slide_container);

    }

    @Override
    public void render(final int position){
        super.render(position);

        FeedItem  feedItem = (FeedItem) getAdapter().getItem(position);

        // A fresh inner adapter is built on every render. It is given the outer adapter's owner
        // fragment and fab-feed flag and this holder's home domain, so its entries are built with
        // the same owner and domain as the outer feed.
        PMFeedUnitAdapter embeddedLayoutAdapter = new PMFeedUnitAdapter(getAdapter().getOwnerFragment(), getHomeDomain(), getAdapter().isFabFeed());
        // Entries are inflated into the horizontal container layout.
        embeddedLayoutAdapter.setContainerLayout(R.layout.feed_item_container_horizontal);
        // The list is horizontal and not reversed, so entries run in contentArray order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAdapter().getOwnerFragment().getParentActivity(), LinearLayoutManager.HORIZONTAL, false);
        embeddedLayout.setLayoutManager(linearLayoutManager);
        embeddedLayout.setup(embeddedLayoutAdapter, null);

        // Content is set after setup, so the adapter is already attached when the items arrive.
        embeddedLayoutAdapter.setContent(feedItem.contentArray);

        // A recycled row may still hold the scroll offset of the item it showed before; this
        // brings the first entry back into view.
        embeddedLayout.scrollToPosition(0);
    }
}
