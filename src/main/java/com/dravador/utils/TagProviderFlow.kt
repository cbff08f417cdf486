/*
 * Buffers TagProviderMap values in one shared channel and exposes them as a Flow, where each value
 * goes to a single collector.
 */
package com.dravador.utils

import com.dravador.models.tag.provider.TagProviderMap
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

object TagProviderFlow {

    private val _eventMap = Channel<TagProviderMap>(100)
    val eventMap: Flow<TagProviderMap> = _eventMap.receiveAsFlow()
    internal fun sendEventMap(map: TagProviderMap){
        // When the 100-slot buffer is full, trySend fails and the map is dropped.
        _eventMap.trySend(map)
    }
}
