/*
 * Returns a MappPageViewModel built from the fragment component's user repository and the
 * session's user id, whatever modelClass asks for.
 */
package com.dravador.ui.fragments.mapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent

class MappPageViewModelFactory(private val fragmentComponent: FragmentComponent) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MappPageViewModel(
            fragmentComponent.userRepository,
            fragmentComponent.session.requireUserId()
        ) as T
    }
}
