/*
 * A feed unit's grid cell for a listing that has a video (the listing_story_summary_item layout):
 * the listing's cover shot, which opens the listing like the other feed cover shots, the video
 * mark, and the listing's title.
 */
package com.dravador.utils.view_holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.data_model.adapters.PMFeedUnitAdapter;
import com.dravador.data_model.adapters.PMFeedViewHolderContent;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.FeedItemPopulator;

/**
 * Binds one feed grid cell to the feed item at the adapter position. The views are looked up once
 * in the constructor and reused on each render. render lets the base class bind first, then loads
 * the cover shot of content entry 0, then reads that entry as a ListingSummary to set the video
 * mark and title. When no listing is found, the mark is hidden and the title cleared.
 */
public class FeedListingVideoItemViewHolder extends PMFeedViewHolderContent {

    private final PMFeedUnitAdapter adapter;
    private final PMGlideImageView coverShot;
    private final ImageView videoIcon;
    private final TextView titleView;

    public FeedListingVideoItemViewHolder(ViewGroup parent, int viewType, PMFeedUnitAdapter adapter, PMFragment fragment, Domain homeDomain) {
        super(parent, adapter, viewType, homeDomain);
        this.adapter = adapter;
        // The views are found under the given view group once per holder, then reused each time
        // the cell is recycled.
        coverShot = parent.findViewById(R.id.covershotView);
        videoIcon = parent.findViewById(R.id.listing_video_icon);
        titleView = parent.findViewById(R.id.listingTitleView);
    }

    @Override
    public void render(int position) {
        super.render(position);
        FeedItem content = (FeedItem) adapter.getItem(position);
        ListingSummary listing = content.getContentFromIndex(0, ListingSummary.class);
        // The cover shot is loaded before the listing check, so it is refreshed even when no
        // listing is found.
        updateCovershotOfFeedItemAtIndex_v2(coverShot, content, 0, FeedItemPopulator.COVERSHOT_SIZE.REGULAR, null);
        // A recycled cell could still show the previous listing's mark and title, so both are
        // reset here.
        if (listing == null) {
            videoIcon.setVisibility(View.GONE);
            titleView.setText(null);
            return;
        }
        videoIcon.setVisibility(listing.hasVideo() ? View.VISIBLE : View.GONE);
        titleView.setText(listing.getTitle());
        // The description carries the position, e.g. "coverShot3" at position 3; it is set only
        // when a listing is found.
        coverShot.setContentDescription("coverShot" + position);
    }
}
