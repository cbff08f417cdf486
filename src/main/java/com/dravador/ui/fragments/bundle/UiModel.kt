/*
 * Sealed set of UI states: loading, empty, an error, or a list of ListingSummary items. FreshData
 * and PaginatedData hold identical fields, so only the type separates them.
 */
package com.dravador.ui.fragments.bundle

import com.dravador.core.error.UiErrorData
import com.dravador.data_model.models.ListingSummary

sealed class UiModel {
    object Loading : UiModel()
    object Empty : UiModel()
    data class Error(val uiErrorData: UiErrorData) : UiModel()
    data class FreshData(
        val data: List<ListingSummary>,
        val nextPageId: String? = null
    ) : UiModel()

    data class PaginatedData(
        val data: List<ListingSummary>,
        val nextPageId: String? = null
    ) : UiModel()
}
