/*
 * Binds a boutique header: it loads the avatar from the actor image URL, links it, and wires a
 * shop button to the base class's click listener. Linking prefers the item's header target URL.
 * Without an actor id, it falls back to the header object's target URL or the brand name. With an
 * actor id, it passes a Bundle holding that id under "NAME".
 */
package com.dravador.data_model.adapters;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;

import com.facebook.R;
import com.dravador.data_model.models.ActorBrand;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.time.TimeFormatter;

public class PMFeedViewHolderHeaderSingleLevelBoutiques extends PMFeedViewHolderHeader {

    Button shopButton;

    public PMFeedViewHolderHeaderSingleLevelBoutiques(ViewGroup view, PMFeedUnitAdapter adapter, int viewType, TimeFormatter timeFormatter, Domain homeDomain) {
        super(view, adapter, viewType, timeFormatter, homeDomain);
        // Looked up once per holder; render only rebinds its listener and tags.
        this.shopButton = (Button)feedItemHeaderLayout.findViewById(R.id.button);
    }

    @Override
    public void render(int position) {
        super.render(position);

        FeedItem item = (FeedItem)adapter.getItem(position);

        String actorImageUrl = item.getActorImageUrl();

        avataarView.loadImage(actorImageUrl);
        if(!TextUtils.isEmpty(item.getHeaderTargetUrl())) {
            avataarView.setDeepLink(item.getHeaderTargetUrl());
        } else if(TextUtils.isEmpty(item.getActorId())) {
            String headerUrl = item.header.getTargetUrl();
            if(!TextUtils.isEmpty(headerUrl)) {
                avataarView.setDeepLink(headerUrl);
            }else {
                if (item.actor instanceof ActorBrand) {
                    avataarView.setBrand(item.actor.getName());
                }
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("NAME", item.getActorId());
            avataarView.setUserBundle(bundle);
        }
        setTag(avataarView, 0, item, null);

        shopButton.setOnClickListener(shopButtonClickListener);
        // The item is stored as the button's plain tag, separately from the base setTag helper
        // call that follows.
        shopButton.setTag(item);
        setTag(shopButton, 0, item, null);
    }
}
