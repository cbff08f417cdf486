/*
 * Collector that reads each featured-hosts value, records the current co-host on the shared use
 * case and emits the show host's camera state. It calls removeCoHost when the current user was
 * co-host but is no longer listed.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.models.livestream.CameraState
import com.dravador.models.livestream.channel.ChannelAttribute

import kotlinx.coroutines.flow.FlowCollector

class LiveStreamChatUseCaseSpecialInlinedMap22(
    private val unsafeFlow: FlowCollector<CameraState>,
    private val useCase: LiveStreamChatUseCase,
    private val removeCoHost: () -> Unit,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val featuredHosts = value as ChannelAttribute.FeaturedHosts?
        val hostUser = featuredHosts?.hosts?.firstOrNull { it.userId == useCase.showHostId }
        // The co-host is the first host whose id differs from the show host's.
        val coHostUser = featuredHosts?.hosts?.firstOrNull { it.userId != useCase.showHostId }
        // current user was the co-host but is no longer featured
        if (useCase.coHostId == useCase.userId && coHostUser?.userId != useCase.userId){
            removeCoHost()
        }
        // Written only after the check above, which must see the previous co-host id.
        useCase.coHostId = coHostUser?.userId
        // No hosts, or no entry matching the show host, gives OFF.
        val emitValue = hostUser?.cameraState ?: CameraState.OFF
        unsafeFlow.emit(emitValue)
    }
}
