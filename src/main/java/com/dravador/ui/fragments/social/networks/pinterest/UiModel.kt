/*
 * Board-list screen states: Empty, or the fetched boards plus a current board, which may be null.
 */
package com.dravador.ui.fragments.social.networks.pinterest

import com.dravador.core.viewmodel.UiState
import com.dravador.utils.meta_data.PinterestBoard

sealed class UiModel : UiState {
    object Empty : UiModel()
    data class FreshData(val boardList: List<PinterestBoard>, val currentBoard: PinterestBoard?) : UiModel()
}
