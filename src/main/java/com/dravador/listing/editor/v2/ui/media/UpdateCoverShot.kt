/*
 * Carries a single visibility flag as an immutable value that is compared by content.
 */
package com.dravador.listing.editor.v2.ui.media

data class UpdateCoverShot(
    val isVisible: Boolean
)
