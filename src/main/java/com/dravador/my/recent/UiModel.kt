/*
 * States of the recently viewed listings screen: loading, nothing viewed yet, the first page, a
 * further page appended to what was shown, or an error that keeps the listings already loaded.
 * Each page state carries the id of the next page, null after the last one.
 */
package com.dravador.my.recent

import com.dravador.core.error.UiErrorData
import com.dravador.data_model.models.ListingSummary

sealed class UiModel {
    object Loading : UiModel()

    object Empty : UiModel()

    data class FreshData(val list: List<ListingSummary>, val nextPageId: String?) : UiModel()

    /** fullList is every listing loaded so far; paginatedList only the page just added. */
    data class PaginatedData(
        val fullList: List<ListingSummary>,
        val paginatedList: List<ListingSummary>,
        val nextPageId: String?
    ) : UiModel()

    data class Error(
        val uiErrorData: UiErrorData,
        val previousList: List<ListingSummary>,
        val nextPageId: String?
    ) : UiModel()
}
