/*
 * Builds ImageEditorSharedViewModel with the Uri, filter type and adjustments its constructor
 * needs, which a no-argument factory cannot supply.
 */
package com.dravador.ui.fragments.imagefilters

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ImageEditorSharedViewModelFactory(
    private val fileUri: Uri,
    private val filterType: ImageFilterType,
    private val adjustments: List<Adjustment>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only ImageEditorSharedViewModel or one of its supertypes passes this check; any other
        // class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ImageEditorSharedViewModel::class.java)) {
            return ImageEditorSharedViewModel(fileUri, filterType, adjustments) as T
        } else {
            throw IllegalArgumentException("Cannot create any other view model.")
        }
    }
}
