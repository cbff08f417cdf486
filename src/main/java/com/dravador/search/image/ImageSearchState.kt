/*
 * A step of the image search screen. Each step takes the next input (a result, a tap, a filter
 * answer) and gives the step that follows; WithData steps are those that show a result list for a
 * selected bounding box.
 */
package com.dravador.search.image

import android.net.Uri
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.payload.search.ImageSearchFilterPayload

sealed interface ImageSearchState {

    operator fun plus(input: ImageSearchInput): ImageSearchState

    sealed interface WithData : ImageSearchState {
        val uri: Uri
        val imageId: String
        val boundingBoxes: List<BoundingBoxUiModel>
        val selectedBox: BoundingBoxUiModel
        val filtersPayload: ImageSearchFilterPayload
        val summaries: List<ListingSummary>
        val nextMaxId: String?
    }
}
