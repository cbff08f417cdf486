/*
 * Builds UsersChannelViewModel instances for a ViewModelProvider. Most dependencies are pulled
 * from the FragmentComponent when a model is created, and the localExperience string is the one
 * given to the factory.
 */
package com.dravador.ui.fragments.userschannel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import com.dravador.controllers.GlobalDbController

class UsersChannelViewModelFactory(
    private val fragmentComponent: FragmentComponent,
    private val localExperience: String
) : ViewModelProvider.Factory {
    /**
     * Each call reads the component's current values and constructs a new model. modelClass is
     * never read, so the result is always a UsersChannelViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) : T {
        val featureManager = fragmentComponent.featureManager
        val session = fragmentComponent.session
        val sessionStore = fragmentComponent.sessionStore
        val localExperience = this.localExperience
        val recentBrandsRepository = fragmentComponent.recentBrandsRepository
        val usersRepository = fragmentComponent.userRepository
        val livestreamRepository = fragmentComponent.liveStreamRepository
        // Unlike the other dependencies, the database controller comes from its static accessor
        // rather than from the component.
        val globalDbController = GlobalDbController.getGlobalDbController()
        val environment = fragmentComponent.environment
        return UsersChannelViewModel(
            featureManager,
            session,
            sessionStore,
            localExperience,
            recentBrandsRepository,
            usersRepository,
            livestreamRepository,
            globalDbController,
            environment
        ) as T
    }
}
