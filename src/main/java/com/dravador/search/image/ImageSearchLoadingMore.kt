/*
 * Reduces inputs for the image-search state shown while a further page of results is loading, and
 * returns the next state. A results page appends only listings whose ids are new and moves to
 * ImageSearchResults with the new cursor. A failure keeps the current listings but clears the
 * cursor. A box pick, like or filter click moves to the state for that action.
 */
package com.dravador.search.image

import android.net.Uri
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.payload.search.ImageSearchFilterPayload

data class ImageSearchLoadingMore(
    override val uri: Uri,
    override val imageId: String,
    override val boundingBoxes: List<BoundingBoxUiModel>,
    override val selectedBox: BoundingBoxUiModel,
    override val summaries: List<ListingSummary>,
    val summaryIds: HashSet<String>,
    override val filtersPayload: ImageSearchFilterPayload,
    override val nextMaxId: String
) : ImageSearchState.WithData {

    /**
     * Any input not handled below throws IllegalStateException through error, so each new
     * ImageSearchInput type must be added here.
     */
    override fun plus(input: ImageSearchInput): ImageSearchState {
        return when (input) {
            is ImageSearchInput.ImageResults -> {
                val response = input.response
                val meta = response.meta
                val data = response.data
                // keep only summaries that were not seen before
                val additionalSummaries = data.filterTo(ArrayList()) {
                    summaryIds.add(it.id)
                }

                ImageSearchResults(
                    uri,
                    imageId,
                    boundingBoxes,
                    selectedBox,
                    summaries + additionalSummaries,
                    summaryIds,
                    filtersPayload,
                    meta.nextMaxId
                )
            }

            is ImageSearchInput.ImageResultsFailed -> {
                // nextMaxId is set to null so the results state holds no cursor for a further page
                // after the failure.
                ImageSearchResults(
                    uri,
                    imageId,
                    boundingBoxes,
                    selectedBox,
                    summaries,
                    summaryIds,
                    filtersPayload,
                    nextMaxId = null
                )
            }

            is ImageSearchInput.SelectedBox -> {
                // This is -1 when no box is marked selected, and the guard below then skips the
                // clearing step.
                val indexOfSelected = boundingBoxes.indexOfFirst { it.isSelected }

                val box = input.box
                // Box positions are 1-based, so position 3 maps to list index 2.
                val index = box.position - 1

                val updated = boundingBoxes.toMutableList().apply {
                    if (indexOfSelected != -1) this[indexOfSelected] =
                        this[indexOfSelected].copy(isSelected = false)
                    this[index] = this[index].copy(isSelected = true)
                }.toList()

                ImageSearchForBox(
                    uri,
                    imageId,
                    updated,
                    selectedBox = box,
                    filtersPayload,
                    summaries
                )
            }

            is ImageSearchInput.LikeClick -> {
                // Toggles the liked flag of one listing by list index and stays in this loading
                // state through copy.
                val updated = summaries.toMutableList().apply {
                    val item = this[input.index]
                    this[input.index] = item.copy(callerHasLiked = !item.callerHasLiked)
                }

                copy(summaries = updated)
            }

            is ImageSearchInput.OnSizeFilterClick -> {
                LaunchSizeFilter(
                    uri,
                    imageId,
                    boundingBoxes,
                    selectedBox,
                    summaries,
                    summaryIds,
                    filtersPayload,
                    nextMaxId
                )
            }

            is ImageSearchInput.OnMarketClick -> {
                LaunchMarketFilter(
                    uri,
                    imageId,
                    boundingBoxes,
                    selectedBox,
                    summaries,
                    summaryIds,
                    filtersPayload,
                    nextMaxId
                )
            }

            else -> error("Unknown input : $input")
        }
    }
}
