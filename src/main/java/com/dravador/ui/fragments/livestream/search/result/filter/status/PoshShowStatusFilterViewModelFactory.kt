/*
 * Builds PoshShowStatusFilterViewModel with a SavedStateHandle filled from the fragment's
 * arguments, so the filter chosen before the screen opened is the one first selected.
 */
package com.dravador.ui.fragments.livestream.search.result.filter.status

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.ui.fragments.PMFragment

class PoshShowStatusFilterViewModelFactory(fragment: PMFragment) :
    AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = PoshShowStatusFilterViewModel(handle) as T
}
