/*
 * On each upstream value, disables scrolling on the capture fragment and waits for the view
 * finder's next layout. It then passes the camera provider downstream, fetching and caching it on
 * the fragment only when none is cached.
 */
package com.dravador.listing.editor.v2.ui.capture

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.work.await
import com.dravador.design.helpers.awaitNextLayout
import kotlinx.coroutines.flow.FlowCollector

class TryStartingCameraCollector<T> constructor(
    private val collector: FlowCollector<ProcessCameraProvider>,
    private val fragment: MediaCaptureFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val hasAllPermissions = value as Boolean
        fragment.canScroll(false)
        val viewFinder = fragment.binding.viewFinder
        // we wait for layouts
        viewFinder.awaitNextLayout()
        // reuse the cached provider, otherwise fetch and cache it
        val cameraProvider = fragment.cameraProvider
                ?: ProcessCameraProvider.getInstance(fragment.requireContext()).await().also {
                    fragment.cameraProvider = it
                }
        // Downstream collection runs inside this emit, so the upstream is held until it returns.
        collector.emit(cameraProvider)
    }
}
