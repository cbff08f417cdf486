/*
 * Builds the shop feed view model. It pulls the user id, repositories, session store, environment
 * and feature manager from the fragment component and passes in the given experience handler and
 * local experience.
 */
package com.dravador.ui.fragments.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravador.application.di.FragmentComponent
import com.dravador.controllers.GlobalDbController
import com.dravador.ui.fragments.markets.handlers.UserExperienceHandler

class ShopFragmentViewModelFactory(
    private val fragmentComponent: FragmentComponent,
    private val userExperienceHandler: UserExperienceHandler,
    private val localExperience: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val userId = fragmentComponent.session.requireUserId()
        val userRepository = fragmentComponent.userRepository
        val liveStreamRepository = fragmentComponent.liveStreamRepository
        val recentBrandsRepository = fragmentComponent.recentBrandsRepository
        // Taken from the controller's static accessor rather than from the component.
        val globalDbController = GlobalDbController.getGlobalDbController()
        val sessionStore = fragmentComponent.sessionStore
        // Converted to milliseconds because the view model passes it to delay; a five-minute
        // duration, for example, becomes 300000.
        val autoRefreshDuration = fragmentComponent.environment.shopAutoRefreshDuration.toMillis()
        val featureManager = fragmentComponent.featureManager
        val session = fragmentComponent.session
        val environment = fragmentComponent.environment
        // A new instance is built on every create call, whatever modelClass is asked for, and cast
        // to T.
        return ShopFeedViewModel(
            userId,
            userRepository,
            liveStreamRepository,
            recentBrandsRepository,
            globalDbController,
            sessionStore,
            userExperienceHandler,
            autoRefreshDuration,
            featureManager,
            session,
            localExperience,
            environment
        ) as T
    }
}
