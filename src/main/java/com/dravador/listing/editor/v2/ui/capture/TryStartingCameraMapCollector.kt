/*
 * For each upstream value, disables fragment scrolling and waits for the view finder's next
 * layout. It then emits a ProcessCameraProvider downstream, reusing the one cached on the fragment
 * or loading and caching it on first use.
 */
package com.dravador.listing.editor.v2.ui.capture

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.work.DirectExecutor

import com.dravador.design.helpers.ViewHelpers

import java.util.concurrent.ExecutionException

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class TryStartingCameraMapCollector(
    private val collector: FlowCollector<ProcessCameraProvider>,
    private val fragment: MediaCaptureFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.canScroll(false)

        ViewHelpers.awaitNextLayout(fragment.binding.viewFinder)


        val cameraProvider = fragment.cameraProvider
            ?: run {

                val future = ProcessCameraProvider.getInstance(fragment.requireContext())
                // A future that has already finished is read synchronously. Otherwise the
                // coroutine suspends until the listener on DirectExecutor resumes it, and
                // cancelling the coroutine runs the hook from cancelOnCancellation.
                val loadedProvider = if (future.isDone) {
                    try {
                        future.get()
                    } catch (e: ExecutionException) {
                        // Rethrow the underlying cause instead of the wrapper.
                        throw e.cause ?: e
                    }
                } else {
                    suspendCancellableCoroutine { continuation ->
                        future.addListener(
                            providerListener(continuation, future),
                            DirectExecutor.INSTANCE
                        )

                        continuation.invokeOnCancellation(cancelOnCancellation(future))
                    }
                }
                // Caching lets later values skip the load.
                fragment.cameraProvider = loadedProvider
                loadedProvider
            }

        collector.emit(value = cameraProvider)


    }
}
