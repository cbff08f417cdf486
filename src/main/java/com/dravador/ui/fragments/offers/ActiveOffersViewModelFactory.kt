/*
 * Builds ActiveOffersViewModel for a ViewModelProvider, taking the user id and local experience
 * from the caller and the other dependencies from the fragment's DI component.
 */
package com.dravador.ui.fragments.offers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravador.application.di.FragmentComponent
import com.dravador.controllers.GlobalDbController

import kotlinx.coroutines.Dispatchers

class ActiveOffersViewModelFactory(
    private val fragmentComponent: FragmentComponent,
    private val userId: String,
    private val localExperience: String,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException for any other requested class, which is what makes the
        // unchecked cast to T below hold.
        require(modelClass.isAssignableFrom(ActiveOffersViewModel::class.java))

        // The IO dispatcher is fixed here, and the database controller comes from its static
        // getter instead of the component.
        return ActiveOffersViewModel(
            userId = userId,
            commerceRepository = fragmentComponent.commerceRepository,
            ioDispatcher = Dispatchers.IO,
            featureManager = fragmentComponent.featureManager,
            session = fragmentComponent.session,
            sessionStore = fragmentComponent.sessionStore,
            localExperience = localExperience,
            recentBrandsRepository = fragmentComponent.recentBrandsRepository,
            userRepository = fragmentComponent.userRepository,
            liveStreamRepository = fragmentComponent.liveStreamRepository,
            globalDbController = GlobalDbController.getGlobalDbController(),
            environment = fragmentComponent.environment,
        ) as T
    }
}
