/*
 * A header with an optional HTML subtitle and a right-hand supplemental title with link handling.
 * The feed item draws its own avatar, and this render then sets the avatar's target to the actor's
 * user id, the header deep link or the brand name, in that order of preference. Both the avatar
 * and the supplemental title are tagged with position 0 for tracking.
 */
package com.dravador.data_model.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dravador.app.R;
import com.dravador.data_model.models.ActorBrand;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.time.TimeFormatter;
import com.dravador.ui.customviews.PMTextView;

public class PMFeedViewHolderHeaderRightSupplementalTitle extends PMFeedViewHolderHeader{
    PMTextView rightSupplementTextView;
    PMTextView headerSubtitleView;

    public PMFeedViewHolderHeaderRightSupplementalTitle(ViewGroup view, PMFeedUnitAdapter adapter, int viewtype, TimeFormatter timeFormatter,
                                                        Domain homeDomain) {
        super(view, adapter, viewtype, timeFormatter, homeDomain);
        rightSupplementTextView = (PMTextView)feedItemHeaderLayout.findViewById(R.id.rightSupplementText);
        headerSubtitleView = (PMTextView)feedItemHeaderLayout.findViewById(R.id.headerSubtitleView);

    }

    public void render(final int position) {
        super.render(position);
        FeedItem feedItem = (FeedItem) adapter.getItem(position);
        // The avatar is used here without the null check the base render applies, so this layout
        // must provide the avatar view.
        feedItem.renderHeaderAvataar(avataarView);
        // An empty actor id falls back to the header target URL, then to the brand name when the
        // actor is an ActorBrand. When none of these apply, the avatar keeps the empty destination
        // the base set.
        if(TextUtils.isEmpty(feedItem.getActorId())){
            String deeplink = feedItem.header.getTargetUrl();
            if(!TextUtils.isEmpty(deeplink)){
                avataarView.setDeepLink(deeplink);
            } else if(feedItem.actor instanceof ActorBrand) {
                avataarView.setBrand(feedItem.actor.getName());
            }
        } else {
            avataarView.setUser(feedItem.getActorId());
        }
        this.setTag(avataarView, 0, feedItem, null);
        // Only a null subtitle hides the view; an empty string still leaves it visible.
        if(feedItem.getHeaderSubtitle() != null) {
            headerSubtitleView.setVisibility(View.VISIBLE);
            headerSubtitleView.setTitleWithHtmlString(feedItem.getHeaderSubtitle());
        } else {
            headerSubtitleView.setVisibility(View.GONE);
        }
        rightSupplementTextView.setTitleWithHtmlString(feedItem.getRightSupplementalTitle(),urlClickListener);
        this.setTag(rightSupplementTextView, 0, feedItem, null);
    }
}
