/*
 * Loads one owner's stories once, when the view model is created, and publishes them with a
 * matching list of player inputs and a start position. If any step of that load throws, only an
 * error event is published. The view then reports player states back through updatePlayerData.
 * Playing and paused states overwrite the published PlayerInput in place. An item end looks up
 * that story by window and publishes it as the header. mapToProgressColors turns each story's type
 * into a pair of color resources, keeping list order.
 */
package com.dravador.stories.consumption.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravador.app.R
import com.dravador.core.Event
import com.dravador.data_model.models.story.Story
import com.dravador.data_model.models.story.StoryType
import com.dravador.data_model.models.story.StoryContentType
import com.dravador.data_model.models.story.MediaType
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.error.UiErrorData
import com.dravador.repository.user.UserRepository
import com.dravador.stories.consumption.widget.ProgressColors
import com.dravador.stories.player.PlayerState
import com.dravador.stories.player.StoryPlayerInput

import kotlinx.coroutines.launch

class PoshStoriesConsumptionViewModel(
    private val userRepository: UserRepository,
    private val storyOwnerId: String
) : ViewModel() {

    private val _mutableStoriesLiveData = MutableLiveData<List<Story>>()
    val storiesLiveData: LiveData<List<Story>> = _mutableStoriesLiveData

    private val _mutablePlayerDataLiveData = MutableLiveData<PlayerInput>()
    val playerDataLiveInput: LiveData<PlayerInput> = _mutablePlayerDataLiveData

    private val _mutableStoryHeaderLiveData = MutableLiveData<Story>()
    val storyHeaderLiveData: LiveData<Story> = _mutableStoryHeaderLiveData

    private val _mutableErrorLiveData = MutableLiveData<Event<UiErrorData>>()
    val errorLiveData: LiveData<Event<UiErrorData>> = _mutableErrorLiveData

    /**
     * Runs once per instance, on viewModelScope, so the load is cancelled when the view model is
     * cleared.
     */
    init {
        viewModelScope.launch {
            try {
                val storyFeedResponse = userRepository.getUserStories(storyOwnerId)
                val storyItems = mutableListOf<Story>()
                // Kept parallel to storyItems: index i in both lists is the same story, which the
                // ItemEnd lookup by window relies on.
                val storyPlayerInputs = mutableListOf<StoryPlayerInput>()
                // Playback starts at the first story not yet viewed, or at 0 if all were viewed.
                var firstUnseenStoryPosition = Int.MIN_VALUE
                storyFeedResponse.data.forEach { storyFeedItem ->
                    storyFeedItem.contentArray.forEachIndexed { index, content ->
                        if (content is Story) {
                            storyItems.add(content)
                            // Throws for a story without matching media; the catch below then
                            // drops the whole load and reports it on errorLiveData.
                            storyPlayerInputs.add(toStoryPlayerInput(content))
                            if (firstUnseenStoryPosition == Int.MIN_VALUE && !content.storyViewed) {
                                // size - 1 is the index of the story just added, so only the
                                // earliest unseen story is recorded.
                                firstUnseenStoryPosition = storyItems.size - 1
                            }
                        }
                    }
                }

                if (firstUnseenStoryPosition == Int.MIN_VALUE) {
                    firstUnseenStoryPosition = 0
                }
                // Setting value directly works here because viewModelScope runs on the main
                // dispatcher.
                _mutableStoriesLiveData.value = storyItems
                _mutablePlayerDataLiveData.value =
                    PlayerInput(storyPlayerInputs, firstUnseenStoryPosition)

            } catch (exception: Exception) {
                _mutableErrorLiveData.value = Event(DravadorExceptionUtils.toUiErrorData(
                    DravadorExceptionUtils.toDravadorException(
                        exception
                    )
                ))
            }
        }
    }

    fun updatePlayerData(playerState: PlayerState) {
        // Null before the load finishes or after it fails; in that case playing and paused updates
        // are dropped.
        val playerInput = playerDataLiveInput.value
        when (playerState) {
            is PlayerState.Playing -> {
                // Mutates the stored object without setting the LiveData value again, so observers
                // get no new notification. The values are only there for later reads of
                // playerDataLiveInput.
                playerInput?.run {
                    progress = playerState.currentProgress
                    duration = playerState.duration
                    window = playerState.window
                }
            }
            is PlayerState.Paused -> {
                playerInput?.run {
                    progress = playerState.currentProgress
                    duration = playerState.duration
                    window = playerState.window
                }
            }
            is PlayerState.ItemEnd -> {
                // Throws IllegalArgumentException if an item end arrives before stories load. The
                // window must be a valid index into the same ordering used to build the player
                // inputs.
                val story = requireNotNull(storiesLiveData.value)[playerState.window]
                _mutableStoryHeaderLiveData.value = story
            }
            else -> Unit
        }
    }

    /**
     * Original stories get white bars and shared or mentioned ones get light burgundy bars. Each
     * pair is a solid color and a semi-transparent color.
     */
    fun mapToProgressColors(stories: List<Story>): List<ProgressColors> {
        return stories.map {
            when (it.storyType) {
                StoryType.ORIGINAL ->
                    ProgressColors(R.color.bgColorWhite, R.color.bgColorWhiteSemiTransparent)
                StoryType.SHARED, StoryType.MENTIONED ->
                    ProgressColors(
                        R.color.bgColorLightBurgundy,
                        R.color.bgColorLightBurgundySemiTransparent
                    )
            }
        }
    }

    /**
     * An image uses its default image value and a video uses its 720p URL. A media type without
     * its matching content throws, which fails the whole load in init.
     */
    private fun toStoryPlayerInput(story: Story): StoryPlayerInput {
        val value: String
        val contentType = when (story.media.mediaType) {
            MediaType.IMAGE -> StoryContentType.JPEG
            MediaType.VIDEO -> StoryContentType.MP4
        }
        when (contentType) {
            StoryContentType.JPEG -> {
                value = (story.media.imageMediaContent
                    ?: throw IllegalArgumentException("Image type should have image info"))
                    .default
            }
            StoryContentType.MP4 -> {
                value = (story.media.videoMediaContent
                    ?: throw IllegalArgumentException("Video type should have video info"))
                    .videoUrl720p
            }
        }
        return StoryPlayerInput(contentType, value)
    }
}
