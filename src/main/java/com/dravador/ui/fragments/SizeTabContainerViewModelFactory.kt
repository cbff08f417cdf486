/*
 * Builds the SizeTabContainerViewModel from the hosting fragment's domains, its fragment component
 * and the saved-state handle; it throws if asked for any other ViewModel type or if either domain
 * is null.
 */
package com.dravador.ui.fragments

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.data_model.models.showMeasurementChart

class SizeTabContainerViewModelFactory(private val fragment: PMFragment): AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        require(modelClass.isAssignableFrom(SizeTabContainerViewModel::class.java))

        val sizingDomain = requireNotNull(fragment.homeDomain)
        val viewingDomain = requireNotNull(fragment.viewingDomain)
        val showment = sizingDomain.showMeasurementChart()

        // The unchecked cast is backed by the require check above, which throws
        // IllegalArgumentException unless T can hold a SizeTabContainerViewModel.
        @Suppress("UNCHECKED_CAST")
        return SizeTabContainerViewModel(
            showment,
            fragment.fragmentComponent.categoriesRepository,
            fragment.fragmentComponent.gson,
            handle
        ) as T
    }
}
