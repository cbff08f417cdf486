/*
 * Screen outcomes: success, launching the new-user prompt, or an error carrying its data.
 */
package com.dravador.stories.creation.ui

import com.dravador.core.error.UiErrorData

sealed class UiModel {
    object Success : UiModel()
    object LaunchNewUserPrompt : UiModel()
    data class Error(val uiErrorData: UiErrorData) : UiModel()
}
