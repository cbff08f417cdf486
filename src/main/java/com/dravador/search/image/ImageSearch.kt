/*
 * Holds the chosen image Uri; only a Searching input advances it to ImageSearching, any other
 * input throws.
 */
package com.dravador.search.image

import android.net.Uri

internal data class ImageSearch(
    val uri: Uri
): ImageSearchState {
    override fun plus(input: ImageSearchInput): ImageSearchState =
        when (input) {
            is ImageSearchInput.Searching -> ImageSearching(uri)
            else -> throw IllegalArgumentException("Input was $input")
        }
}
