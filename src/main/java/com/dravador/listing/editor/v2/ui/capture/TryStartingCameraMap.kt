/*
 * Turns a Boolean flow into a flow of ProcessCameraProvider by collecting upstream through a
 * TryStartingCameraMapCollector, which emits one provider downstream for each upstream value.
 */
package com.dravador.listing.editor.v2.ui.capture

import androidx.camera.lifecycle.ProcessCameraProvider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TryStartingCameraMap(
    private val flow: Flow<Boolean>,
    private val fragment: MediaCaptureFragment
) : Flow<ProcessCameraProvider> {
    override suspend fun collect(collector: FlowCollector<ProcessCameraProvider>) {
        flow.collect(
            TryStartingCameraMapCollector(collector, fragment)

        )

    }
}
