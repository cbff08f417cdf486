/*
 * Contract for turning gallery picks into a Result, with a factory that always builds a
 * ListingEditorResultHandler from the given mode and side-effect handler.
 */
package com.dravador.listing.editor.v2.ui.capture.handler.result

import android.net.Uri
import com.dravador.listing.editor.v2.ui.capture.CaptureMode
import com.dravador.listing.editor.v2.ui.capture.handler.side.effect.GallerySideEffectHandler
import com.dravador.ui.fragments.picker.VideoDatum

interface GalleryResultHandler {
    fun handle(
        imageList: ArrayList<Uri>?,
        videoList: ArrayList<VideoDatum>?,
    ): Result

    class Factory {
        fun create(
            mode: CaptureMode,
            sideEffectHandler: GallerySideEffectHandler,
        ): GalleryResultHandler = ListingEditorResultHandler(mode, sideEffectHandler)
    }
}
