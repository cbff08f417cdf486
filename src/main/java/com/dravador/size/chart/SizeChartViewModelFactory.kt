/*
 * Creates SizeChartViewModel with the SavedStateHandle from the saved-state factory, which is
 * seeded from defaultBundle. That bundle must therefore carry the keys the view model reads. Both
 * repository arguments are the same fragmentComponent.categoriesRepository.
 */
package com.dravador.size.chart

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dravador.application.di.FragmentComponent

class SizeChartViewModelFactory(
    val fragmentComponent: FragmentComponent,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    defaultBundle: Bundle
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultBundle) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Any class that SizeChartViewModel cannot be assigned to falls through to the
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(SizeChartViewModel::class.java)) {
            return SizeChartViewModel(
                fragmentComponent.categoriesRepository,
                handle,
                fragmentComponent.categoriesRepository
            ) as T
        }

        throw IllegalArgumentException("Unknown model class $modelClass")
    }
}
