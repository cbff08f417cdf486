/*
 * Builds the media picker view model for a fragment. It takes the media, image and video
 * repositories and the video metadata helper from the fragment's component, and passes on the
 * saved-state handle the framework supplies. Whether storage writes are allowed is read when the
 * model is created.
 */
package com.dravador.ui.fragments.picker

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.ui.fragments.PMFragment
import kotlinx.coroutines.Dispatchers

class MediaPickerViewModelFactory(
    private val fragment: PMFragment,
    defaultBundle: Bundle
) : AbstractSavedStateViewModelFactory(fragment, defaultBundle) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return if (modelClass.isAssignableFrom(MediaPickerViewModel::class.java)) {
            val fragComp = fragment.getFragmentComponent()
            // The write-storage grant is checked once, here, and handed over as a plain Boolean. A
            // permission granted later does not change this value.
            val wp = ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            MediaPickerViewModel(
                mediaRepository = fragComp.mediaRepository,
                imageRepository = fragComp.imageRepository,
                videoRepository = fragComp.videoRepository,
                videoMetaHelper = fragComp.videoMetaHelper,
                ioDispatcher = Dispatchers.IO,
                isWritable = wp,
                savedStateHandle = handle
            )

        } else {
            // Any other requested class fails here. The unchecked cast to T is reached only after
            // a MediaPickerViewModel has been built.
            throw IllegalArgumentException("Unknown ViewModel Class ${modelClass.simpleName}")
        } as T
    }
}
