/*
 * Acts as the error state of the image search state machine, where plus maps each input to the
 * next state. A search click relaunches a user-initiated search with the same uri, error and info,
 * and try again goes to the camera. Selecting a box produces ImageSearchForBox with the selection
 * moved to that box. Any other input throws.
 */
package com.dravador.search.image

import android.net.Uri
import com.dravador.core.ErrorModel

data class ImageResultsError(
    val uri: Uri,
    val errorModel: ErrorModel?,
    val info: ImageSearchAdditionErrorInfo?,
) : ImageSearchState {
    override fun plus(input: ImageSearchInput): ImageSearchState {
        return when (input) {
            is ImageSearchInput.SearchClick -> LaunchUserInitiatedSearch(uri, errorModel, info)
            is ImageSearchInput.TryAgain -> LaunchCamera
            is ImageSearchInput.SelectedBox -> {
                // A null info means no boxes were shown, so selecting one throws
                // IllegalStateException.
                checkNotNull(info) { "We cannot click on a bounding box if it was not present!!" }
                val previouslySelectedIndex = info.boundingBoxes.indexOfFirst { it.isSelected }
                // Positions count from 1: position 3 becomes index 2. An out-of-range position
                // throws IndexOutOfBoundsException.
                val selectedIndex = input.box.position.minus(1)

                val newBoundingBoxes = info.boundingBoxes.toMutableList().apply {
                    // indexOfFirst gives -1 when nothing was selected. For example, with index 0
                    // selected and position 3 clicked, index 0 is cleared and index 2 is set.
                    if (previouslySelectedIndex != -1) {
                        this[previouslySelectedIndex] = this[previouslySelectedIndex].copy(
                            isSelected =
                            false,
                        )
                    }
                    this[selectedIndex] = this[selectedIndex].copy(isSelected = true)
                }

                // The filter payload carries over, but the result list starts empty.
                ImageSearchForBox(
                    uri = uri,
                    imageId = info.imageId,
                    boundingBoxes = newBoundingBoxes.toList(),
                    selectedBox = input.box,
                    filtersPayload = info.filtersPayload,
                    summaries = listOf(),
                )
            }

            else -> error("Unknown input: $input")
        }
    }
}
