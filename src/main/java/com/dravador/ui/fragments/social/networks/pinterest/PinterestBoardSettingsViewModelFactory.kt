/*
 * Builds PinterestBoardSettingsViewModel for a ViewModelProvider. It takes the session store and
 * repositories from the fragment component and the user id from the application session, and
 * passes Dispatchers.IO for background work.
 */
package com.dravador.ui.fragments.social.networks.pinterest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import kotlinx.coroutines.Dispatchers

class PinterestBoardSettingsViewModelFactory(
    private val fragmentComponent: FragmentComponent
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class fails with IllegalArgumentException, so the unchecked cast
        // below only runs for this view model.
        require(
            modelClass.isAssignableFrom(
                PinterestBoardSettingsViewModel::class.java
            )
        )
        val userRepositoryV2 = fragmentComponent.userRepositoryV2
        return PinterestBoardSettingsViewModel(
            PMApplicationSession.GetPMSession().requireUserId(),
            fragmentComponent.sessionStore,
            fragmentComponent.externalRepositoryV2,
            userRepositoryV2,
            Dispatchers.IO
        ) as T
    }
}
