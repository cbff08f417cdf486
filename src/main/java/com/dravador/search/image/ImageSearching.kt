/*
 * Turns the first response for a submitted image into the next screen state. plus folds a search
 * result or failure into a new immutable state. A successful response becomes numbered bounding
 * boxes and a default filter payload. It then branches into a general error, an empty-results
 * state or a results state. Any other input throws.
 */
package com.dravador.search.image

import android.net.Uri

import com.dravador.local.data.store.session.MarketsStore
import com.dravador.models.payload.search.ImageSearchFilterPayload
import com.dravador.models.payload.search.ImageSearchSizePayload

data class ImageSearching(val uri: Uri) : ImageSearchState {

    override fun plus(input: ImageSearchInput): ImageSearchState {
        // A failure becomes ImageResultsError with the error model and no retry info; unexpected
        // inputs throw IllegalStateException.
        return when (input) {
            is ImageSearchInput.ImageResults -> {
                val imageMeta = input.response.meta.image
                val responseSummaries = input.response.data
                // A box is selected when it equals the response's currentBox, and labels are
                // 1-based, so three boxes are numbered 1, 2, 3.
                val boundingBoxes = imageMeta.boundingBoxes.mapIndexed { index, box -> BoundingBoxUiModel(box, box == imageMeta.currentBox, index + 1) }
                // Departments reach the filter only when the market has zero or one department; a
                // market with two or more yields null.
                val departments = input.currentMarket.departments.takeIf { it.size <= 1 }

                when {
                    // With no boxes there is nothing to refine, so the error carries neither an
                    // error model nor retry info.
                    boundingBoxes.isEmpty() -> ImageResultsError(uri, null, null)
                    responseSummaries.isEmpty() -> {
                        val filtersPayload = ImageSearchFilterPayload(
                            departments,
                            size = ImageSearchSizePayload()
                        )
                        // In the ALL market an empty result becomes a general error carrying the
                        // image id, filters and boxes; other markets get the empty-results state.
                        if (input.currentMarket.id == MarketsStore.ALL.id) {
                            ImageResultsError(
                                uri,
                                null,
                                ImageSearchAdditionErrorInfo(
                                    imageId = imageMeta.id,
                                    filtersPayload = filtersPayload,
                                    boundingBoxes = boundingBoxes
                                )
                            )
                        } else {
                            // first throws NoSuchElementException when no box equals currentBox,
                            // so the response must mark one of its boxes as current.
                            val selectedBoundingBox = boundingBoxes.first { it.isSelected }
                            ImageSearchEmptyError(
                                uri = uri,
                                imageId = imageMeta.id,
                                boundingBoxes = boundingBoxes,
                                selectedBox = selectedBoundingBox,
                                filtersPayload = filtersPayload
                            )
                        }
                    }
                    else -> {
                        val selectedBoundingBox = boundingBoxes.first { it.isSelected }
                        val filtersPayload = ImageSearchFilterPayload(
                            departments,
                            size = ImageSearchSizePayload()
                        )
                        // summaryIds is a HashSet presized to the number of results, and nextMaxId
                        // from meta is carried so later pages can continue.
                        ImageSearchResults(
                            uri = uri,
                            imageId = imageMeta.id,
                            boundingBoxes = boundingBoxes,
                            selectedBox = selectedBoundingBox,
                            summaries = responseSummaries,
                            summaryIds = responseSummaries.mapTo(HashSet(responseSummaries.size)) { it.id },
                            filtersPayload = filtersPayload,
                            nextMaxId = input.response.meta.nextMaxId
                        )
                    }
                }
            }
            is ImageSearchInput.ImageResultsFailed -> ImageResultsError(uri, input.errorModel, null)
            else -> throw IllegalStateException("Unknown input: $input")
        }
    }
}
