/*
 * Single-level header of a home feed row: the actor's avatar, linked to the actor, the header's target or the brand.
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
import com.dravador.data_model.models.FeedItemLayout;
import com.dravador.time.TimeFormatter;

/**
 * Picks the avatar binding from the header's current layout. For any layout other than the two
 * checked here, only the base bind applies, so the avatar is left with no target.
 */
public class FeedHeaderSingleLevelViewHolder extends FeedHeaderViewHolder {

    public FeedHeaderSingleLevelViewHolder(ViewGroup view, PMFeedUnitAdapter adapter, int viewType, TimeFormatter timeFormatter, Domain homeDomain,
            Function1<? super FeedItemInteraction, Unit> feedInteractionHandler) {
        super(view, adapter, viewType, timeFormatter, homeDomain, feedInteractionHandler);
    }

    @Override
    public void render(int position) {
        super.render(position);

        FeedItem item = (FeedItem)getAdapter().getItem(position);
        // layoutInfo and headerLayout are dereferenced without null checks, so every item bound
        // here needs both set.
        FeedItemLayout.Layout layout = item.layoutInfo.headerLayout.getCurrentLayout();

        // Uses the same avatar rules as the other single-level holders: the actor id first, then
        // the header target URL, then the brand.
        if (layout == FeedItemLayout.Layout.SINGLE_LEVEL_HEADER) {
            item.renderHeaderAvataar(avataarView);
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
        } else if (layout == FeedItemLayout.Layout.LEGACY_HEADER){
            String actorImageUrl = item.getActorImageUrl();
            if(actorImageUrl != null) {
                avataarView.loadImage(actorImageUrl);
                // There is no brand fallback in this branch: with no actor id and no header URL,
                // the avatar keeps no target.
                if(TextUtils.isEmpty(item.getActorId())) {
                    String headerUrl = item.header.getTargetUrl();
                    if(!TextUtils.isEmpty(headerUrl)) {
                        avataarView.setDeepLink(headerUrl);
                    }
                } else {
                    avataarView.setUser(item.getActorId());
                }
                setTag(avataarView, 0, item, null);

            }
        }
    }
}
