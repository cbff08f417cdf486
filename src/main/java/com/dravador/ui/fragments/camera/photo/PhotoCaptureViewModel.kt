/*
 * Runs a photo selection pipeline as a state machine: camera or gallery input, cropping, choosing
 * a cover shot, filtering and finishing. Each step goes out as an Event wrapping a LaunchFlow that
 * carries a request code from the companion object. The screen launches that flow and passes its
 * outcome back through handleResults, which uses the same code to pick the next step. The
 * constructor's imageList is changed in place and shared with its creator, while each emitted flow
 * gets its own ArrayList copy.
 */
package com.dravador.ui.fragments.camera.photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravador.core.Event
import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.ui.fragments.imagefilters.ImageFilterType
import com.dravador.utils.FeatureManager
import com.dravador.utils.ImageUtils
import com.dravador.utils.permissions.PermissionHelper
import com.dravador.utils.permissions.PermissionState

/**
 * mode is compared with ImageUtils.CREATE_LISTING_IMAGE and passed unchanged into the crop and
 * filter flows, and maxAllowedImages is handed to the pickers and to multi-crop.
 */
class PhotoCaptureViewModel(
    private val mode: Int,
    private val allowImageFiltering: Boolean,
    private val maxAllowedImages: Int,
    val imageList: ArrayList<ImagePickerInfo>,
    private val permissionState: PermissionState,
    featureManager: FeatureManager
) : ViewModel() {
    /**
     * Every navigation step goes out through this single stream, and the observer launches the
     * described flow with its request code.
     */
    private val _launchFlow = MutableLiveData<Event<LaunchFlow>>()
    val launchFlow = _launchFlow as LiveData<Event<LaunchFlow>>

    private val _progressHud = MutableLiveData<Event<Boolean>>()
    val progressHud = _progressHud as LiveData<Event<Boolean>>

    /**
     * Get a boolean flag to know if enhanced picker is allowed or not.
     */
    private val flagUseInternalPicker: Boolean =
        if (mode == ImageUtils.CREATE_LISTING_IMAGE)
            /**
             * Only listing-image mode consults the feature flag; every other mode always uses the
             * gallery flow rather than the in-app picker.
             */
            featureManager.isAppPhotoPickerEnabledOnListing
        else
            false

    /**
     * Routes a finished flow by its request code and returns whether a next step was emitted; an
     * OK result with null data falls through and returns false.
     */
    fun handleResults(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                return when (requestCode) {
                    CROP_MULTI_FLOW -> handleMultiCropResult(data)
                    CROP_SINGLE_FLOW -> handleSingleCropResult(data)
                    PICK_COVER_SHOT -> handlePickCoverShotResult(data)
                    FILTER -> handleFilterResults(data)
                    FILTER_FROM_CAMERA -> handleFilterResults(data)
                    CUSTOM_PICKER_FLOW -> handleCustomPickerResult(data)
                    else -> false
                }
            }
        } else {
            // A cancelled step either discards the selection or steps back one stage, depending on
            // which flow was left.
            when (requestCode) {
                // Cancelling either crop drops the whole selection and reports false.
                CROP_MULTI_FLOW, CROP_SINGLE_FLOW -> imageList.clear()
                // Backing out of the cover-shot choice reopens multi-crop on the current list.
                PICK_COVER_SHOT -> {
                    _launchFlow.value = Event(
                        LaunchFlow.CropMultiImageFlow(
                            mode,
                            ArrayList(imageList),
                            0,
                            CROP_MULTI_FLOW
                        )
                    )
                    return true
                }
                // Backing out of filters goes to the cover-shot choice when there are several
                // images, and otherwise to crop.
                FILTER -> {
                    if (imageList.size > 1)
                        _launchFlow.value =
                            Event(
                                LaunchFlow.PickCoverShotFlow(
                                    ArrayList(imageList),
                                    PICK_COVER_SHOT
                                )
                            )
                    else
                        _launchFlow.value = Event(
                            LaunchFlow.CropMultiImageFlow(
                                mode,
                                ArrayList(imageList),
                                0,
                                CROP_MULTI_FLOW
                            )
                        )
                    return true
                }
                // A camera shot skipped cropping, so cancelling its filter drops the list instead
                // of stepping back to crop.
                FILTER_FROM_CAMERA -> imageList.clear()
            }
        }
        return false
    }

    /**
     * Appends a camera picture and moves straight to filters or to finish, bypassing the crop
     * step.
     */
    fun pictureTaken(uri: Uri) {
        val imagePickerInfo = ImagePickerInfo()
        // Stored as croppedImage, not image, because the filter and finish steps read
        // croppedImage.
        imagePickerInfo.croppedImage = uri
        imageList.add(imagePickerInfo)

        _launchFlow.value =
            when {
                // FILTER_FROM_CAMERA is used instead of FILTER so a cancel clears the list rather
                // than reopening cover-shot choice or crop.
                allowImageFiltering -> Event(
                    LaunchFlow.FiltersFlow(
                        imagePickerInfo.croppedImage!!,
                        mode,
                        FILTER_FROM_CAMERA
                    )
                )
                else -> Event(LaunchFlow.FinishFlow(ArrayList(imageList), FINISH_FLOW))
            }
    }

    /**
     * Launch gallery.
     */
    fun launchGallery(
        permissionHelper: PermissionHelper? = null
    ) {
        // Without a helper, permission checks are skipped and the gallery opens directly.
        if (permissionHelper == null) {
            _launchFlow.value = Event(LaunchFlow.GalleryFlow(maxAllowedImages, CUSTOM_PICKER_FLOW))
            return
        }
        if (permissionHelper.isPermissionsGranted()) {
            if (flagUseInternalPicker) {
                _launchFlow.value =
                    Event(LaunchFlow.CustomPickerFlow(
                        CUSTOM_PICKER_FLOW,
                        maxAllowedImages
                    ))
            } else
                _launchFlow.value =
                    Event(LaunchFlow.GalleryFlow(maxAllowedImages, CUSTOM_PICKER_FLOW))
        } else {
            // When permission is permanently denied or the prompt was already shown, the gallery
            // opens anyway instead of asking again.
            if (permissionHelper.isPermissionAlwaysDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ||
                permissionState.listingCreationStoragePromptShown
            ) {
                _launchFlow.value = Event(LaunchFlow.GalleryFlow(maxAllowedImages, CUSTOM_PICKER_FLOW))
            } else {
                // Otherwise the system storage permission prompt is requested.
                _launchFlow.value = Event(
                    LaunchFlow.RequestStorageNativePrompt(REQUEST_NATIVE_STORAGE_PROMPT)
                )
            }
        }
    }

    /**
     * Handle result of the custom picker.
     */
    private fun handleCustomPickerResult(data: Intent): Boolean {
        // Clearing first means a result without IMAGE_LIST leaves an empty selection and returns
        // false.
        imageList.clear()
        data.getParcelableArrayListExtra<Uri>("IMAGE_LIST")?.forEach {
            val imagePickerInfo = ImagePickerInfo()
            // Picked URIs go into image, whereas later steps read croppedImage from the crop
            // result.
            imagePickerInfo.image = it
            imageList.add(imagePickerInfo)
        }
        if (imageList.isNotEmpty()) {
            // Only the third argument differs: with maxAllowedImages 5 and 7 picked it is 5, with
            // 3 picked it is 0.
            if (imageList.size > maxAllowedImages)
                _launchFlow.value =
                    Event(
                        LaunchFlow.CropMultiImageFlow(
                            mode,
                            ArrayList(imageList),
                            maxAllowedImages,
                            CROP_MULTI_FLOW
                        )
                    )
            else
                _launchFlow.value =
                    Event(
                        LaunchFlow.CropMultiImageFlow(
                            mode,
                            ArrayList(imageList),
                            0,
                            CROP_MULTI_FLOW
                        )
                    )
            return true
        }
        return false
    }

    /**
     * Handle result of crop; the returned images are applied only when the list is not empty.
     */
    private fun handleMultiCropResult(data: Intent): Boolean {
        // checkNotNull throws IllegalStateException if the crop screen returns no IMAGE_LIST.
        val list = checkNotNull(data.getParcelableArrayListExtra<ImagePickerInfo>("IMAGE_LIST"))
        if (allowImageFiltering) {
            // An empty result leaves imageList unchanged and emits nothing, yet the method still
            // returns true.
            if (list.isNotEmpty()) {
                imageList.clear()
                imageList.addAll(list)
                _launchFlow.value =
                    if (list.size > 1)
                        // Several images need a cover shot before filtering, and a single image
                        // goes straight to filters.
                        Event(LaunchFlow.PickCoverShotFlow(ArrayList(imageList), PICK_COVER_SHOT))
                    else
                        Event(
                            LaunchFlow.FiltersFlow(
                                list[0].croppedImage!!,
                                mode,
                                FILTER
                            )
                        )
            }
        } else {
            if (list.isNotEmpty()) {
                imageList.clear()
                imageList.addAll(list)
                _launchFlow.value = Event(LaunchFlow.FinishFlow(ArrayList(imageList), FINISH_FLOW))
            }
        }
        return true
    }

    /**
     * Handle result of crop; the returned images are applied only when the list is not empty.
     */
    private fun handleSingleCropResult(data: Intent): Boolean {
        // A missing IMAGE_LIST throws IllegalStateException, and an empty one changes nothing but
        // still returns true.
        val list = checkNotNull(data.getParcelableArrayListExtra<ImagePickerInfo>("IMAGE_LIST"))
        if (list.isNotEmpty()) {
            imageList.clear()
            imageList.addAll(list)
            // Single crop never asks for a cover shot; without filtering it finishes with the
            // returned list itself, not a copy.
            _launchFlow.value =
                if (allowImageFiltering)
                    Event(
                        LaunchFlow.FiltersFlow(
                            list[0].croppedImage!!,
                            mode,
                            FILTER
                        )
                    )
                else
                    Event(LaunchFlow.FinishFlow(list, FINISH_FLOW))
        }
        return true
    }

    /**
     * Handle resultCode when cover photo picked for images
     */
    private fun handlePickCoverShotResult(data: Intent): Boolean {
        // A missing index defaults to 0, which leaves the order as it is.
        val coverShotIndex = data.getIntExtra("COVER_SHOT_INDEX", 0)
        // Moves the chosen image to the front: with [A, B, C] and index 2 the list becomes [C, A,
        // B]; an index outside the list throws IndexOutOfBoundsException.
        val coverShot = imageList.removeAt(coverShotIndex.toInt())
        imageList.add(0, coverShot)
        _launchFlow.value = Event(
            LaunchFlow.FiltersFlow(
                imageList[0].croppedImage!!,
                mode,
                FILTER
            )
        )
        return true
    }

    private fun handleFilterResults(data: Intent): Boolean {
        // A result without extras is not applied and returns false.
        if (data.extras != null) {
            // Both URIs and the filter type are required and throw IllegalArgumentException when
            // absent, while the adjustments list may be null.
            val originalFile =
                data.extras!!.getParcelable<Parcelable>("ORIGINAL_CROPPED_URI") as Uri?
                    ?: throw IllegalArgumentException("Parcelable for \"ORIGINAL_CROPPED_URI\" not found.")
            val filteredfile =
                data.extras!!.getParcelable<Parcelable>("FILTERED_URI") as Uri?
                    ?: throw IllegalArgumentException("Parcelable for \"FILTERED_URI\" not found.")
            val filtertype = data.extras!!.getSerializable("FILTER_TYPE") as ImageFilterType?
                ?: throw IllegalArgumentException("Serializable for \"FILTER_TYPE\" not found.")
            val adj = data.extras!!.getParcelableArrayList<com.dravador.ui.fragments.imagefilters.Adjustment>("ADJUSTMENTS")
            // Only the first image, the cover shot, receives the filter, so this step needs a
            // non-empty list.
            val imageInfo = imageList[0]
            imageInfo.croppedImage = originalFile
            imageInfo.croppedAndFilteredImage = filteredfile
            imageInfo.filterType = filtertype
            imageInfo.adjustments = adj
            _launchFlow.value =
                Event(LaunchFlow.FinishFlow(ArrayList(imageList), FINISH_FLOW))
            return true
        }
        return false
    }

    /**
     * Reacts to the answer of the storage permission prompt with the same choices as
     * launchGallery, except that a first denial shows an app-info dialog.
     */
    fun handlePermissionResult(
        galleryPermissionHelper: PermissionHelper
    ) {
        if (galleryPermissionHelper.isPermissionsGranted()) {
            if (flagUseInternalPicker) {
                _launchFlow.value =
                    Event(LaunchFlow.CustomPickerFlow(
                        CUSTOM_PICKER_FLOW,
                        maxAllowedImages
                    ))
            } else
                _launchFlow.value =
                    Event(LaunchFlow.GalleryFlow(maxAllowedImages, CUSTOM_PICKER_FLOW))
        } else {
            if (galleryPermissionHelper.isPermissionAlwaysDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ||
                permissionState.listingCreationStoragePromptShown
            ) {
                // postValue hands the event to the main thread later, unlike the direct value
                // assignments in the granted branch.
                _launchFlow.postValue(Event(LaunchFlow.GalleryFlow(maxAllowedImages, CUSTOM_PICKER_FLOW)))
            } else {
                // Records in permissionState that the prompt was shown, and
                // listingCreationStoragePromptShown is the flag that the checks here and in
                // launchGallery read.
                permissionState.setListingCreationStoragePromptShown()
                _launchFlow.postValue(
                    Event(
                        LaunchFlow.ListingDenyAppInfoDialog(
                            maxAllowedImages,
                            CUSTOM_PICKER_FLOW
                        )
                    )
                )
            }
        }
    }

    /**
     * Request codes that launch each flow and that handleResults routes on; FINISH_FLOW and
     * REQUEST_NATIVE_STORAGE_PROMPT are never routed there.
     */
    companion object {
        private const val CROP_MULTI_FLOW = 2
        private const val CROP_SINGLE_FLOW = 3
        private const val PICK_COVER_SHOT = 4
        private const val FILTER = 5
        private const val FILTER_FROM_CAMERA = 6
        private const val FINISH_FLOW = 7
        private const val REQUEST_NATIVE_STORAGE_PROMPT = 8
        private const val CUSTOM_PICKER_FLOW = 9
    }
}
