/*
 * The next page of results for the selected box has been asked for (from the cursor nextMaxId)
 * and its request is about to start; the list shown stays as it is.
 */
package com.dravador.search.image

import android.net.Uri
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.payload.search.ImageSearchFilterPayload

data class ImageSearchLoadMore(
    override val uri: Uri,
    override val imageId: String,
    override val boundingBoxes: List<BoundingBoxUiModel>,
    override val selectedBox: BoundingBoxUiModel,
    override val summaries: List<ListingSummary>,
    val summaryIds: HashSet<String>,
    override val filtersPayload: ImageSearchFilterPayload,
    override val nextMaxId: String
) : ImageSearchState.WithData {

    override fun plus(input: ImageSearchInput): ImageSearchState {
        return when (input) {
            is ImageSearchInput.Searching ->
                ImageSearchLoadingMore(uri, imageId, boundingBoxes, selectedBox, summaries, summaryIds, filtersPayload, nextMaxId)
            is ImageSearchInput.ImageResultsFailed ->
                ImageSearchResults(uri, imageId, boundingBoxes, selectedBox, summaries, summaryIds, filtersPayload, nextMaxId = null)
            else -> error("Unknown input: $input")
        }
    }
}
