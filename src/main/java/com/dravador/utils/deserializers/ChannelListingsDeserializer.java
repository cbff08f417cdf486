/*
 * Keeps a channel feed item only if it validates and its image layout is the grid summary layout,
 * then appends it to the wanted list and records its source index as its position.
 */
package com.dravador.utils.deserializers;

import com.dravador.data_model.models.Feed;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data_model.models.FeedItemLayout;

public class ChannelListingsDeserializer extends ChannelFeedDeserialzer {

    public ChannelListingsDeserializer(Class vc){
        super(vc);
    }

    @Override
    protected void validateFeedItem(Feed wantedList, FeedItem feedItem,int index){
        if (feedItem.validate() &&
                feedItem.layoutInfo.imageLayout.getCurrentLayout() ==  FeedItemLayout.Layout.SIFU_SUMMARY_FOR_GRID) {
            wantedList.getData().add(feedItem);
            feedItem.position = index;
        }
    }
}
