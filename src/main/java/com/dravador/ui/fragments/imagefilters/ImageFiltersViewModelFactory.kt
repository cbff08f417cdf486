/*
 * Supplies ImageFiltersViewModel with its file and initial preset, which a no-argument constructor
 * couldn't receive.
 */
package com.dravador.ui.fragments.imagefilters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.io.File

class ImageFiltersViewModelFactory(
    private val file: File,
    private val imageFilterType: ImageFilterType
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so request only ImageFiltersViewModel; any other class makes the
        // unchecked cast fail at the caller.
        return ImageFiltersViewModel(file, imageFilterType) as T
    }
}
