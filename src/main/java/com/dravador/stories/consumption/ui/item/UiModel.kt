/*
 * Sealed result type for loading, error and success states; Success can also ask the caller to
 * move to the next item.
 */
package com.dravador.stories.consumption.ui.item

import com.dravador.core.error.UiErrorData
import com.dravador.core.string.StringResOnly

sealed class UiModel {
    data class Success(
        val message: StringResOnly,
        val moveToNext: Boolean = false
    ) : UiModel()

    data class Error(val uiErrorData: UiErrorData) : UiModel()
    data class Loading(val message: StringResOnly) : UiModel()
}
