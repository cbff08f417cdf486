/*
 * Creates a TagListingsViewModel with the repository from FragmentComponent and a nullable local
 * story id. A null id is accepted here and only fails when a listing is added or removed.
 */
package com.dravador.stories.overlay.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent

class TagListingsViewModelFactory(
    private val fragmentComponent: FragmentComponent,
    private val localStoryId: String?
): ViewModelProvider.Factory {
    /**
     * Creates a new instance of the given `Class`.
     *
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Other classes are rejected with IllegalArgumentException, naming the requested class.
        return if (modelClass.isAssignableFrom(TagListingsViewModel::class.java)) {
            TagListingsViewModel(fragmentComponent.storyRepository, localStoryId) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel Class ${modelClass.simpleName}")
        }
    }
}
