/*
 * Wraps a Boolean flow so that each collection passes every upstream value through a
 * TryStartingCameraFilterCollector, which decides per value what reaches the downstream collector.
 */
package com.dravador.listing.editor.v2.ui.capture

import com.dravador.data_model.models.story.MediaType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TryStartingCameraFilter(
    private val flow: Flow<Boolean>,
    private val fragment: MediaCaptureFragment,
    private val mediaType: MediaType
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            TryStartingCameraFilterCollector(collector, fragment, mediaType)
        )
    }
}
