/*
 * Decides the next step of the capture flow from camera and crop results, and sends each decision
 * to the fragment as a UI event.
 */
package com.dravador.listing.editor.v2.ui.capture

import android.os.Bundle
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.data_model.models.ImagePickerInfo

class MediaCaptureContainerViewModel : BaseViewModel() {

    init {
        // This event is offered once, when the view model is created, so the camera opens without
        // any call from the fragment.
        offerUiEvent(MediaCaptureContainerUiEvents.LaunchCamera)
    }

    fun handleCameraResult(resultCode: Int, media: MediaResult.Media?) {
        if (media == null) {
            offerUiEvent(MediaCaptureContainerUiEvents.PassResult(resultCode, null))
        } else {
            val imageList = media.imageList

            // Camera captures skip cropping and are returned as they are, even when the list is
            // null. Other media need at least one image before cropping.
            if (media.fromCamera) {
                offerUiEvent(MediaCaptureContainerUiEvents.PassResult(resultCode, imageList))
            } else {
                if (imageList.isNullOrEmpty()) throw IllegalStateException("Atleast 1 image should be selected")
                offerUiEvent(MediaCaptureContainerUiEvents.LaunchCrop(imageList))
            }
        }
    }

    fun handleCropResult(resultCode: Int, bundle: Bundle?) {
        // A null bundle comes from a cancelled crop, so the flow goes back to the camera instead
        // of returning.
        if (bundle == null) {
            offerUiEvent(MediaCaptureContainerUiEvents.LaunchCamera)
        } else {
            // A bundle without "IMAGE_LIST" gives an empty list, so the result holds no images but
            // keeps the result code.
            val result = bundle.getParcelableArrayList<ImagePickerInfo>("IMAGE_LIST")
                ?: arrayListOf()

            val cropList = result.map { it.croppedImage }
            offerUiEvent(MediaCaptureContainerUiEvents.PassResult(resultCode, ArrayList(cropList)))
        }
    }
}
