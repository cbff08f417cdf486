/*
 * Shows four cover shots of a feed item in a grid, all requested at SMALL size, including the view
 * named Big. The constructor finds each view, stores an integer under IMAGE_POSITION_TAG, and
 * wires the base class's click and long-click listeners. render then fills the views with cover
 * shots 0 to 3.
 */
package com.dravador.data_model.adapters;

import android.view.ViewGroup;

import com.dravador.app.R;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.utils.FeedItemPopulator;

public class PMFeedViewHolderMifu4Grid extends PMFeedViewHolderContent {
    PMGlideImageView coverShotViewBig_v2;
    PMGlideImageView coverShotViewSmall1_v2;
    PMGlideImageView coverShotViewSmall2_v2;
    PMGlideImageView coverShotViewSmall3_v2;

    public PMFeedViewHolderMifu4Grid(ViewGroup view, PMFeedUnitAdapter adapter, int viewType,  Domain homeDomain) {
        super(view, adapter, viewType, homeDomain);
        coverShotViewBig_v2 = (PMGlideImageView)view.findViewById(R.id.coverShotViewBig_v2);
        // The position tag is fixed per view at construction and never touched by render, so it
        // stays the same for every item bound to this holder.
        coverShotViewBig_v2.setTag(R.id.IMAGE_POSITION_TAG,0);
        coverShotViewBig_v2.setCustomOnClickListener(imageViewOnClickListener);
        coverShotViewBig_v2.setOnLongClickListener(longClickListener);
        coverShotViewSmall1_v2 = (PMGlideImageView)view.findViewById(R.id.coverShotViewSmall1_v2);
        coverShotViewSmall1_v2.setTag(R.id.IMAGE_POSITION_TAG,1);
        coverShotViewSmall1_v2.setCustomOnClickListener(imageViewOnClickListener);
        coverShotViewSmall1_v2.setOnLongClickListener(longClickListener);
        coverShotViewSmall2_v2 = (PMGlideImageView)view.findViewById(R.id.coverShotViewSmall2_v2);
        coverShotViewSmall2_v2.setTag(R.id.IMAGE_POSITION_TAG,3);
        coverShotViewSmall2_v2.setCustomOnClickListener(imageViewOnClickListener);
        coverShotViewSmall2_v2.setOnLongClickListener(longClickListener);
        coverShotViewSmall3_v2 = (PMGlideImageView)view.findViewById(R.id.coverShotViewSmall3_v2);
        coverShotViewSmall3_v2.setTag(R.id.IMAGE_POSITION_TAG,2);
        coverShotViewSmall3_v2.setCustomOnClickListener(imageViewOnClickListener);
        coverShotViewSmall3_v2.setOnLongClickListener(longClickListener);

    }

    @Override
    public void render(int position) {
        super.render(position);
        FeedItem item = (FeedItem)adapter.getItem(position);
        // Each call passes the view, the item, the cover-shot index and the size, with null as the
        // last argument. For example, the third call fills coverShotViewSmall2_v2 with the item's
        // cover shot at index 2.
        updateCovershotOfFeedItemAtIndex_v2(coverShotViewBig_v2,item,0, FeedItemPopulator.COVERSHOT_SIZE.SMALL, null);
        updateCovershotOfFeedItemAtIndex_v2(coverShotViewSmall1_v2,item,1, FeedItemPopulator.COVERSHOT_SIZE.SMALL, null);
        updateCovershotOfFeedItemAtIndex_v2(coverShotViewSmall2_v2,item,2, FeedItemPopulator.COVERSHOT_SIZE.SMALL, null);
        updateCovershotOfFeedItemAtIndex_v2(coverShotViewSmall3_v2,item,3, FeedItemPopulator.COVERSHOT_SIZE.SMALL, null);
    }
}
