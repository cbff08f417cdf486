/*
 * Builds the get-started view model on the fragment's saved state, seeded with its arguments.
 */
package com.dravador.ui.fragments.signup

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.fragment.app.Fragment

class GetStartedViewModelFactory(fragment: Fragment) :
    AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        GetStartedViewModel(handle) as T
}
