/*
 * Exposes the promo video upload UI state only while the show is in host pre-show. In every other
 * show state it exposes null. The result is a lazily started StateFlow that holds null until both
 * inputs have a value.
 */
package com.dravador.ui.fragments.livestream.usecase

import com.dravador.ui.fragments.livestream.isHostPreShow
import com.dravador.ui.fragments.livestream.video.PromoVideo
import com.dravador.ui.fragments.livestream.viewmodel.LiveShowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class PromoVideoUploadUiUseCase internal constructor() {

    operator fun invoke(
        scope: CoroutineScope,
        _promoVideoUiState: StateFlow<PromoVideo.PromoVideoUploadUiState>,
        _uiState: StateFlow<LiveShowViewModel.UiState>,
    ): StateFlow<PromoVideo.PromoVideoUploadUiState?> {
        // Both inputs are StateFlows, so the first combined value arrives as soon as collection
        // begins.
        return _promoVideoUiState.combine(_uiState) { promoVideoUiState, uiState ->
            if (uiState.isHostPreShow) {
                promoVideoUiState
            } else {
                null
            }
        }.stateIn(scope, SharingStarted.Lazily, null)
    }
}
