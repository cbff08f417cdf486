/*
 * Holds loaded image-search results while the user is choosing a market, and maps each input to
 * the next state through plus. A market change starts a new search on the same selected box, and
 * cancelling returns to the earlier results or to the empty error state. Any other input throws
 * IllegalStateException.
 */
package com.dravador.search.image

import android.net.Uri
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.payload.search.ImageSearchFilterPayload

/**
 * Search results are available and we are now waiting for the user to change the market.
 */
data class WaitingForMarketResult(override val uri: Uri, override val imageId: String,
                                  override val boundingBoxes: List<BoundingBoxUiModel>,
                                  override val selectedBox: BoundingBoxUiModel,
                                  override val summaries: List<ListingSummary>,
                                  val summaryIds: HashSet<String>,
                                  override val filtersPayload: ImageSearchFilterPayload,
                                  override val nextMaxId: String?) : ImageSearchState.WithData {
    override fun plus(input: ImageSearchInput): ImageSearchState {
        return when (input) {
            is ImageSearchInput.OnMarketChange -> {
                // The new filter payload takes the chosen departments and keeps only the size from
                // the current payload, and the current summaries are passed along.
                ImageSearchForBox(
                    uri, imageId, boundingBoxes, selectedBox,
                    ImageSearchFilterPayload(input.departments, filtersPayload.size),
                    summaries
                )
            }
            is ImageSearchInput.OnMarketChangeCancel -> {
                // An empty summaries list leads to the empty error state, which drops summaryIds
                // and nextMaxId.
                if (summaries.isNotEmpty()) {
                    ImageSearchResults(
                        uri, imageId, boundingBoxes, selectedBox, summaries, summaryIds,
                        filtersPayload, nextMaxId
                    )
                } else {
                    ImageSearchEmptyError(
                        uri, imageId, boundingBoxes, selectedBox, filtersPayload
                    )
                }
            }
            else -> throw IllegalStateException("Unknown input: $input")
        }
    }
}
