/*
 * Describes the three states a tagged-listings load can be in: loading, finished with listings, or
 * failed with error data.
 */
package com.dravador.stories.overlay.viewmodel

import com.dravador.core.error.UiErrorData
import com.dravador.data_model.models.ListingSummary

sealed class FlowState {
    object Loading: FlowState()
    data class Finished(val listingSummaryData: List<ListingSummary>): FlowState()

    data class Error(val uiErrorData: UiErrorData): FlowState()
}
