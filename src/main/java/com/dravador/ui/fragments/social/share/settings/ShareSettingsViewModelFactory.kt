/*
 * Builds the share settings view model with a saved-state handle, taking its collaborators from
 * the fragment component and the global session. The registry owner and bundle go to
 * AbstractSavedStateViewModelFactory, which supplies the handle passed to create.
 */
package com.dravador.ui.fragments.social.share.settings

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceConnectionManager
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId

/**
 * autoConnectService may be null and is passed through unchanged.
 */
class ShareSettingsViewModelFactory(
    private val autoConnectService: ExternalServiceId?,
    private val fragmentComponent: FragmentComponent,
    savedStateRegistryOwner: SavedStateRegistryOwner,
    args: Bundle
): AbstractSavedStateViewModelFactory(savedStateRegistryOwner, args) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        val pmApplicationSession: PMApplicationSession = PMApplicationSession.GetPMSession()
        // isAssignableFrom accepts ShareSettingsViewModel or any supertype of it, so any other
        // requested class fails here before anything is built.
        if(!modelClass.isAssignableFrom(ShareSettingsViewModel::class.java)) throw IllegalArgumentException("Can only create ShareSettingsViewModel")
        val manager: ExternalServiceConnectionManager = fragmentComponent.externalConnectionsManager
            // The unchecked cast to T holds because the check above guarantees T is
            // ShareSettingsViewModel or a supertype.
            return ShareSettingsViewModel(
                autoConnectService,
                fragmentComponent.environment,
                pmApplicationSession,
                fragmentComponent.sessionStore,
                fragmentComponent.externalRepositoryV2,
                fragmentComponent.userRepository,
                manager,
                handle
            ) as T
    }
}
