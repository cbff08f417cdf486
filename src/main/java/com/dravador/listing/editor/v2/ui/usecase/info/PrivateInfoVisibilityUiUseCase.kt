/*
 * Holds a visibility flag, starting hidden, that callers read as a read-only state flow and flip
 * with toggle.
 */
package com.dravador.listing.editor.v2.ui.usecase.info

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PrivateInfoVisibilityUiUseCase {
    private val visibility = MutableStateFlow(false)

    operator fun invoke(): StateFlow<Boolean> = visibility.asStateFlow()

    fun toggle() {
        visibility.value = !visibility.value
    }
}
