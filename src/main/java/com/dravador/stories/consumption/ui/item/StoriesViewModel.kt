/*
 * Sends like or unlike requests for a story through the story repository, tagged with the
 * session's user id. Each request runs in viewModelScope, so it is cancelled when the view model
 * is cleared.
 */
package com.dravador.stories.consumption.ui.item

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager

import com.dravador.application.PMApplicationSession
import com.dravador.data.models.Domain
import com.dravador.network.ConnectionManager
import com.dravador.repository.stories.StoryRepository
import com.dravador.repository.user.UserRepository
import com.dravador.stories.StoryCollectionStatusChecker
import com.dravador.stories.consumption.audio.AudioState
import com.dravador.stories.consumption.model.StoryUiModel

import kotlinx.coroutines.launch

class StoriesViewModel(
    homeDomain: Domain,
    session: PMApplicationSession,
    audioState: AudioState,
    private val storyRepository: StoryRepository,
    userRepository: UserRepository,
    storyCollectionStatusChecker: StoryCollectionStatusChecker,
    workerManager: WorkManager,
    connectionManager: ConnectionManager,
    mode: StoriesMode,
) : ViewModel() {

    /**
     * Read once at construction; it may be null and is passed to the repository as is.
     */
    private val myUserId: String? = session.userId

    /**
     * isLiked picks the request: true likes, false unlikes. The call returns at once while the
     * request runs in a coroutine.
     */
    fun handleStoryInteraction(storyUiModel: StoryUiModel, isLiked: Boolean) {
        // Failures of the like/unlike request are ignored
        if (isLiked) {
            viewModelScope.launch {
                // requireNotNull sits outside runCatching, so a missing storyId throws in the
                // coroutine instead of being swallowed like a request failure.
                val storyId = requireNotNull(storyUiModel.storyId) { "StoryId is required!!" }
                runCatching {
                    storyRepository.likeStory(storyId, myUserId)
                }
            }
        } else {
            viewModelScope.launch {
                val storyId = requireNotNull(storyUiModel.storyId) { "StoryId is required!!" }
                runCatching {
                    storyRepository.unlikeStory(storyId, myUserId)
                }
            }
        }
    }

}
