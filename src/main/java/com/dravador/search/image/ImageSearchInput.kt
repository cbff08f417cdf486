/*
 * What can happen to the image search screen: the user's taps and picks, the screens it opened
 * reporting back, and the server's answers. The view model turns each into the next step through
 * ImageSearchState.plus.
 */
package com.dravador.search.image

import android.net.Uri
import com.dravador.core.ErrorModel
import com.dravador.data_model.models.ListingsSuggestedSearchItem
import com.dravador.models.markets.Market
import com.dravador.models.search.image.ImageSearchResponse
import com.dravador.presearch.SearchLaunchMode
import com.dravador.search.image.size.SizeFilterResult

/**
 * ImageSearchInputCollector folds each value into the current step with state + input. The steps
 * shown here list the inputs they accept and throw on any other, so a new input needs a branch in
 * the plus of every step that can receive it.
 */
sealed class ImageSearchInput {
    data class ImageUri(val uri: Uri) : ImageSearchInput()
    object CameraLaunched : ImageSearchInput()
    object Searching : ImageSearchInput()
    data class ImageResults(val response: ImageSearchResponse, val currentMarket: Market) : ImageSearchInput()
    data class ImageResultsFailed(val errorModel: ErrorModel) : ImageSearchInput()
    data class SelectedBox(val box: BoundingBoxUiModel) : ImageSearchInput()
    /**
     * Used by ImageSearchResults as a direct index into its summaries list, so it must be a
     * position in the list currently shown.
     */
    data class LikeClick(val index: Int) : ImageSearchInput()
    /**
     * ImageSearchResults accepts this only while it holds a nextMaxId cursor and throws otherwise.
     */
    object LoadMore : ImageSearchInput()
    object TryAgain : ImageSearchInput()
    object SearchClick : ImageSearchInput()
    object SearchLaunched : ImageSearchInput()
    object SearchCancel : ImageSearchInput()
    /**
     * Matches the four values the fragment reads from the pre-search answer. There, the item is
     * built only when no launch mode came back, so in that path at most one of launchMode and
     * searchItem is set.
     */
    data class UserInitiatedSearchResult(
        val launchMode: SearchLaunchMode?,
        val searchItem: ListingsSuggestedSearchItem?,
        val department: String?,
        val marketToSwitch: String?
    ) : ImageSearchInput()
    object OnMarketClick : ImageSearchInput()
    object MarketFilterLaunched : ImageSearchInput()
    /**
     * The departments list may be null.
     */
    data class OnMarketChange(val departments: List<String>?) : ImageSearchInput()
    object OnMarketChangeCancel : ImageSearchInput()
    data class SwitchToAll(val market: Market) : ImageSearchInput()
    object OnSizeFilterClick : ImageSearchInput()
    object SizeFilterLaunched : ImageSearchInput()
    data class OnFilterChange(val result: SizeFilterResult) : ImageSearchInput()
    object OnFilterChangeCancel : ImageSearchInput()
}
