/*
 * A feed unit's grid cell for a listing that has a video (the listing_story_summary_item layout) in the home feed:
 * the listing's cover shot, which opens the listing like the other feed cover shots, the video
 * mark, and the listing's title.
 */
package com.dravador.feed.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.data.adapters.PMFeedUnitAdapter;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.fragments.feed.FeedItemInteraction;
import com.dravador.utils.FeedItemPopulator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds one listing cell. The views are looked up directly in the parent passed in.
 */
public class FeedListingVideoItemViewHolderV2 extends FeedContentViewHolder {

    private final PMGlideImageView coverShot;
    private final ImageView videoIcon;
    private final TextView titleView;

    public FeedListingVideoItemViewHolderV2(ViewGroup parent, int viewType, PMFeedUnitAdapter adapter, Domain homeDomain,
                                            Function1<? super FeedItemInteraction, Unit> feedInteractionHandler) {
        super(parent, adapter, viewType, homeDomain, feedInteractionHandler);
        coverShot = parent.findViewById(R.id.covershotView);
        videoIcon = parent.findViewById(R.id.listing_video_icon);
        titleView = parent.findViewById(R.id.listingTitleView);
    }

    @Override
    public void render(int position) {
        super.render(position);
        FeedItem content = (FeedItem) getAdapter().getItem(position);
        // Content 0 is read as a ListingSummary; a null result is handled below.
        ListingSummary listing = content.getContentFromIndex(0, ListingSummary.class);
        // The cover shot is updated before the null check, so it is filled even when no listing
        // summary comes back.
        updateCoverShotOfFeedItemAtIndex(coverShot, content, 0, FeedItemPopulator.COVERSHOT_SIZE.REGULAR, null);
        // With no listing, the video mark and title are reset so a reused holder shows none of the
        // previous row. The content description is left as it was.
        if (listing == null) {
            videoIcon.setVisibility(View.GONE);
            titleView.setText(null);
            return;
        }
        videoIcon.setVisibility(listing.hasVideo() ? View.VISIBLE : View.GONE);
        titleView.setText(listing.getTitle());
        // The description carries the adapter position, for example "coverShot3" at position 3.
        coverShot.setContentDescription("coverShot" + position);
    }
}
