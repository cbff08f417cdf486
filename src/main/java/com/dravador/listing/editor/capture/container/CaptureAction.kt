/*
 * Defines the capture actions: click and long-press start each carry a FlashState, while
 * long-press end and camera switch carry no data.
 */
package com.dravador.listing.editor.capture.container

import com.dravador.ui.fragments.camera.photo.FlashState

sealed class CaptureAction {
    data class CaptureLongPressStart(val flashState: FlashState) : CaptureAction()
    object CaptureLongPressEnd : CaptureAction()
    data class CaptureClick(val flashState: FlashState) : CaptureAction()
    object SwitchCamera : CaptureAction()
}
