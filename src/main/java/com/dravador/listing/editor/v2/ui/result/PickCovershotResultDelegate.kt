/*
 * Handles the covershot picker's result. On success it reorders the picked images so the chosen
 * one comes first and opens the filter on it; on cancel it returns to the crop screen with the
 * original image URIs.
 */
package com.dravador.listing.editor.v2.ui.result

import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.listing.editor.v2.ui.Launch
import com.dravador.listing.editor.v2.ui.media.MediaResultState
import com.dravador.listing.editor.v2.ui.media.toVideoDatum
import com.dravador.utils.ImageUtils

object PickCovershotResultDelegate {

    fun success(covershotIndex: Int, previousState: MediaResultState): Outcome {
        require(!previousState.pickedImages.isNullOrEmpty()) {
            "We need images in previous state that we used to launch this flow."
        }
        val mutableImages = previousState.pickedImages.toMutableList()
        // removeAt throws IndexOutOfBoundsException for an index outside the list. Example: index
        // 2 in [A, B, C] gives [C, A, B], and FilterResultDelegate.success then filters index 0,
        // which is C.
        val selectedImage = mutableImages.removeAt(covershotIndex)
        mutableImages.add(0, selectedImage)
        val newPreviousState = previousState.copy(pickedImages = mutableImages)
        return Outcome.Event(
            launch = Launch.Screen.Filter(
                imageUri = mutableImages.first().croppedUri,
            ),
            resultState = newPreviousState,
        )
    }

    fun cancel(previousState: MediaResultState): Outcome {
        require(!previousState.pickedImages.isNullOrEmpty()) {
            "If we are cancelling picking covershot we need images."
        }
        return Outcome.Event(
            launch = Launch.Screen.Crop(
                mode = ImageUtils.CREATE_LISTING_IMAGE,
                maxAllowedImages = 16,
                images = ArrayList(previousState.pickedImages.map {
                    // Unlike the other crop routes, the remaining count stays at 16 without
                    // subtracting current images, and only originalUri is kept.
                    ImagePickerInfo(
                        it.originalUri,
                    )
                }),
                pickedVideo = previousState.pickedVideos?.firstOrNull()?.toVideoDatum(
                    fromCamera = previousState.fromCamera,
                ),
            ),
            resultState = previousState,
        )
    }
}
