/*
 * Sealed set of one-shot events the share settings screen can receive, so a consumer handles every
 * case exhaustively in a when expression.
 */
package com.dravador.ui.fragments.social.share.settings

import com.dravador.core.error.BaseErrorData
import com.dravador.core.viewmodel.UiEvent
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId

sealed class ShareSettingsUiEvent: UiEvent {
    data class Error(val error: BaseErrorData): ShareSettingsUiEvent()
    object ShowUi: ShareSettingsUiEvent()
    object HideUi: ShareSettingsUiEvent()
    data class LaunchSuccessInfoDialog(val serviceId: ExternalServiceId): ShareSettingsUiEvent()

    /**
     * Carries both the outcome flag and the service being auto-connected, so the receiver knows
     * which attempt finished.
     */
    data class FinishAutoLaunch(
        val result: Boolean,
        val autoConnectService: ExternalServiceId
    ): ShareSettingsUiEvent()

    data class LaunchShareUnLink(val serviceId: ExternalServiceId): ShareSettingsUiEvent()
}
