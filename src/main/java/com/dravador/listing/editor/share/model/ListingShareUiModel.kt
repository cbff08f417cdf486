/*
 * Immutable UiState holding five ToggleInfo values, a story flag and a set of selected party
 * strings.
 */
package com.dravador.listing.editor.share.model

import com.dravador.core.viewmodel.UiState

data class ListingShareUiModel(
    val fbToggleInfo: ToggleInfo,

    val snapToggleInfo: ToggleInfo,

    val pinToggleInfo: ToggleInfo,

    val twitterToggleInfo: ToggleInfo,

    val tumblrToggleInfo: ToggleInfo,

    val showStory: Boolean,

    val currentSelectedParties: Set<String>
) : UiState
