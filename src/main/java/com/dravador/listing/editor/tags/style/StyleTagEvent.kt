/*
 * What the style-tag editor asks its screen to do: stop or allow adding tags at the limit, show or
 * hide the suggestion list, and hand the chosen tag names back to the listing editor.
 */
package com.dravador.listing.editor.tags.style

import com.dravador.core.viewmodel.UiEvent

sealed class StyleTagEvent : UiEvent {
    object TagLimitReached : StyleTagEvent()

    object EnableAdding : StyleTagEvent()

    data class ToggleListVisibility(val isVisible: Boolean) : StyleTagEvent()

    data class ReturnResults(val tags: ArrayList<String>) : StyleTagEvent()
}
