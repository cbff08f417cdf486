/*
 * Drops every true value and forwards a false value downstream only when the fragment reports
 * permission granted for this media type; otherwise nothing is emitted.
 */
package com.dravador.listing.editor.v2.ui.capture

import com.dravador.data_model.models.story.MediaType

import kotlinx.coroutines.flow.FlowCollector

class TryStartingCameraFilterCollector(
    private val collector: FlowCollector<Boolean>,
    private val fragment: MediaCaptureFragment,
    private val mediaType: MediaType
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value)
            return
        if (fragment.permissionGrantedFor(mediaType))
            collector.emit(value)


    }
}
