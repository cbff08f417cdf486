/*
 * Binds a header whose avatar handling depends on the item's current header layout. For
 * SINGLE_LEVEL_HEADER, the item renders its own avatar, and the view is linked to the actor's user
 * id, else the header target URL, else a brand name. For LEGACY_HEADER, the avatar image is loaded
 * directly from the actor image URL and linked only to a user or a deep link, with no brand case.
 * Any other layout leaves the avatar as the base render left it.
 */
package com.dravador.data_model.adapters;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.dravador.data_model.models.ActorBrand;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data_model.models.FeedItemLayout;
import com.dravador.time.TimeFormatter;

public class PMFeedViewHolderHeaderSingleLevel extends PMFeedViewHolderHeader {

    public PMFeedViewHolderHeaderSingleLevel(ViewGroup view, PMFeedUnitAdapter adapter, int viewType, TimeFormatter timeFormatter, Domain homeDomain) {
        super(view, adapter, viewType, timeFormatter, homeDomain);
    }

    @Override
    public void render(int position) {
        super.render(position);

        FeedItem item = (FeedItem)adapter.getItem(position);
        FeedItemLayout.Layout layout = item.layoutInfo.headerLayout.getCurrentLayout();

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
            // A null image URL skips the entire legacy binding, including links and the tag. An
            // empty string is not null, so it still goes through.
            if(actorImageUrl != null) {
                avataarView.loadImage(actorImageUrl);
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
