/*
 * Image search state that carries loaded data while the size filter is about to open. It accepts
 * only SizeFilterLaunched, which moves to WaitingForFilterResult. Every field passes over
 * unchanged, so the listings, bounding boxes, filters and paging cursor are still there when the
 * filter result arrives.
 */
package com.dravador.search.image

import android.net.Uri
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.payload.search.ImageSearchFilterPayload
import java.util.HashSet

data class LaunchSizeFilter(
    override val uri: Uri,
    override val imageId: String,
    override val boundingBoxes: List<BoundingBoxUiModel>,
    override val selectedBox: BoundingBoxUiModel,
    override val summaries: List<ListingSummary>,
    val summaryIds: HashSet<String>,
    override val filtersPayload: ImageSearchFilterPayload,
    override val nextMaxId: String?
) : ImageSearchState.WithData {
    override operator fun plus(input: ImageSearchInput): ImageSearchState {
        return when (input) {
            is ImageSearchInput.SizeFilterLaunched -> {
                WaitingForFilterResult(
                    uri,
                    imageId,
                    boundingBoxes,
                    selectedBox,
                    summaries,
                    summaryIds,
                    filtersPayload,
                    nextMaxId
                )
            }
            else -> throw IllegalArgumentException("Input was $input")
        }
    }
}
