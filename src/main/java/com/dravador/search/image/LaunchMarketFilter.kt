/*
 * Holds a results screen's full data while the market filter opens. Its only valid input,
 * MarketFilterLaunched, moves all of this data unchanged into WaitingForMarketResult.
 */
package com.dravador.search.image

import android.net.Uri

import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.payload.search.ImageSearchFilterPayload

data class LaunchMarketFilter(
    override val uri: Uri,
    override val imageId: String,
    override val boundingBoxes: List<BoundingBoxUiModel>,
    override val selectedBox: BoundingBoxUiModel,
    override val summaries: List<ListingSummary>,
    val summaryIds: HashSet<String>,
    override val filtersPayload: ImageSearchFilterPayload,
    override val nextMaxId: String?
) : ImageSearchState.WithData {

    /**
     * Arguments are positional, so their order must match WaitingForMarketResult's constructor;
     * any other input throws IllegalArgumentException.
     */
    override fun plus(input: ImageSearchInput): ImageSearchState {
        return when (input) {
            is ImageSearchInput.MarketFilterLaunched -> WaitingForMarketResult(uri, imageId, boundingBoxes, selectedBox, summaries, summaryIds, filtersPayload, nextMaxId)
            else -> throw IllegalArgumentException("Input was $input")
        }
    }
}
