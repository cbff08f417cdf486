/*
 * Builds MeasurementContainerViewModel for saved-state-aware providers, passing the component's
 * categories repository and a SavedStateHandle seeded from defaultBundle.
 */
package com.dravador.measurement

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dravador.application.di.FragmentComponent

class MeasurementContentViewModelFactory(
        private val fragmentComponent: FragmentComponent,
        savedStateRegistryOwner: SavedStateRegistryOwner,
        defaultBundle: Bundle
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultBundle) {

    override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
    ): T {
        // The assignability check also lets callers request a supertype of
        // MeasurementContainerViewModel.
        if (modelClass.isAssignableFrom(MeasurementContainerViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MeasurementContainerViewModel(
                    fragmentComponent.categoriesRepository,
                    handle
            ) as T
        }
        // Any other requested class fails at once instead of getting a wrong instance.
        throw IllegalArgumentException("Unknown model class $modelClass")
    }

}
