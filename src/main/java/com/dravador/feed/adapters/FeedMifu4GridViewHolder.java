/*
 * Home feed row with a grid of four cover shots (item images 0 to 3).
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
 * Four equal cells: unlike the three-image row, the first view is also loaded at SMALL size.
 */
public class FeedMifu4GridViewHolder extends FeedContentViewHolder {
    PMGlideImageView coverShotViewBig_v2;
    PMGlideImageView coverShotViewSmall1_v2;
    PMGlideImageView coverShotViewSmall2_v2;
    PMGlideImageView coverShotViewSmall3_v2;

    public FeedMifu4GridViewHolder(ViewGroup view, PMFeedUnitAdapter adapter, int viewType,  Domain homeDomain,
            Function1<? super FeedItemInteraction, Unit> feedInteractionHandler) {
        super(view, adapter, viewType, homeDomain, feedInteractionHandler);
        // All four ids must exist in the layout, or the setTag call that follows each lookup
        // throws.
        coverShotViewBig_v2 = (PMGlideImageView)view.findViewById(R.id.coverShotViewBig_v2);
        // Position tags are fixed per view here and never rewritten by render. In field order they
        // run 0, 1, 2, 3, so changing a view's tag changes which position its clicks report.
        coverShotViewBig_v2.setTag(R.id.IMAGE_POSITION_TAG,0);
        // Listeners are set once per holder, and render only reloads the images.
        coverShotViewBig_v2.setCustomOnClickListener(getImageViewOnClickListener());
        coverShotViewBig_v2.setOnLongClickListener(getLongClickListener());
        coverShotViewSmall1_v2 = (PMGlideImageView)view.findViewById(R.id.coverShotViewSmall1_v2);
        coverShotViewSmall1_v2.setTag(R.id.IMAGE_POSITION_TAG,1);
        coverShotViewSmall1_v2.setCustomOnClickListener(getImageViewOnClickListener());
        coverShotViewSmall1_v2.setOnLongClickListener(getLongClickListener());
        coverShotViewSmall2_v2 = (PMGlideImageView)view.findViewById(R.id.coverShotViewSmall2_v2);
        coverShotViewSmall2_v2.setTag(R.id.IMAGE_POSITION_TAG,2);
        coverShotViewSmall2_v2.setCustomOnClickListener(getImageViewOnClickListener());
        coverShotViewSmall2_v2.setOnLongClickListener(getLongClickListener());
        coverShotViewSmall3_v2 = (PMGlideImageView)view.findViewById(R.id.coverShotViewSmall3_v2);
        coverShotViewSmall3_v2.setTag(R.id.IMAGE_POSITION_TAG,3);
        coverShotViewSmall3_v2.setCustomOnClickListener(getImageViewOnClickListener());
        coverShotViewSmall3_v2.setOnLongClickListener(getLongClickListener());

    }

    @Override
    public void render(int position) {
        super.render(position);
        FeedItem item = (FeedItem)getAdapter().getItem(position);
        // The content index passed for each view matches the IMAGE_POSITION_TAG it got in the
        // constructor, 0 to 3. When a view is moved to another index, its tag has to move with it.
        updateCoverShotOfFeedItemAtIndex(coverShotViewBig_v2,item,0, FeedItemPopulator.COVERSHOT_SIZE.SMALL, null);
        updateCoverShotOfFeedItemAtIndex(coverShotViewSmall1_v2,item,1, FeedItemPopulator.COVERSHOT_SIZE.SMALL, null);
        updateCoverShotOfFeedItemAtIndex(coverShotViewSmall2_v2,item,2, FeedItemPopulator.COVERSHOT_SIZE.SMALL, null);
        updateCoverShotOfFeedItemAtIndex(coverShotViewSmall3_v2,item,3, FeedItemPopulator.COVERSHOT_SIZE.SMALL, null);
    }
}
