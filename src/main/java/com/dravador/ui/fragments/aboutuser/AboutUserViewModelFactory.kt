/*
 * Builds an AboutUserViewModel with a SavedStateHandle seeded from the fragment's arguments,
 * taking the user repository, session store and web base URL from the fragment's component.
 */
package com.dravador.ui.fragments.aboutuser

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.ui.fragments.PMFragment

class AboutUserViewModelFactory(private val fragment: PMFragment) :
    AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
    /**
     * The unchecked cast returns AboutUserViewModel for any requested modelClass, so this factory
     * is only valid for that class.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        val fragmentComponent = fragment.fragmentComponent
        val userRepo = fragmentComponent.userRepository()
        val sessionStore = fragmentComponent.sessionStore
        val web = fragmentComponent.environment.baseUrls.web
        return AboutUserViewModel(handle, userRepo, sessionStore, web) as T
    }
}
