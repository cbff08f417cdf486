/*
 * Fetches channel story collections from the network service and keeps one process-wide instance
 * behind a double-checked lock. Callers choose only the group, type and filter, while the
 * remaining three service arguments are fixed.
 */
package com.dravador.repository.channel

import com.dravador.data_model.models.ChannelFeed
import com.dravador.http.api.v3.service.ChannelService

class ChannelRepositoryImpl(val channelService: ChannelService) : ChannelRepository {

    /**
     * The last three service arguments are always null, false and null, whatever the caller
     * passes.
     */
    override suspend fun getChannelStoriesCollections(
        channelGroup: String,
        channelType: String,
        filterString: String
    ): ChannelFeed =
        channelService.getChannelStoriesCollections(
            channelGroup,
            channelType,
            filterString,
            null,
            false,
            null
        )

    companion object {
        // @Volatile makes an instance written by one thread visible to the unlocked read in
        // getInstance on other threads.
        @Volatile
        private var INSTANCE: ChannelRepository? = null

        // The first instance stays: later calls return it even when given a different service,
        // because the service is not compared here.
        fun getInstance(channelService: ChannelService): ChannelRepository =
            INSTANCE ?: synchronized(this) {
                // Checked again under the lock so two threads that both saw null build only one
                // instance.
                INSTANCE
                    ?: ChannelRepositoryImpl(channelService).also { INSTANCE = it }
            }
    }
}
