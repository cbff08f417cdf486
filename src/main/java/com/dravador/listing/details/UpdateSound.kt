package com.dravador.listing.details

/**
 * Carries just the mute flag that PlayListingVideoUiModel keeps as mutable state.
 */
data class UpdateSound(val mute: Boolean)
