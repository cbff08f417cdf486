/*
 * Holds a loaded image search result for one selected bounding box, and moves to the searching
 * state when a search starts.
 */
package com.dravador.search.image

import android.net.Uri
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.payload.search.ImageSearchFilterPayload

internal data class ImageSearchForBox(
    override val uri: Uri,
    override val imageId: String,
    override val boundingBoxes: List<BoundingBoxUiModel>,
    override val selectedBox: BoundingBoxUiModel,
    override val filtersPayload: ImageSearchFilterPayload,
    override val summaries: List<ListingSummary>,
    override val nextMaxId: String? = null
) : ImageSearchState.WithData {
    /**
     * Accepts only a Searching input; any other input fails require with an
     * IllegalArgumentException whose message names the input.
     */
    override fun plus(input: ImageSearchInput): ImageSearchState {
        require(input is ImageSearchInput.Searching) { "Input was $input" }

        // Copies every field except nextMaxId, which is left out when the searching state is
        // built.
        return ImageSearchingForBox(
            uri = uri,
            imageId = imageId,
            boundingBoxes = boundingBoxes,
            selectedBox = selectedBox,
            filtersPayload = filtersPayload,
            summaries = summaries,
        )
    }
}
