/*
 * Builds ClosetContainerViewModelV2 with a SavedStateHandle seeded from the closet fragment's
 * arguments, the session store, both user repositories, the story status checker, the domain
 * cache and environment of its component, Dispatchers.IO for its background work, and whether
 * closet notifications are on.
 */
package com.dravador.ui.fragments.closet

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.ui.fragments.PMFragment
import kotlinx.coroutines.Dispatchers

class ClosetContainerViewModelV2Factory(private val fragment: PMFragment) :
    AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        require(modelClass.isAssignableFrom(ClosetContainerViewModelV2::class.java)) { "Unknown model class $modelClass" }
        val component = fragment.fragmentComponent
        @Suppress("UNCHECKED_CAST")
        return ClosetContainerViewModelV2(
            handle,
            component.sessionStore,
            component.userRepository,
            component.userRepository(),
            component.storyCollectionStatusChecker,
            Dispatchers.IO,
            component.domainListCacheHelper,
            component.environment,
            component.featureManager.isClosetNotificationsEnabled,
        ) as T
    }
}
