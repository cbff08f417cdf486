/*
 * Flow that yields only the first featured listing of each upstream featured-listings value, or
 * null. Nothing runs until collect is called.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.models.livestream.ShowFeaturedListing
import com.dravador.models.livestream.channel.ChannelAttribute

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LiveStreamChatUseCaseSpecialInlinedMap1(
    private val upstream: Flow<ChannelAttribute.FeaturedListings?>,
) : Flow<ShowFeaturedListing?> {
    override suspend fun collect(collector: FlowCollector<ShowFeaturedListing?>) {
        // Each collect call subscribes upstream again with a fresh mapping collector around the
        // caller's collector.
        upstream.collect(
            LiveStreamChatUseCaseSpecialInlinedMap12(
                collector
            )
        )
    }
}
