/*
 * Home feed row with one large cover shot on the left and two small ones (item images 0, 1 and 2).
 */
package com.dravador.feed.adapters;

import com.dravador.data.adapters.PMFeedUnitAdapter;
import com.dravador.ui.fragments.feed.FeedItemInteraction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.ViewGroup;

import com.dravador.app.R;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.utils.FeedItemPopulator;

/**
 * Binds three cover-shot views to content indices 0, 1 and 2. All listeners are set once in the
 * constructor, and render only reloads images.
 */
public class FeedMifu3FluidLargeLeftViewHolder extends FeedContentViewHolder {
    PMGlideImageView coverShotViewBig_v2;
    PMGlideImageView coverShotViewSmall1_v2;
    PMGlideImageView coverShotViewSmall2_v2;

    public FeedMifu3FluidLargeLeftViewHolder(ViewGroup view, PMFeedUnitAdapter adapter, int viewType, Domain homeDomain,
            Function1<? super FeedItemInteraction, Unit> feedInteractionHandler) {
        super(view, adapter,viewType, homeDomain, feedInteractionHandler);
        // All three ids must exist in the layout, or the listener calls below throw.
        coverShotViewBig_v2=view.findViewById(R.id.coverShotViewBig_v2);
        coverShotViewSmall1_v2=view.findViewById(R.id.coverShotViewSmall1_v2);
        coverShotViewSmall2_v2=view.findViewById(R.id.coverShotViewSmall2_v2);
        // The click and long-click listeners come from the base holder and are wired once per
        // holder, not on each bind.
        coverShotViewBig_v2.setCustomOnClickListener(getImageViewOnClickListener());
        coverShotViewBig_v2.setOnLongClickListener(getLongClickListener());
        coverShotViewSmall1_v2.setCustomOnClickListener(getImageViewOnClickListener());
        coverShotViewSmall1_v2.setOnLongClickListener(getLongClickListener());
        coverShotViewSmall2_v2.setCustomOnClickListener(getImageViewOnClickListener());
        coverShotViewSmall2_v2.setOnLongClickListener(getLongClickListener());
    }

    @Override
    public void render(int position) {
        super.render(position);
        FeedItem item = (FeedItem)getAdapter().getItem(position);
        // The slot order is fixed. The big view shows content 0 at REGULAR size, and the two small
        // views show 1 and 2 at SMALL size, so swapping an index changes which image each slot
        // shows.
        updateCoverShotOfFeedItemAtIndex(coverShotViewBig_v2,item,0, FeedItemPopulator.COVERSHOT_SIZE.REGULAR, null);
        updateCoverShotOfFeedItemAtIndex(coverShotViewSmall1_v2,item,1, FeedItemPopulator.COVERSHOT_SIZE.SMALL, null);
        updateCoverShotOfFeedItemAtIndex(coverShotViewSmall2_v2,item,2, FeedItemPopulator.COVERSHOT_SIZE.SMALL, null);
    }

}
