/*
 * Lists the next steps the photo flow can launch as a sealed hierarchy, so a `when` over it must
 * handle every case. Each step carries the request code used to match its result. Subclasses add
 * the image limit, selected images, mode or image Uri that step needs.
 */
package com.dravador.ui.fragments.camera.photo

import android.net.Uri
import com.dravador.data_model.models.ImagePickerInfo

sealed class LaunchFlow(val requestCode: Int) {

    class GalleryFlow(val maxAllowedImages: Int, requestCode: Int) : LaunchFlow(requestCode)

    class CustomPickerFlow(requestCode: Int, val maxAllowedImages: Int) : LaunchFlow(requestCode)

    class RequestStorageNativePrompt(requestCode: Int) : LaunchFlow(requestCode)

    class ListingDenyAppInfoDialog(val maxAllowedImages: Int, requestCode: Int) :
        LaunchFlow(requestCode)

    class CropMultiImageFlow(
        val mode: Int,
        val images: ArrayList<ImagePickerInfo>,
        val maxAllowedImages: Int,
        requestCode: Int
    ) : LaunchFlow(requestCode)

    class PickCoverShotFlow(
        val images: ArrayList<ImagePickerInfo>,
        requestCode: Int
    ) : LaunchFlow(requestCode)

    class FiltersFlow(val imageFile: Uri, val mode: Int, requestCode: Int) :
        LaunchFlow(requestCode)

    class FinishFlow(val images: ArrayList<ImagePickerInfo>, requestCode: Int) :
        LaunchFlow(requestCode)

}
