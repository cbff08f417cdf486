/*
 * Collector that maps each featured-listings attribute to its first listing and passes that on to
 * the wrapped collector.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.models.livestream.ShowFeaturedListing
import com.dravador.models.livestream.channel.ChannelAttribute

import kotlinx.coroutines.flow.FlowCollector

class LiveStreamChatUseCaseSpecialInlinedMap12(
    private val unsafeFlow: FlowCollector<ShowFeaturedListing?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val attribute = value as ChannelAttribute.FeaturedListings?
        val showListing = attribute?.listings?.firstOrNull()
        unsafeFlow.emit(showListing)
    }
}
