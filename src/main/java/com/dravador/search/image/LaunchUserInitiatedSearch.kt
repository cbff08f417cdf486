/*
 * State asking for a user-initiated search. SearchLaunched moves it to
 * WaitingForUserInitiatedSearchResult with the same uri, error and info. Any other input throws.
 */
package com.dravador.search.image

import android.net.Uri
import com.dravador.core.ErrorModel

data class LaunchUserInitiatedSearch(
    val uri: Uri,
    val errorModel: ErrorModel?,
    val info: ImageSearchAdditionErrorInfo?
) : ImageSearchState {
    override operator fun plus(input: ImageSearchInput): ImageSearchState {
        return when (input) {
            is ImageSearchInput.SearchLaunched -> {
                WaitingForUserInitiatedSearchResult(uri, errorModel, info)
            }
            else -> throw IllegalArgumentException("Input was $input")
        }
    }
}
