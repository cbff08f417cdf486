/*
 * Represents a box search that found nothing, keeping the image, its boxes, the selected box and
 * the filters. Each input builds a new state. Size or market clicks open a picker with empty
 * selections. Switching to all reruns the box search with a widened department filter. Picking a
 * box moves the selection flag and reruns the search. Any other input fails with
 * IllegalStateException.
 */
package com.dravador.search.image

import android.net.Uri
import com.dravador.models.payload.search.ImageSearchFilterPayload

internal data class ImageSearchEmptyError(
    val uri: Uri,
    val imageId: String,
    val boundingBoxes: List<BoundingBoxUiModel>,
    val selectedBox: BoundingBoxUiModel,
    val filtersPayload: ImageSearchFilterPayload
): ImageSearchState {
    /**
     * Every branch carries uri, imageId and the boxes forward, and each ImageSearchForBox result
     * starts with an empty list.
     */
    override fun plus(input: ImageSearchInput): ImageSearchState =
        when (input) {
            is ImageSearchInput.OnSizeFilterClick -> LaunchSizeFilter(
                uri,
                imageId,
                boundingBoxes,
                selectedBox,
                emptyList(),
                HashSet(0),
                filtersPayload,
                null
            )
            is ImageSearchInput.OnMarketClick -> LaunchMarketFilter(
                uri,
                imageId,
                boundingBoxes,
                selectedBox,
                emptyList(),
                HashSet(0),
                filtersPayload,
                null
            )
            is ImageSearchInput.SwitchToAll -> {
                // More than one department means "all", so no department filter is sent
                val checkedFilters = if (input.market.departments.size > 1) {
                    null
                } else {
                    input.market.departments
                }
                // Keeps the current size filter and replaces only the departments; for example, a
                // market with three departments sends null, while one department sends that
                // single-item list.
                val newFiltersPayload = ImageSearchFilterPayload(checkedFilters, filtersPayload.size)
                ImageSearchForBox(
                    uri,
                    imageId,
                    boundingBoxes,
                    selectedBox,
                    newFiltersPayload,
                    emptyList(),
                )
            }
            is ImageSearchInput.SelectedBox -> {
                // Gives -1 when no box is flagged, and then no box is cleared.
                val currentSelected = boundingBoxes.indexOfFirst { it.isSelected }
                // Box positions are 1-based
                val newSelected = input.box.position - 1

                val newBoxState = boundingBoxes.toMutableList()
                if (currentSelected != -1) {
                    newBoxState[currentSelected] = boundingBoxes[currentSelected].copy(isSelected = false)
                }
                // For example, position 2 flags index 1; a position outside 1..size throws
                // IndexOutOfBoundsException.
                newBoxState[newSelected] = boundingBoxes[newSelected].copy(isSelected = true)

                ImageSearchForBox(
                    uri,
                    imageId,
                    newBoxState.toList(),
                    input.box,
                    filtersPayload,
                    emptyList(),
                )
            }
            else -> error("Unknown input: $input")
        }
}
