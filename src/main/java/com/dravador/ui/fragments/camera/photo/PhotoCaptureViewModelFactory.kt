/*
 * Builds PhotoCaptureViewModel from the stored constructor arguments and hands over the same
 * imageList instance, so changes the ViewModel makes are visible to the creator. Any other
 * requested class throws IllegalArgumentException.
 */
package com.dravador.ui.fragments.camera.photo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.utils.FeatureManager
import com.dravador.utils.permissions.PermissionState

@Suppress("UNCHECKED_CAST")
class PhotoCaptureViewModelFactory(
    private val mode: Int,
    private val allowImageFiltering: Boolean,
    private val maxAllowedImages: Int,
    private val imageList: ArrayList<ImagePickerInfo>,
    private val permissionState: PermissionState,
    private val featureManager: FeatureManager
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The assignability check comes before the unchecked cast to T, which is why the warning
        // is suppressed for the class.
        if (modelClass.isAssignableFrom(PhotoCaptureViewModel::class.java))
            return PhotoCaptureViewModel(
                mode,
                allowImageFiltering,
                maxAllowedImages,
                imageList,
                permissionState,
                featureManager
            ) as T
        throw IllegalArgumentException("Unknown model class $modelClass")
    }
}
