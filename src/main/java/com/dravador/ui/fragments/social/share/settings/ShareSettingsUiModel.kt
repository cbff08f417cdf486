/*
 * UI state for the share settings screen, whose only case, Success, carries the loaded external
 * connections.
 */
package com.dravador.ui.fragments.social.share.settings

import com.dravador.core.viewmodel.UiState
import com.dravador.data_model.models.ExternalConnections

sealed class ShareSettingsUiModel : UiState {
    data class Success(val externalConnections: ExternalConnections) :
        ShareSettingsUiModel()
}
