/*
 * Immutable state for one toggle, read by ListingShareUiModel; isVisible defaults to true when
 * omitted.
 */
package com.dravador.listing.editor.share.model

import com.dravador.core.string.Format

data class ToggleInfo(
    val id: String,

    val label: Format,

    val isConnected: Boolean,

    val isOn: Boolean,

    val isImplicit: Boolean,

    val connectLabel: String?,

    val toggleLabel: String,

    val isVisible: Boolean = true
)
