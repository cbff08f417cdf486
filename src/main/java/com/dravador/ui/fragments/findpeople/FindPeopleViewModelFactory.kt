/*
 * Builds FindPeopleViewModel from the fragment component: the user repository, environment,
 * session store, external service repository and connection manager, and the app's session.
 */
package com.dravador.ui.fragments.findpeople

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent

class FindPeopleViewModelFactory(private val fragmentComponent: FragmentComponent) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(FindPeopleViewModel::class.java)) { "Unknown model class $modelClass" }
        @Suppress("UNCHECKED_CAST")
        return FindPeopleViewModel(
            fragmentComponent.userRepository(),
            fragmentComponent.environment,
            PMApplicationSession.GetPMSession(),
            fragmentComponent.sessionStore,
            fragmentComponent.externalServiceRepository,
            fragmentComponent.externalConnectionsManager,
        ) as T
    }
}
