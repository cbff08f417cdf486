/*
 * Builds StoriesCreationViewModel with the SavedStateHandle supplied by
 * AbstractSavedStateViewModelFactory. The repository and status checker come from the fragment
 * component, and the user id and new-user-prompt flag come from the current session.
 */
package com.dravador.stories.creation.ui

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import androidx.work.WorkManager
import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent

class StoriesCreationViewModelFactory constructor(private val context: Context,
                                                  private val fragmentComponent: FragmentComponent,
                                                  savedStateRegistryOwner: SavedStateRegistryOwner,
                                                  defaultBundle: Bundle): AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultBundle) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Throws IllegalArgumentException for any requested class that StoriesCreationViewModel
        // cannot be assigned to.
        require(modelClass.isAssignableFrom(StoriesCreationViewModel::class.java))
        val workManager = WorkManager.getInstance(context)
        // Creation fails with IllegalArgumentException when the session has no user id.
        val userId = requireNotNull(PMApplicationSession.GetPMSession().userId)
        val showNewUserPoupUp = requireNotNull(PMApplicationSession.GetPMSession()).isStoriesNewUserPromptShown
        val viewModel = StoriesCreationViewModel(fragmentComponent.storyRepository, fragmentComponent.storyCollectionStatusChecker, workManager, userId, handle, showNewUserPoupUp)
        // The unchecked cast holds because of the class check above.
        return viewModel as T
    }

}
