/*
 * Image-search state used while a size-filter result is awaited. It keeps the current image,
 * boxes, results and paging cursor so it can either restore them or start a new search. plus
 * accepts only a filter change or its cancellation and throws IllegalStateException for any other
 * input.
 */
package com.dravador.search.image

import android.net.Uri
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.payload.search.ImageSearchFilterPayload
import com.dravador.models.payload.search.ImageSearchSizePayload
import com.dravador.search.image.size.SizeFilterResult

data class WaitingForFilterResult(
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
            is ImageSearchInput.OnFilterChange -> handleOnFilterChange(input.result)
            is ImageSearchInput.OnFilterChangeCancel -> ImageSearchResults(
                uri,
                imageId,
                boundingBoxes,
                selectedBox,
                summaries,
                summaryIds,
                filtersPayload,
                nextMaxId
            )
            else -> error("Unknown input: $input")
        }
    }

    private fun handleOnFilterChange(result: SizeFilterResult): ImageSearchState {
        val mySize = !result.isAllSizeSelected
        // A null size in the payload never equals a Boolean, so the first filter result always
        // searches again. For example, a null size with all sizes chosen gives mySize false, and
        // null != false starts a new search.
        return if (filtersPayload.size?.mySize != mySize || result.forceUpdate) {
            val payload =
                ImageSearchFilterPayload(
                    filtersPayload.departments, ImageSearchSizePayload(mySize)
                )
            // Departments are kept, but summaryIds and nextMaxId are not passed on to the new
            // search state.
            ImageSearchForBox(
                uri, imageId, boundingBoxes, selectedBox, payload, summaries
            )
        } else {
            // If the filter is unchanged, show the old results, or the empty-results error when
            // there are none.
            if (summaries.isNotEmpty()) {
                ImageSearchResults(
                    uri,
                    imageId,
                    boundingBoxes,
                    selectedBox,
                    summaries,
                    summaryIds,
                    filtersPayload,
                    nextMaxId
                )
            } else {
                ImageSearchEmptyError(
                    uri,
                    imageId,
                    boundingBoxes,
                    selectedBox,
                    filtersPayload,
                )
            }
        }
    }
}
