/*
 * Sealed UiEvent types, each carrying one flag: flash visibility and whether capture is disabled.
 */
package com.dravador.listing.editor.capture.container

import com.dravador.core.viewmodel.UiEvent

sealed class CaptureUiEvent : UiEvent {
    data class FlashStatus(val isVisible: Boolean) : CaptureUiEvent()
    data class CaptureStatus(val isDisabled: Boolean) : CaptureUiEvent()
}
