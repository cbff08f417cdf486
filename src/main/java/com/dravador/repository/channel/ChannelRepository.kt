/*
 * Declares the contract for fetching a channel's story collections as a ChannelFeed. Its factory
 * hands back the implementation's shared, lazily created instance.
 */
package com.dravador.repository.channel

import com.dravador.data_model.models.ChannelFeed
import com.dravador.http.api.v3.service.ChannelService

interface ChannelRepository {

    companion object {
        fun getInstance(channelService: ChannelService): ChannelRepository {
            return ChannelRepositoryImpl.getInstance(channelService)
        }
    }

    suspend fun getChannelStoriesCollections(
        channelGroup: String,
        channelType: String,
        filterString: String
    ): ChannelFeed
}
