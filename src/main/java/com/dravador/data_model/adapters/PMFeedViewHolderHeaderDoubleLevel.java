/*
 * A two-line header that adds the content owner's username, with a name click listener, below the
 * base header views. For listing-share stories of the LISTING_SHARE_SIFU type it also loads the
 * content owner's image into the avatar. It then points the avatar at a user, a deep link or a
 * brand, in that order of preference, and tags it for tracking.
 */
package com.dravador.data_model.adapters;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravador.app.R;
import com.dravador.data_model.models.ActorBrand;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data_model.models.inner_models.FeedItemStoryType;
import com.dravador.time.TimeFormatter;
import com.dravador.ui.customviews.PMTextView;

public class PMFeedViewHolderHeaderDoubleLevel extends PMFeedViewHolderHeader {
    PMTextView usernameTextView;
    ImageView headerIconView;

    public PMFeedViewHolderHeaderDoubleLevel(ViewGroup view, PMFeedUnitAdapter adapter, int viewtype, TimeFormatter timeFormatter,
                                             Domain homeDomain) {
        super(view, adapter, viewtype, timeFormatter, homeDomain);
        headerIconView = (ImageView) feedItemHeaderLayout.findViewById(R.id.headerIconView);
        usernameTextView = (PMTextView) feedItemHeaderLayout.findViewById(R.id.usernameTextView);
    }


    public void render(final int position) {
        super.render(position);
        FeedItem feedItem = (FeedItem) adapter.getItem(position);
        // The username comes from the content owner, not the actor, and is tagged with position 0
        // for tracking.
        usernameTextView.setUserName(feedItem.getContentOwnerName(),nameClickListener);
        this.setTag(usernameTextView,0,feedItem,null);
        if(feedItem.storyType.isStoryOfType(FeedItemStoryType.StoryType.LISTING_SHARE_SIFU)) {
            String imageUrl = feedItem.getContentOwnerImageUrl();
            // The avatar changes only if the view exists and the owner has an image URL; otherwise
            // it keeps what the base render left and gets no tag here.
            if(avataarView != null && imageUrl != null) {
                avataarView.loadImage(imageUrl);
                String userId = feedItem.getContentOwnerId();
                // Without an owner id, the header's target URL becomes the avatar deep link. If
                // that is empty too and the actor is a brand, the brand name is used. If none of
                // these apply, the destination the base cleared stays empty.
                if(TextUtils.isEmpty(userId)) {
                    String deeplink = feedItem.header.getTargetUrl();
                    if(!TextUtils.isEmpty(deeplink)){
                        avataarView.setDeepLink(deeplink);
                    } else if(feedItem.actor instanceof ActorBrand) {
                        avataarView.setBrand(feedItem.actor.getName());
                    }
                } else {
                    avataarView.setUser(userId);
                }
                this.setTag(avataarView, 0, feedItem, null);
            }
        }
    }
}
