/*
 * Builds NewsFeedViewModel for ViewModelProvider. Every dependency comes from the fragment
 * component, except localExperience, which is passed in, and the dispatcher, which is fixed to IO.
 */
package com.dravador.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import kotlinx.coroutines.Dispatchers

class NewsFeedViewModelFactory(private val fragmentComponent: FragmentComponent, private val localExperience: String) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // require throws IllegalArgumentException unless NewsFeedViewModel can be assigned to the
        // requested class, so the unchecked cast below cannot mismatch.
        require(modelClass.isAssignableFrom(NewsFeedViewModel::class.java))
        // A new instance is created on each call.
        return NewsFeedViewModel(
            ioDispatcher = Dispatchers.IO,
            featureManager = fragmentComponent.featureManager,
            session = fragmentComponent.session,
            sessionStore = fragmentComponent.sessionStore,
            localExperience = localExperience,
            recentBrandsRepository = fragmentComponent.recentBrandsRepository,
            userRepository = fragmentComponent.userRepository,
            liveStreamRepository = fragmentComponent.liveStreamRepository,
            globalDbController = fragmentComponent.globalDbController,
            environment = fragmentComponent.environment
        ) as T
    }
}
