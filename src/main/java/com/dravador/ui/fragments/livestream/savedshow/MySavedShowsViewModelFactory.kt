/*
 * Builds MySavedShowsViewModel with a SavedStateHandle seeded from the fragment's arguments. The
 * notification permission helper, session store and live stream repository come from the
 * fragment's component.
 */
package com.dravador.ui.fragments.livestream.savedshow

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.dravador.ui.fragments.PMFragment

class MySavedShowsViewModelFactory(
    private val fragment: PMFragment
) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        with(fragment.fragmentComponent) {
            // The key and modelClass are ignored, so the unchecked cast holds only when
            // MySavedShowsViewModel is requested.
            return MySavedShowsViewModel(
                handle = handle,
                notificationPermissionUtils = notificationPermissionUtils,
                sessionStore = sessionStore,
                livestreamRepository = liveStreamRepository
            ) as T
        }
    }
}
