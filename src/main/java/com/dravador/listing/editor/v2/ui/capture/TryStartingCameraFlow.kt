/*
 * A cold flow from Booleans to camera providers. Each collect subscribes to the upstream through a
 * new TryStartingCameraCollector that wraps the caller's collector.
 */
package com.dravador.listing.editor.v2.ui.capture

import androidx.camera.lifecycle.ProcessCameraProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TryStartingCameraFlow constructor(
    private val upstream: Flow<Boolean>,
    private val fragment: MediaCaptureFragment
) : Flow<ProcessCameraProvider> {
    override suspend fun collect(collector: FlowCollector<ProcessCameraProvider>) {
        upstream.collect(TryStartingCameraCollector(collector, fragment))
    }
}
