/*
 * Builds SizeChartViewModel from the categories repository of the fragment component and a
 * SavedStateHandle pre-filled from the default bundle, so the view model can read the fragment
 * arguments by key. Any requested class that SizeChartViewModel cannot be assigned to is rejected,
 * so the cast returns an instance of the requested type.
 */
package com.dravador.size_chart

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
        if (!modelClass.isAssignableFrom(SizeChartViewModel::class.java)) {
            throw IllegalArgumentException("Unknown model class $modelClass")
        }
        @Suppress("UNCHECKED_CAST")
        return SizeChartViewModel(fragmentComponent.categoriesRepository, handle) as T
    }
}
