/*
 * Sealed UI event type; Finish is an object case carrying no data.
 */
package com.dravador.ui.fragments.social.share.unlink

import com.dravador.core.viewmodel.UiEvent

sealed class ShareSettingsUnlinkUiEvent: UiEvent {
    object Finish: ShareSettingsUnlinkUiEvent()
}
