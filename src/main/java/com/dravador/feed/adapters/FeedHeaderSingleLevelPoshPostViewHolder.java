/*
 * Header of a post row in the home feed: the actor's avatar, linked to the actor, the header's target or the brand.
 */
package com.dravador.feed.adapters;

import com.dravador.data.adapters.PMFeedUnitAdapter;
import com.dravador.ui.fragments.feed.FeedItemInteraction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dravador.data_model.models.ActorBrand;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.time.TimeFormatter;

/**
 * Keeps the base header bind and adds the avatar's click target on every row, with no check of the
 * header layout.
 */
public class FeedHeaderSingleLevelPoshPostViewHolder extends FeedHeaderViewHolder {
    public FeedHeaderSingleLevelPoshPostViewHolder(ViewGroup view, PMFeedUnitAdapter adapter, int viewType, TimeFormatter timeFormatter, Domain homeDomain,
            Function1<? super FeedItemInteraction, Unit> feedInteractionHandler) {
        super(view, adapter, viewType, timeFormatter, homeDomain, feedInteractionHandler);
    }

    @Override
    public void render(int position) {
        // Must run first, because the base render resets the avatar's destination and bundle;
        // targets set before it would be cleared.
        super.render(position);

        FeedItem item = (FeedItem)getAdapter().getItem(position);
        item.renderHeaderAvataar(avataarView);
        // Precedence: an actor id links to the user. Otherwise a non-empty header target URL
        // becomes a deep link. Otherwise a brand actor links by name, and other actors get no
        // target. For example, an item with an empty actor id and a target URL links to that URL
        // even when its actor is a brand.
        if(TextUtils.isEmpty(item.getActorId())) {
            String headerUrl = item.header.getTargetUrl();
            if(!TextUtils.isEmpty(headerUrl)) {
                avataarView.setDeepLink(headerUrl);
            }else {
                if (item.actor instanceof ActorBrand) {
                    avataarView.setBrand(item.actor.getName());
                }
            }
        } else {
            avataarView.setUser(item.getActorId());
        }
        setTag(avataarView, 0, item, null);
    }
}
