/*
 * Builds StoriesViewModel for a ViewModelProvider. It takes the repositories, audio state and
 * connection manager from the fragment component, the session from the global session accessor and
 * WorkManager from the context. Any other requested class is rejected.
 */
package com.dravador.stories.consumption.ui.item

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager

import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import com.dravador.data_model.models.Domain

class StoriesViewModelFactory(
    private val homeDomain: Domain,
    private val context: Context,
    private val fragmentComponent: FragmentComponent,
    private val mode: StoriesMode,
) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked; the isAssignableFrom test keeps it valid.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts StoriesViewModel or any supertype of it, such as ViewModel itself, since the
        // built instance is assignable to both.
        if (modelClass.isAssignableFrom(StoriesViewModel::class.java)) {
            return StoriesViewModel(
                homeDomain = homeDomain,
                session = PMApplicationSession.GetPMSession(),
                audioState = fragmentComponent.audioState,
                storyRepository = fragmentComponent.storyRepository,
                userRepository = fragmentComponent.userRepository,
                statusChecker = fragmentComponent.storyCollectionStatusChecker,
                workManager = WorkManager.getInstance(context),
                connectionManager = fragmentComponent.connectionManager,
                mode = mode,
            ) as T
        }
        // Reached for any class the check rejects, so a wrong request fails at creation time.
        throw IllegalArgumentException("Cannot create any other view model.")
    }
}
