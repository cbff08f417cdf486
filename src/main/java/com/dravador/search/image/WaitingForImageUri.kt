/*
 * Start state that accepts only an image URI, throws IllegalArgumentException for any other input,
 * and moves to ImageSearch.
 */
package com.dravador.search.image

object WaitingForImageUri : ImageSearchState {
    override fun plus(input: ImageSearchInput): ImageSearchState {
        require(input is ImageSearchInput.ImageUri) { "Input was $input" }
        return ImageSearch(input.uri)
    }


}
