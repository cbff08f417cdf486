/*
 * Builds a MilestoneViewModel from the fragment's dependency component, the session's user id and
 * the milestone type taken from the fragment's arguments.
 */
package com.dravador.ui.fragments.milestone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent

class MilestoneViewModelFactory(
    private val fragmentComponent: FragmentComponent,
    private val milestoneType: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // The user id is read when the view model is created, not when the factory is built.
        val userId = fragmentComponent.session.requireUserId()

        // modelClass is ignored; this factory always returns a MilestoneViewModel.
        @Suppress("UNCHECKED_CAST")
        return MilestoneViewModel(
            fragmentComponent.userRepository(),
            userId,
            milestoneType
        ) as T
    }
}
