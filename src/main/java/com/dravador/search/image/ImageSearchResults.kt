/*
 * Results are shown for the selected bounding box. From here the user can page on (while the
 * server gave a cursor), pick another box, like a listing, open the size or market filter, or
 * start a text search.
 */
package com.dravador.search.image

import android.net.Uri
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.payload.search.ImageSearchFilterPayload

/**
 * summaryIds is never read here; it is passed unchanged into the paging and filter steps.
 * ImageSearchForBox receives neither it nor the cursor.
 */
data class ImageSearchResults(
    override val uri: Uri,
    override val imageId: String,
    override val boundingBoxes: List<BoundingBoxUiModel>,
    override val selectedBox: BoundingBoxUiModel,
    override val summaries: List<ListingSummary>,
    val summaryIds: HashSet<String>,
    override val filtersPayload: ImageSearchFilterPayload,
    override val nextMaxId: String?
) : ImageSearchState.WithData {

    override fun plus(input: ImageSearchInput): ImageSearchState {
        return when (input) {
            is ImageSearchInput.LoadMore -> {
                // A null cursor throws an IllegalStateException carrying this message, so LoadMore
                // must only reach this step while the server has given a next page.
                val cursor = checkNotNull(nextMaxId) { "No more pages to load" }
                ImageSearchLoadMore(uri, imageId, boundingBoxes, selectedBox, summaries, summaryIds, filtersPayload, cursor)
            }
            is ImageSearchInput.SelectedBox -> {
                // Positions count from 1; the earlier selection, if any, is cleared.
                val indexOfSelected = boundingBoxes.indexOfFirst { it.isSelected }
                // For example, a box at position 3 updates index 2; a position outside 1..size
                // throws IndexOutOfBoundsException.
                val index = input.box.position - 1
                val updated = boundingBoxes.toMutableList().apply {
                    // When the same box is picked again, indexOfSelected equals index: it is first
                    // cleared and then set, so it ends up selected.
                    if (indexOfSelected != -1) this[indexOfSelected] = this[indexOfSelected].copy(isSelected = false)
                    this[index] = this[index].copy(isSelected = true)
                }.toList()
                // The new step keeps the shown summaries but gets no cursor or summaryIds, so
                // results for the new box start from a fresh first page.
                ImageSearchForBox(uri, imageId, updated, input.box, filtersPayload, summaries)
            }
            is ImageSearchInput.LikeClick -> {
                val updated = summaries.toMutableList().apply {
                    val item = this[input.index]
                    // This toggles the flag on a copy of the list, so the previous step's list is
                    // not changed. For example, item 0 with callerHasLiked false becomes true.
                    this[input.index] = item.copy(callerHasLiked = !item.callerHasLiked)
                }
                // Stays in this step, with the selection, cursor and summaryIds as they were.
                copy(summaries = updated)
            }
            is ImageSearchInput.OnSizeFilterClick ->
                LaunchSizeFilter(uri, imageId, boundingBoxes, selectedBox, summaries, summaryIds, filtersPayload, nextMaxId)
            is ImageSearchInput.OnMarketClick ->
                LaunchMarketFilter(uri, imageId, boundingBoxes, selectedBox, summaries, summaryIds, filtersPayload, nextMaxId)
            is ImageSearchInput.SearchClick ->
                LaunchUserInitiatedSearch(uri, null, ImageSearchAdditionErrorInfo(imageId, filtersPayload, boundingBoxes))
            else -> error("Unknown input: $input")
        }
    }
}
