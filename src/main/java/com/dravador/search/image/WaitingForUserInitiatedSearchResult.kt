/*
 * Holds an error from a search-from-results flow while the user picks a launch mode or a search
 * item, and plus chooses the next state. Cancelling, or a pick with neither value set, returns to
 * ImageResultsError with the same uri, error and info. Other inputs throw.
 */
package com.dravador.search.image

import android.net.Uri
import com.dravador.core.ErrorModel

/**
 * Search from results error state is active, and we are waiting for the user to select a
 * launch mode or a search item.
 */
data class WaitingForUserInitiatedSearchResult(val uri: Uri, val errorModel: ErrorModel?,
                                               val info: ImageSearchAdditionErrorInfo?) :
    ImageSearchState {
    override fun plus(input: ImageSearchInput): ImageSearchState {
        return when (input) {
            is ImageSearchInput.SearchCancel -> {
                ImageResultsError(uri, errorModel, info)
            }
            is ImageSearchInput.UserInitiatedSearchResult -> {
                val launchMode = input.launchMode
                val searchItem = input.searchItem
                // Launch mode wins when both values are set, and the item, department and market
                // are then ignored.
                if (launchMode != null) {
                    LaunchSearchResultWithMode(uri, errorModel, launchMode, info)
                } else if (searchItem != null) {
                    LaunchSearchResultWithItem(
                        uri, errorModel, searchItem, input.department,
                        input.marketToSwitch, info
                    )
                } else {
                    ImageResultsError(uri, errorModel, info)
                }
            }
            else -> throw IllegalStateException("Unknown input: $input")
        }
    }

}
