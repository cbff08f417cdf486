/*
 * Builds PoshShowTypeFilterViewModel with a SavedStateHandle filled from the fragment's
 * arguments, so the filter chosen before the screen opened is the one first selected.
 */
package com.dravador.ui.fragments.livestream.search.result.filter.type

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.ui.fragments.PMFragment

class PoshShowTypeFilterViewModelFactory(fragment: PMFragment) :
    AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = PoshShowTypeFilterViewModel(handle) as T
}
