/*
 * Sealed set of news-feed screen states: loading, a first page, appended pages, empty, and errors
 * split by initial versus later page loads.
 */
package com.dravador.news

import com.dravador.core.error.UiErrorData
import com.dravador.data_model.models.FeedItem

sealed class UiModel {
    object Loading : UiModel()

    data class FreshData(
        val newsFilter: NewsFilter,
        val feedItems: List<FeedItem>,
        val nextPageId: String? = null,
    ) : UiModel()

    data class ErrorInitialLoad(val uiErrorData: UiErrorData) : UiModel()

    /**
     * Keeps the items loaded before the failed page, defaulting to an empty list.
     */
    data class ErrorPaginationLoad(
        val uiErrorData: UiErrorData,
        val previousFeedItems: List<FeedItem> = listOf(),
    ) : UiModel()

    /**
     * Holds the whole accumulated list alongside only the newly fetched page.
     */
    data class PaginatedData(
        val newsFilter: NewsFilter,
        val fullFeedItems: List<FeedItem>,
        val paginatedFeedItems: List<FeedItem>,
        val nextPageId: String? = null,
    ) : UiModel()

    data class Empty(val newsFilter: NewsFilter, val emptyState: EmptyState) : UiModel()
}
