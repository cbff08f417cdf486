/*
 * Builds the settings screen's view model from the fragment's graph.
 */
package com.dravador.settings.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent

/**
 * A plain factory, so the view model is given no SavedStateHandle.
 */
class UserSettingViewModelFactory(
    private val fragmentComponent: FragmentComponent
) : ViewModelProvider.Factory {

    /**
     * A UserSettingsViewModel is built whatever modelClass is asked for, from six members of the
     * fragment component. The cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return UserSettingsViewModel(
            fragmentComponent.appUpdateManager,
            fragmentComponent.environment,
            fragmentComponent.session,
            fragmentComponent.featureManager,
            fragmentComponent.sessionStore,
            fragmentComponent.logoutManager
        ) as T
    }
}
