/*
 * Builds ImageAdjustViewModel with the adjustments its constructor needs, which a no-argument
 * factory cannot supply.
 */
package com.dravador.ui.fragments.imagefilters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ImageAdjustViewModelFactory(
    private val adjustments: List<Adjustment>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ImageAdjustViewModel::class.java)) {
            return ImageAdjustViewModel(adjustments) as T
        } else {
            throw IllegalArgumentException("Cannot create any other view model.")
        }
    }
}
