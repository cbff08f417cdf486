/*
 * Describes the content states of the bundle list: a page of feed items for a filter, or an empty
 * result with its EmptyState.
 */
package com.dravador.bundles

import com.dravador.data_model.models.FeedItem

/**
 * Data model for the different states of the list.
 * Use [UiModel] for loading and error states.
 */
sealed class PoshBundleUiData {
    data class Data(
            val filter: String,
            val feedItems: List<FeedItem>,
            val filterApplied: Boolean,
            val nextPageId: String? = null,
            val itemRemoved: Boolean = false
    ) : PoshBundleUiData()

    data class Empty(
            val filter: String,
            val state: EmptyState
    ) : PoshBundleUiData()
}
