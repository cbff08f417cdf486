/*
 * Models the livestream list screen as either an error or a loaded list with its paging cursor and
 * scroll-to-top flag.
 */
package com.dravador.ui.fragments.livestream.models.ui

import com.dravador.core.viewmodel.UiState
import com.dravador.shows.core.BaseLivestreamUiModel

sealed interface AllLivestreamsUiState : UiState {
    object Error : AllLivestreamsUiState

    data class LivestreamData(
        val list: List<BaseLivestreamUiModel>,
        val nextMaxId: String?,
        val scrollToTop: Boolean = false
    ) : AllLivestreamsUiState
}
