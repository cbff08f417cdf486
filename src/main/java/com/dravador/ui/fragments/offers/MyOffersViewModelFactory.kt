/*
 * Builds MyOffersViewModel for a ViewModelProvider. The user, mode and local experience come from
 * the factory's constructor, and every other dependency comes from the fragment component.
 */
package com.dravador.ui.fragments.offers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import com.dravador.controllers.GlobalDbController
import kotlinx.coroutines.Dispatchers

class MyOffersViewModelFactory(
    private val fragmentComponent: FragmentComponent,
    private val userId: String,
    private val mode: OfferMode,
    private val localExperience: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Rejects any requested class that MyOffersViewModel cannot be assigned to, which lets the
        // unchecked cast at the return hold. Dispatchers.IO is passed in so that repository calls
        // run off the main thread.
        require(modelClass.isAssignableFrom(MyOffersViewModel::class.java))
        return MyOffersViewModel(
            userId,
            mode,
            fragmentComponent.commerceRepository,
            Dispatchers.IO,
            fragmentComponent.featureManager,
            fragmentComponent.session,
            fragmentComponent.sessionStore,
            localExperience,
            fragmentComponent.recentBrandsRepository,
            fragmentComponent.userRepository,
            fragmentComponent.liveStreamRepository,
            GlobalDbController.getGlobalDbController(),
            fragmentComponent.environment
        ) as T
    }
}
