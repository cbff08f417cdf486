/*
 * Gives the screen signals: an error to present, or loading being switched on or off.
 */
package com.dravador.ui.fragments.party

import com.dravador.core.error.UiErrorData

sealed class UiEvent {
    data class Error(
        val uiErrorData: UiErrorData
    ) : UiEvent()

    data class Loading(
        val isLoading: Boolean
    ) : UiEvent()
}
