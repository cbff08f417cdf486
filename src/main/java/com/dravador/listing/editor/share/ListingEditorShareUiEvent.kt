/*
 * Defines the three UiEvent kinds this share screen emits: submitting two ID lists with a
 * certification flag, wrapping an Action, or finishing the flow.
 */
package com.dravador.listing.editor.share

import com.dravador.core.viewmodel.UiEvent
import com.dravador.listing.editor.v2.models.Action

sealed class ListingEditorShareUiEvent : UiEvent {
    data class Submit(
        val partyIds: List<String>,
        val implicitShareIds: List<String>,
        val isListingCertified: Boolean
    ) : ListingEditorShareUiEvent()

    data class PerformAction(
        val action: Action
    ) : ListingEditorShareUiEvent()

    /**
     * Declared as a singleton object because it carries no data.
     */
    object FinishFlow : ListingEditorShareUiEvent()
}
