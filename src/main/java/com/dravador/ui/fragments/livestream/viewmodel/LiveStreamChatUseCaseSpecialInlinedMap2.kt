/*
 * Flow of the show host's camera state built from featured-hosts values. Collecting it also
 * updates the use case's co-host id and may remove the co-host.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.models.livestream.CameraState
import com.dravador.models.livestream.channel.ChannelAttribute

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LiveStreamChatUseCaseSpecialInlinedMap2(
    private val upstream: Flow<ChannelAttribute.FeaturedHosts?>,
    private val useCase: LiveStreamChatUseCase,
    private val removeCoHost: () -> Unit,
) : Flow<CameraState> {
    override suspend fun collect(collector: FlowCollector<CameraState>) {
        // Each value passes the co-host check before its camera state reaches the collector.
        upstream.collect(
            LiveStreamChatUseCaseSpecialInlinedMap22(collector, useCase, removeCoHost)
        )
    }
}
