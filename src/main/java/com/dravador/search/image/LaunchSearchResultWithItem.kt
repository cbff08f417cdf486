/*
 * State in the image search flow that holds a search result with a suggested item. Only
 * SearchLaunched is accepted. It moves to ImageResultsError and keeps the uri, error and info. Any
 * other input throws IllegalArgumentException.
 */
package com.dravador.search.image

import android.net.Uri
import com.dravador.core.ErrorModel
import com.dravador.data_model.models.ListingsSuggestedSearchItem

data class LaunchSearchResultWithItem(
    val uri: Uri,
    val errorModel: ErrorModel?,
    val item: ListingsSuggestedSearchItem,
    val department: String?,
    val marketToSwitch: String?,
    val info: ImageSearchAdditionErrorInfo?
) : ImageSearchState {
    override operator fun plus(input: ImageSearchInput): ImageSearchState {
        return when (input) {
            is ImageSearchInput.SearchLaunched -> {
                // The item, department and market values are not carried into the next state.
                ImageResultsError(uri, errorModel, info)
            }
            else -> throw IllegalArgumentException("Input was $input")
        }
    }
}
