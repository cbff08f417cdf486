/*
 * Builds the stories channel view model for one channel mode (a single story or a channel of
 * stories): the session, repositories, status checker, Gson and connection manager come from the
 * fragment's component, and the WorkManager from the context.
 */
package com.dravador.stories.channel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.dravador.application.di.FragmentComponent
import com.dravador.data_model.models.Domain

class StoriesChannelViewModelFactory(
    private val context: Context,
    private val fragmentComponent: FragmentComponent,
    private val homeDomain: Domain,
    private val mode: StoriesChannelFragment.ChannelMode
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(StoriesChannelViewModel::class.java)) {
            return StoriesChannelViewModel(
                session = fragmentComponent.session,
                userRepository = fragmentComponent.userRepository,
                storyRepository = fragmentComponent.storyRepository,
                channelRepository = fragmentComponent.channelRepository,
                homeDomain = homeDomain,
                statusChecker = fragmentComponent.storyCollectionStatusChecker,
                gson = fragmentComponent.gson,
                workManager = WorkManager.getInstance(context),
                connectionManager = fragmentComponent.connectionManager,
                mode = mode,
                audioState = fragmentComponent.audioState
            ) as T
        }
        throw IllegalArgumentException("Unknown model class $modelClass")
    }
}
