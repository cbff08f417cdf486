/*
 * Sends each UiEvent, by its runtime type, to the launch handler, the fragment's editor handler or
 * the fragment's default handling.
 */
package com.dravador.listing.editor.v2.ui

import com.dravador.core.viewmodel.UiEvent
import com.dravador.utils.view.handleDefaults

internal class ListingEditorEventHandler(
    private val launchHandler: LaunchHandler,
    private val fragment: ListingEditorFragment
) {
    fun handle(event: UiEvent) {
        // The first matching branch wins, so anything not Launch or ListingEditorUiEvent falls
        // through to handleDefaults.
        when(event) {
            is Launch -> launchHandler.handle(event)
            is ListingEditorUiEvent -> fragment.handleEditorUiEvent(event)
            else -> fragment.handleDefaults(event)
        }
    }
}
