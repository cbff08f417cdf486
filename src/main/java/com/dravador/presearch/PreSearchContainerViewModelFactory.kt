/*
 * Builds the pre-search container's view model. Its SavedStateHandle is seeded from the
 * fragment's arguments, which carry the PreSearchMode under PRE_SEARCH_MODE; the session store
 * comes from the fragment's component when create runs.
 */
package com.dravador.presearch

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.ui.fragments.PMFragment

class PreSearchContainerViewModelFactory(
    private val fragment: PMFragment
) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = PreSearchContainerViewModel(handle, fragment.fragmentComponent.sessionStore) as T
}
