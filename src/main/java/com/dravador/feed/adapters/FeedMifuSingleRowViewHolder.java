/*
 * Home feed row of cover shots in a single row.
 */
package com.dravador.feed.adapters;

import com.dravador.data.adapters.PMFeedUnitAdapter;
import com.dravador.ui.fragments.feed.FeedItemInteraction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dravador.app.R;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data_model.models.inner_models.FeedItemStoryType;
import com.dravador.data_model.models.inner_models.FeedNavContent;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.utils.FeedItemPopulator;
import com.dravador.utils.ViewUtils;

/**
 * Draws a row of nav cover shots. It uses one of two containers, chosen on each bind by story
 * type, and the row is rebuilt from scratch every time.
 */
public class FeedMifuSingleRowViewHolder extends FeedContentViewHolder {

    /**
     * Reassigned on each render to whichever container is shown, so it is null until the first
     * render.
     */
    LinearLayout navButtonContainer;
    View nav_mifu_container;
    View boutiques_horizontal_v2;


    public FeedMifuSingleRowViewHolder(ViewGroup view, PMFeedUnitAdapter adapter, int type, Domain homeDomain,
            Function1<? super FeedItemInteraction, Unit> feedInteractionHandler) {
        super(view, adapter, type, homeDomain, feedInteractionHandler);
        nav_mifu_container = view.findViewById(R.id.nav_mifu_container);
        boutiques_horizontal_v2 = view.findViewById(R.id.boutiques_horizontal_v2);

    }

    public void render(final int position) {
        super.render(position);
        FeedItem feedItem = (FeedItem)getAdapter().getItem(position);

        // The lowercased header title becomes the prefix of shop-unit content descriptions. It
        // stays null when the header or its title is missing.
        String storyType = null;
        if(feedItem.header != null) {
            if(feedItem.header.getTitle() != null) {
                storyType = feedItem.header.getTitle().toLowerCase();
            }
        }

        // Boutique stories use boutiques_horizontal_v2 and all others use nav_mifu_container. Both
        // are cast to LinearLayout below, and the container not chosen is only hidden, not
        // cleared.
        if(feedItem.storyType.isStoryOfType(FeedItemStoryType.StoryType.BOUTIQUE_MIFU)) {
            boutiques_horizontal_v2.setVisibility(View.VISIBLE);
            nav_mifu_container.setVisibility(View.GONE);
            navButtonContainer = (LinearLayout) boutiques_horizontal_v2;
        }
        else {
            boutiques_horizontal_v2.setVisibility(View.GONE);
            nav_mifu_container.setVisibility(View.VISIBLE);
            navButtonContainer = (LinearLayout) nav_mifu_container;
        }

        // Clearing is required because holders are reused; without it, a row would keep the
        // previous item's images and spacers.
        navButtonContainer.removeAllViews();


        // For example, 6 content entries give 4 images, and 0 entries give an empty row.
        int navCount = feedItem.getContentArraySize();

        //Only show 4 nav items here.
        if (navCount > 4) {
            navCount = 4;
        }

        for (int p = 0; p < navCount; p++) {
            View v = LayoutInflater.from(navButtonContainer.getContext())
                    .inflate(R.layout.feed_item_nav_mifu_item, navButtonContainer, false);
            // Weight 1 on every cell makes the images share the row's width equally.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            v.setLayoutParams(lp);
            PMGlideImageView navImage = v.findViewById(R.id.navCovershot);
            // Listeners are set on each freshly inflated image, because these views are rebuilt on
            // every bind.
            navImage.setCustomOnClickListener(getImageViewOnClickListener());
            navImage.setOnLongClickListener(getLongClickListener());

            // Only shop units get a content description: the title, then the channel group id,
            // then the index, skipping null parts. For example, title "shop", group "g1" and p = 2
            // give "shopg12".
            if (feedItem.getStoryType().isShopUnit()) {
                FeedNavContent feedNavContent = feedItem.getContentFromIndex(p, FeedNavContent.class);
                if (feedNavContent != null) {
                    StringBuilder contentDescription = new StringBuilder();
                    String channelGroupId = feedNavContent.getChannelGroupId();
                    if (storyType != null) {
                        contentDescription.append(storyType);
                    }
                    if (channelGroupId != null) {
                        contentDescription.append(channelGroupId);
                    }
                    contentDescription.append(p);
                    navImage.setContentDescription(contentDescription.toString());
                }
            }

            updateCoverShotOfFeedItemAtIndex(navImage, feedItem, p, FeedItemPopulator.COVERSHOT_SIZE.SMALL, null);
            navButtonContainer.addView(v);


            // Add another view for 5dp of spacing between nav items.
            if (p < (navCount - 1)) {
                // The last image gets no spacer, so n images add n - 1 spacers; 4 images give 7
                // children in the container.
                View space = new View(v.getContext());
                // dipToPixels turns 5dp into pixels for this screen's density, and the int cast
                // drops any fraction.
                space.setLayoutParams(new ViewGroup.LayoutParams((int) ViewUtils.dipToPixels(v.getContext(), 5), ViewGroup.LayoutParams.WRAP_CONTENT));
                navButtonContainer.addView(space);
            }
        }
    }
}
