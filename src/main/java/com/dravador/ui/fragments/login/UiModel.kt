/*
 * Closed set of outcomes for the login UI: success, update prompt, error with its data, or loading
 * with a message.
 */
package com.dravador.ui.fragments.login

import com.dravador.core.error.BaseErrorData
import com.dravador.core.string.StringResOnly

sealed class UiModel {

    object Success : UiModel()

    object ShowAppUpdatePrompt : UiModel()

    data class Error(
        val baseErrorData: BaseErrorData
    ) : UiModel()

    data class Loading(val message: StringResOnly) : UiModel()
}
