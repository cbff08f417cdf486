/*
 * State that holds a search result with a launch mode. SearchLaunched moves it to
 * ImageResultsError, and the launch mode is dropped.
 */
package com.dravador.search.image

import android.net.Uri
import com.dravador.core.ErrorModel
import com.dravador.presearch.SearchLaunchMode

data class LaunchSearchResultWithMode(
    val uri: Uri,
    val errorModel: ErrorModel?,
    val launchMode: SearchLaunchMode,
    val info: ImageSearchAdditionErrorInfo?
) : ImageSearchState {
    /**
     * Any input other than SearchLaunched throws IllegalArgumentException, so callers must send
     * only that input here.
     */
    override operator fun plus(input: ImageSearchInput): ImageSearchState {
        return when (input) {
            is ImageSearchInput.SearchLaunched -> {
                ImageResultsError(uri, errorModel, info)
            }
            else -> throw IllegalArgumentException("Input was $input")
        }
    }
}
