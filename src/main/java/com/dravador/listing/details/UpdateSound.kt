package com.dravador.listing.details

/**
 * Carries the mute flag that PlayListingVideoUiModel keeps as mutable state, and the position of
 * the gallery page it applies to.
 */
data class UpdateSound(val mute: Boolean, val position: Int)
