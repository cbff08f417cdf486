/*
 * Models the share flow screen's state as a UiState holding its rows and the current
 * ShareFlowMode.
 */
package com.dravador.ui.fragments.social.share.flow.models

import com.dravador.core.viewmodel.UiState

sealed class ShareFlowUiModel : UiState {
    data class ShareFlowData(
        val viewItems: List<ShareFlowViewHolderItem>,
        val mode: ShareFlowMode
    ) : ShareFlowUiModel()
}
