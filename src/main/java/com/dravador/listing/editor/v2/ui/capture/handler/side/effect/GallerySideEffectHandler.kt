/*
 * Declares the contract for reacting to a gallery Result, plus a factory that holds a fragment and
 * tracking manager and builds one handler per capture mode and result callback.
 */
package com.dravador.listing.editor.v2.ui.capture.handler.side.effect

import com.dravador.listing.editor.v2.ui.capture.CaptureMode
import com.dravador.listing.editor.v2.ui.capture.MediaResult
import com.dravador.listing.editor.v2.ui.capture.handler.result.Result
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.EventTrackingManager

interface GallerySideEffectHandler {
    fun handle(result: Result)

    class Factory(
        private val fragment: PMFragment,
        private val trackingManager: EventTrackingManager
    ) {
        // Always returns a ListingEditorSideEffectHandler, which passes any media it forwards to
        // resultCallback.
        fun create(
            mode: CaptureMode,
            resultCallback: (MediaResult) -> Unit
        ): GallerySideEffectHandler {
            return ListingEditorSideEffectHandler(
                fragment,
                trackingManager,
                mode,
                resultCallback
            )
        }
    }
}
