/*
 * Handles a re-search for one chosen bounding box, when the boxes, the selection and the filters
 * already exist. plus keeps these values and swaps in only the new summaries. Of the response meta
 * it reads only the image id and nextMaxId, and ignores the response's own box list. Empty results
 * become a general error or an empty state. Failures, unlike the first search, keep the image id,
 * filters and boxes for a retry. Any other input throws IllegalStateException.
 */
package com.dravador.search.image

import android.net.Uri

import com.dravador.local.data.store.session.MarketsStore
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.payload.search.ImageSearchFilterPayload

data class ImageSearchingForBox(
    override val uri: Uri,
    override val imageId: String,
    override val boundingBoxes: List<BoundingBoxUiModel>,
    override val selectedBox: BoundingBoxUiModel,
    override val filtersPayload: ImageSearchFilterPayload,
    override val summaries: List<ListingSummary>,
    override val nextMaxId: String? = null
) : ImageSearchState.WithData {

    override fun plus(input: ImageSearchInput): ImageSearchState {
        return when (input) {
            is ImageSearchInput.ImageResults -> {
                val imageMeta = input.response.meta.image
                val responseSummaries = input.response.data
                // The results branch takes the image id from the response, while both error
                // branches keep this state's imageId.
                when {
                    responseSummaries.isEmpty() -> {
                        // A missing size payload or a null mySize both count as false.
                        val mySize = filtersPayload.size?.mySize ?: false
                        // The general error is used only in the ALL market with mySize off; any
                        // other market, or mySize on, gives the empty state with the current
                        // selection.
                        if (input.currentMarket.id == MarketsStore.ALL.id && !mySize) {
                            ImageResultsError(
                                uri,
                                null,
                                ImageSearchAdditionErrorInfo(
                                    imageId = imageId,
                                    filtersPayload = filtersPayload,
                                    boundingBoxes = boundingBoxes
                                )
                            )
                        } else {
                            ImageSearchEmptyError(
                                uri = uri,
                                imageId = imageId,
                                boundingBoxes = boundingBoxes,
                                selectedBox = selectedBox,
                                filtersPayload = filtersPayload
                            )
                        }
                    }
                    else -> ImageSearchResults(
                        uri = uri,
                        imageId = imageMeta.id,
                        boundingBoxes = boundingBoxes,
                        selectedBox = selectedBox,
                        summaries = responseSummaries,
                        summaryIds = responseSummaries.mapTo(HashSet(responseSummaries.size)) { it.id },
                        filtersPayload = filtersPayload,
                        nextMaxId = input.response.meta.nextMaxId
                    )
                }
            }
            is ImageSearchInput.ImageResultsFailed -> ImageResultsError(uri, input.errorModel, ImageSearchAdditionErrorInfo(imageId, filtersPayload, boundingBoxes))
            else -> throw IllegalStateException("Unknown input: $input")
        }
    }
}
