/*
 * Builds a ShopListingsViewModel for ViewModelProvider, taking the StoryRepository from the
 * FragmentComponent and passing along the ViewMode fixed when the factory is built.
 */
package com.dravador.stories.overlay.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import com.dravador.stories.overlay.ui.ShopListingsFragment

class ShopListingsViewModelFactory(private val fragmentComponent: FragmentComponent, private val mode: ShopListingsFragment.ViewMode) :
    ViewModelProvider.Factory {
    /**
     * Creates a new instance of the given `Class`.
     *
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only ShopListingsViewModel or a supertype of it is accepted; any other requested class
        // throws.
        return if (modelClass.isAssignableFrom(ShopListingsViewModel::class.java)) {
            // The cast is unchecked, but the isAssignableFrom check above guarantees it holds.
            ShopListingsViewModel(fragmentComponent.storyRepository, mode) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel Class ${modelClass.simpleName}")
        }
    }
}
