/*
 * Shows three cover shots of a feed item, one regular-sized and two small, all sharing the base
 * class's click and long-click listeners. The constructor finds the views and wires the listeners
 * once per holder. render rebinds only the images, asking the base helper for cover shots 0, 1 and
 * 2.
 */
package com.dravador.data_model.adapters;

import android.view.ViewGroup;

import com.dravador.app.R;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.utils.FeedItemPopulator;

public class PMFeedViewHolderMifu3FluidLargeLeft extends PMFeedViewHolderContent {
    PMGlideImageView coverShotViewBig_v2;
    PMGlideImageView coverShotViewSmall1_v2;
    PMGlideImageView coverShotViewSmall2_v2;

    public PMFeedViewHolderMifu3FluidLargeLeft(ViewGroup view, PMFeedUnitAdapter adapter, int viewType, Domain homeDomain) {
        super(view, adapter,viewType, homeDomain);
        coverShotViewBig_v2=view.findViewById(R.id.coverShotViewBig_v2);
        coverShotViewSmall1_v2=view.findViewById(R.id.coverShotViewSmall1_v2);
        coverShotViewSmall2_v2=view.findViewById(R.id.coverShotViewSmall2_v2);
        // Listeners are attached here rather than in render because the views persist across
        // rebinds.
        coverShotViewBig_v2.setCustomOnClickListener(imageViewOnClickListener);
        coverShotViewBig_v2.setOnLongClickListener(longClickListener);
        coverShotViewSmall1_v2.setCustomOnClickListener(imageViewOnClickListener);
        coverShotViewSmall1_v2.setOnLongClickListener(longClickListener);
        coverShotViewSmall2_v2.setCustomOnClickListener(imageViewOnClickListener);
        coverShotViewSmall2_v2.setOnLongClickListener(longClickListener);
    }

    @Override
    public void render(int position) {
        super.render(position);
        FeedItem item = (FeedItem)adapter.getItem(position);
        // Index 0 goes to the big view at REGULAR size; indices 1 and 2 fill the two small views
        // at SMALL size.
        updateCovershotOfFeedItemAtIndex_v2(coverShotViewBig_v2,item,0, FeedItemPopulator.COVERSHOT_SIZE.REGULAR, null);
        updateCovershotOfFeedItemAtIndex_v2(coverShotViewSmall1_v2,item,1, FeedItemPopulator.COVERSHOT_SIZE.SMALL, null);
        updateCovershotOfFeedItemAtIndex_v2(coverShotViewSmall2_v2,item,2, FeedItemPopulator.COVERSHOT_SIZE.SMALL, null);
    }

}
