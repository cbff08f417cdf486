/*
 * Builds the search results view model from a saved-state handle, seeded with the fragment's
 * arguments as defaults, and from dependencies taken off the fragment's component.
 */
package com.dravador.ui.fragments.livestream.search.result

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class PoshShowSearchResultsViewModelFactory(
    private val fragment: PoshShowSearchResultsFragment
) : AbstractSavedStateViewModelFactory(
    owner = fragment,
    defaultArgs = fragment.arguments
) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String, modelClass: Class<T>, handle: SavedStateHandle
    ): T {
        // The component is read when the view model is first created, so the fragment must already
        // have it by then.
        val fragmentComponent = fragment.fragmentComponent
        return PoshShowSearchResultsViewModel(
            handle,
            fragmentComponent.notificationPermissionUtils,
            fragmentComponent.sessionStore,
            fragmentComponent.liveStreamRepository
        ) as T
    }
}
