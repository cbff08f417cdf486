/*
 * Carries list signals kept apart from content: an error with its display data, hiding progress,
 * or loading.
 */
package com.dravador.bundles

import com.dravador.core.error.UiErrorData

/**
 * Data model for the different states of the list.
 * Use [PoshBundleUiData] for EMPTY/DATA status
 */
sealed class UiModel {
    data class Error(
            val uiErrorData: UiErrorData
    ) : UiModel()

    object HideProgress : UiModel()

    object Loading : UiModel()
}
