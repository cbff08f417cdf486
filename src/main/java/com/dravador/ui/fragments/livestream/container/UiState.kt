/*
 * Immutable snapshot of what the livestream container shows; the retry button stays hidden and the
 * error message stays null unless they are set.
 */
package com.dravador.ui.fragments.livestream.container

import com.dravador.core.string.Format

data class UiState(
    val isContainerVisible: Boolean,
    val isErrorScreenVisible: Boolean,
    val isRetryButtonVisible: Boolean = false,
    val errorMessage: Format? = null
)
