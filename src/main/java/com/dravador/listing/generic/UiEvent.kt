/*
 * UI events: a loading on/off flag, or an error with its display data and an optional footer
 * model.
 */
package com.dravador.listing.generic

import com.dravador.core.error.UiErrorData

sealed class UiEvent {
    data class Progress(
        val isLoading: Boolean
    ) : UiEvent()

    data class Error(
        val uiErrorData: UiErrorData,
        val removeFooter: ListingFooterModel? = null
    ) : UiEvent()
}
