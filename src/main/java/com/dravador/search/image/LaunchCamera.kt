/*
 * One-step state: CameraLaunched moves to WaitingForImageUri, and any other input throws
 * IllegalArgumentException.
 */
package com.dravador.search.image

object LaunchCamera : ImageSearchState {

    override fun plus(input: ImageSearchInput): ImageSearchState {
        return when (input) {
            is ImageSearchInput.CameraLaunched -> WaitingForImageUri
            else -> throw IllegalArgumentException("Input was $input")
        }
    }
}
