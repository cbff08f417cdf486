/*
 * Drives a paged, full-screen story viewer for one channel. At start it fills the list from the
 * story carried by the mode and scrolls to the first unwatched item. In multi-story mode it then
 * fetches pages of the channel, ending the list with a loading placeholder while more pages exist.
 * Reaching that placeholder asks for the next page. The view reports position changes, player
 * states and taps; the ViewModel answers with one-shot events for playback, scrolling, navigation
 * and dialogs. The story list, currentStoryPosition, the nextPageId cursor and the last play
 * command are shared state, and that last command gates which later commands get through.
 */
package com.dravador.stories.channel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.dravador.utils.AudioState
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.connectivity.ConnectionManager
import com.dravador.core.Event
import com.dravador.core.error.AlertType
import com.dravador.core.error.ErrorType as DravadorErrorType
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.error.UiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.story.StoryType
import com.dravador.models.story.feed.StoryChannelInfo
import com.dravador.repository.channel.ChannelRepository
import com.dravador.repository.stories.StoryRepository
import com.dravador.repository.user.UserRepository
import com.dravador.models.story.StoryCollectionStatus
import com.dravador.stories.StoryCollectionStatusChecker
import com.dravador.stories.consumption.model.ErrorStoryUiModel
import com.dravador.stories.consumption.model.ErrorType
import com.dravador.stories.consumption.model.LoadingStoryUiModel
import com.dravador.stories.consumption.model.MentionedStoryUiModel
import com.dravador.stories.consumption.model.OriginalStoryStatus
import com.dravador.stories.consumption.model.OriginalStoryUiModel
import com.dravador.stories.consumption.model.ReportReason
import com.dravador.stories.consumption.model.SharedStoryUiModel
import com.dravador.stories.consumption.model.StoryUiModel
import com.dravador.stories.consumption.model.createStoryUiModels
import com.dravador.stories.consumption.model.toStoryUiModel
import com.dravador.stories.consumption.ui.container.Move
import com.dravador.stories.consumption.ui.container.ScrollData
import com.dravador.stories.consumption.ui.item.Launch
import com.dravador.stories.consumption.ui.item.PlayCommand
import com.dravador.stories.consumption.ui.item.StoryInteraction
import com.dravador.stories.consumption.ui.item.UiModel
import com.dravador.stories.creation.model.NewStoryStatus
import com.dravador.stories.creation.woker.StoryUploadWorker
import com.dravador.utils.exhaustive
import com.dravador.utils.json.gson as jsonGson
import com.dravador.video.player.PlayerState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

/**
 * The injected gson only parses the channel's request parameters; the imported jsonGson writes
 * them back out. mode is checked in init and again on every position change to decide whether
 * landing on a placeholder pages in more stories.
 */
class StoriesChannelViewModel constructor(
    private val session: PMApplicationSession,
    private val userRepository: UserRepository,
    internal val storyRepository: StoryRepository,
    private val channelRepository: ChannelRepository,
    private val homeDomain: Domain,
    private val statusChecker: StoryCollectionStatusChecker,
    private val gson: Gson,
    private val workManager: WorkManager,
    private val connectionManager: ConnectionManager,
    private val mode: StoriesChannelFragment.ChannelMode,
    private val audioState: AudioState
) : ViewModel() {

    /**
     * Holds the list the pager shows, indexed by position. Changes to its structure publish a new
     * list. Likes, follows, sound, upload status and watch state change fields of the contained
     * models in place without publishing, so the view learns of those through storyInteraction
     * events.
     */
    private val _storyUiModels = MutableLiveData<List<StoryUiModel>>()
    val storyUiModels: LiveData<List<StoryUiModel>> = _storyUiModels

    private val _storyLocation = MutableLiveData<Event<ScrollData>>()
    val storyLocation: LiveData<Event<ScrollData>> = _storyLocation

    /**
     * Set to true at the start of init and of an upload retry, and back to false when each
     * finishes; page fetches do not touch it.
     */
    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading

    /**
     * Besides notifying the view, the last posted command is read back with peekContent by
     * updatePlayCommand and updateCurrentStoryPosition, so it also records the current playback
     * state.
     */
    private val _playCommand = MutableLiveData<Event<PlayCommand>>()
    val playCommand: LiveData<Event<PlayCommand>> = _playCommand

    private val _storyInteraction = MutableLiveData<Event<StoryInteraction>>()
    val storyInteraction: LiveData<Event<StoryInteraction>> = _storyInteraction

    private val _launch = MutableLiveData<Event<Launch>>()
    val launch: LiveData<Event<Launch>> = _launch

    private val _fullySeen = MutableLiveData<Event<String>>()
    val fullySeen: LiveData<Event<String>> = _fullySeen

    private val _moveTo = MutableLiveData<Event<Move>>()
    val moveTo: LiveData<Event<Move>> = _moveTo

    /**
     * Carries the loading, success and error dialogs for remove, report, block and share, each of
     * which first posts Loading and then one result.
     */
    private val _uiModel = MutableLiveData<Event<UiModel>>()
    val uiModel: LiveData<Event<UiModel>> = _uiModel

    private val _transcodingFailed = MutableLiveData<Event<UiErrorData>>()
    val transcodingFailed: LiveData<Event<UiErrorData>> = _transcodingFailed

    private val _recentlyFollowedUserId = MutableLiveData<Event<String>>()
    val recentlyFollowedUserId: LiveData<Event<String>> = _recentlyFollowedUserId

    private val _storySound = MutableLiveData<Event<Boolean>>()
    val storySound: LiveData<Event<Boolean>> = _storySound

    /**
     * A plain Int rather than an Event, so an observer that subscribes again still receives the
     * latest position.
     */
    private val _trackingPosition = MutableLiveData<Int>()
    val trackingPosition: LiveData<Int> = _trackingPosition

    /**
     * Read once when the ViewModel is built, and used as the acting user in every like, unlike,
     * follow, block, report, share, delete and status-refresh call below.
     */
    internal val myUserId = session.requireUserId()

    /**
     * -1 means no story has been selected yet. It becomes a real index only through
     * updateCurrentStoryPosition.
     */
    var currentStoryPosition = -1
        private set

    /**
     * viewModelScope runs on the main thread, which is what allows the direct assignments to
     * LiveData.value in this block.
     */
    init {
        viewModelScope.launch {
            try {
                _loading.value = Event(true)
                when (mode) {
                    is StoriesChannelFragment.ChannelMode.SingleStoryMode -> {
                        // first() takes a single snapshot of the connection. Its downstream
                        // bitrate is passed to the model builder and is not tracked afterwards.
                        val networkInfo = connectionManager.info.first()
                        val storyItems = mutableListOf<StoryUiModel>()
                        val storyItem = mode.story
                        storyItems.addAll(createStoryUiModels(session, audioState, storyItem, networkInfo.downStreamBitrateKbps, homeDomain))
                        // For example, if the items are watched, watched, unwatched, this gives 2.
                        // If every item is watched it gives -1, and the scroll falls back to 0.
                        val firstUnwatched = storyItems.indexOfFirst { !it.isWatched }

                        _storyUiModels.value = storyItems
                        _storyLocation.value = Event(ScrollData(if (firstUnwatched == -1) 0 else firstUnwatched, false))
                        _loading.value = Event(false)
                    }

                    is StoriesChannelFragment.ChannelMode.MultiStoryMode -> {
                        val networkInfo = connectionManager.info.first()
                        val storyItems = mutableListOf<StoryUiModel>()
                        val storyItem = mode.story
                        // With no seed story the list stays empty and the scroll goes to 0. The
                        // non-silent fetch then picks the real starting position once the first
                        // page arrives.
                        if (storyItem != null) {
                            storyItems.addAll(createStoryUiModels(session, audioState, storyItem, networkInfo.downStreamBitrateKbps, homeDomain))
                            // This placeholder stands for the page being fetched. fetchCollection
                            // removes it when the page lands. If the user reaches it sooner,
                            // loadMore does nothing, because nextPageId is still null.
                            storyItems.add(LoadingStoryUiModel(storyType = StoryType.ORIGINAL))
                        }
                        val firstUnwatched = storyItems.indexOfFirst { !it.isWatched }
                        _storyUiModels.value = storyItems
                        _storyLocation.value = Event(ScrollData(if (firstUnwatched == -1) 0 else firstUnwatched, false))
                        _loading.value = Event(false)
                        // Silent when a story was seeded, so that the scroll position chosen above
                        // is not replaced when the first page arrives. The fetch runs in its own
                        // coroutine, so the catch below covers only the seeding steps.
                        fetchCollection(mode.channelInfo, storyItem != null)
                    }
                }
            } catch (ex: Exception) {
                // Any failure while seeding replaces the whole list with a single error story. Not
                // found maps to NOT_FOUND and every other error maps to UNABLE_TO_LOAD; no scroll
                // target is posted.
                val exceptionDetails = DravadorExceptionUtils.toDravadorException(ex).exceptionDetails
                val errorType = when (exceptionDetails.errorType) {
                    DravadorErrorType.HTTP_NOT_FOUND -> ErrorType.NOT_FOUND
                    else -> ErrorType.UNABLE_TO_LOAD
                }
                val storyItems = listOf(
                    ErrorStoryUiModel(
                        errorType = errorType,
                        storyType = StoryType.ORIGINAL
                    )
                )
                _storyUiModels.value = storyItems
                _loading.value = Event(false)
            }
        }
    }

    /**
     * Must only be called after updateCurrentStoryPosition has set a valid index. At -1, or with
     * an index past the end, the list lookup throws.
     */
    fun getCurrentStoryUiModel(): StoryUiModel {
        return storyUiModels.value.orEmpty()[currentStoryPosition]
    }

    /**
     * Paging cursor. It is null before the first response and again once the server returns no
     * next value. When set, it is sent as max_id on the next request, and loadMore refuses to
     * fetch while it is null.
     */
    private var nextPageId: String? = null

    /**
     * Runs in its own coroutine, so callers return at once. The first call in multi mode comes
     * from init; later calls come through loadMore.
     */
    private fun fetchCollection(channelInfo: StoryChannelInfo, silentFetch: Boolean = false) {
        viewModelScope.launch {
            try {
                val networkInfo = connectionManager.info.first()
                val requestParams = addCountToRequestParams(channelInfo)
                val response = channelRepository.getChannelStoriesCollections(
                    channelInfo.channelGroup,
                    channelInfo.channelType,
                    requestParams
                )

                // Stored before the list is rebuilt so that the check below can decide whether to
                // append a new placeholder.
                nextPageId = response.nextPageMaxValue
                val newStoryItems = mutableListOf<StoryUiModel>()
                // The list is read after the response arrives, not at launch, so stories replaced
                // in the meantime by remove, report or player errors are kept.
                val oldStoryItems = _storyUiModels.value
                if (oldStoryItems != null) {
                    newStoryItems.addAll(oldStoryItems)
                }

                // Removes the first placeholder, which is the one appended by seeding or by the
                // previous page, so the new items take its place.
                val existingLoading = newStoryItems.indexOfFirst { it is LoadingStoryUiModel }
                if (existingLoading != -1) {
                    newStoryItems.removeAt(existingLoading)
                }

                // New stories are only appended, so the indices of stories already shown do not
                // move and the pager does not jump.
                newStoryItems.addAll(response.toStoryUiModel(session, audioState, networkInfo.downStreamBitrateKbps, homeDomain))

                // For example, if the response carries a next value, the list ends with the new
                // stories plus a placeholder. If it carries none, the list ends with the last
                // story and paging stops.
                if (nextPageId != null) {
                    newStoryItems.add(LoadingStoryUiModel(storyType = StoryType.ORIGINAL))
                }
                _storyUiModels.value = newStoryItems
                // Pages requested through loadMore are also non-silent, so after each of them the
                // scroll target is recomputed across the whole list, not just the new page.
                if (!silentFetch) {
                    val firstUnwatched = newStoryItems.indexOfFirst { !it.isWatched }
                    _storyLocation.value = Event(ScrollData(if (firstUnwatched == -1) 0 else firstUnwatched, false))
                }
            } catch (ex: Exception) {
                // If the request itself fails, nextPageId keeps its old value. Because the
                // placeholder is replaced by an error story, no further page is requested
                // automatically.
                val exceptionDetails = DravadorExceptionUtils.toDravadorException(ex).exceptionDetails
                val errorType = when (exceptionDetails.errorType) {
                    DravadorErrorType.HTTP_NOT_FOUND -> ErrorType.NOT_FOUND
                    else -> ErrorType.UNABLE_TO_LOAD
                }
                // The trailing loading placeholder, if any, gives way to an error story.
                val storyItems = _storyUiModels.value.orEmpty().filter { it !is LoadingStoryUiModel } +
                    ErrorStoryUiModel(errorType = errorType, storyType = StoryType.ORIGINAL)
                _storyUiModels.value = storyItems
            }
        }
    }

    /**
     * Parses the channel's stored parameters as a JSON object and adds count as the string "40".
     * From the second page on, it also adds max_id with the cursor. For example, a stored {"a":1}
     * becomes {"a":1,"count":"40"} on the first call. A parse failure throws inside
     * fetchCollection's try and ends as an error story.
     */
    private fun addCountToRequestParams(channelInfo: StoryChannelInfo): String {
        val type = JsonObject::class.java
        val fromJson = gson.fromJson(channelInfo.requestParams, type)
        fromJson.addProperty("count", "40")
        nextPageId?.let { fromJson.addProperty("max_id", it) }

        // The TypeToken gives jsonGson the JsonObject type explicitly when it writes the object
        // back to a string.
        val jsonType = object : TypeToken<JsonObject>() {}.type
        return jsonGson.toJson(fromJson, jsonType)
    }

    /**
     * Makes position the current story. It stops the old story, then either starts the new one or,
     * on a placeholder in multi mode, asks for more. Moving from 2 to 3 issues Stop(2) and then
     * Start(3). All commands pass through updatePlayCommand, so while a dialog pause is in effect
     * they are dropped and only the position and tracking value change.
     */
    fun updateCurrentStoryPosition(position: Int) {
        val oldPosition = currentStoryPosition
        val command = playCommand.value?.peekContent()
        // Reporting the same position again is ignored unless the last command was a Stop, in
        // which case the same story is started again.
        if (oldPosition == position && command !is PlayCommand.Stop) {
            return
        }
        if (oldPosition != -1) {
            updatePlayCommand(PlayCommand.Stop(oldPosition))
        }
        currentStoryPosition = position
        _trackingPosition.value = position

        // position must be a valid index into the list, or get throws. It is null only when no
        // list has been published yet.
        val storyUiModel = storyUiModels.value?.get(position)
        when (mode) {
            is StoriesChannelFragment.ChannelMode.SingleStoryMode -> {
                updatePlayCommand(PlayCommand.Start(position))
            }
            is StoriesChannelFragment.ChannelMode.MultiStoryMode -> {
                // On a placeholder no Start is issued; the next page, once appended, takes the
                // placeholder's place at the same index.
                if (storyUiModel is LoadingStoryUiModel) {
                    loadMore(mode.channelInfo)
                } else {
                    updatePlayCommand(PlayCommand.Start(position))
                }
            }
        }

        // Landing on a story whose transcoding failed also raises a non-cancellable dialog. The
        // Exception passed in carries no message, so its text comes from the two string resources.
        if (storyUiModel is OriginalStoryUiModel && storyUiModel.status == OriginalStoryStatus.TRANSCODING_FAILED) {
            val exception = DravadorExceptionUtils.toDravadorException(Exception())
            val errorData = DravadorExceptionUtils.toUiErrorData(
                exception,
                AlertType.NON_CANCELLABLE,
                StringResOnly(R.string.oops),
                null,
                null,
                StringResOnly(R.string.story_transcoding_failed)
            )
            _transcodingFailed.value = Event(errorData)
        }
    }

    /**
     * Does nothing when no cursor is held, which covers both the wait for the first page and the
     * end of the channel.
     */
    fun loadMore(channelInfo: StoryChannelInfo) {
        if (nextPageId != null) {
            fetchCollection(channelInfo)
        }
    }

    /**
     * Filters commands through the last one issued. After a Pause marked isForDialog, only a Play
     * also marked isForDialog is accepted; Stop, Start, Loading and other pauses are dropped.
     * After any other command, including a plain Pause, the new command always replaces it.
     * retryStoryUpload relies on this: its Pause(p, true) holds playback and its closing Play(p,
     * true) releases it.
     */
    fun updatePlayCommand(currentCommand: PlayCommand) {
        val command = playCommand.value?.peekContent()
        when (command) {
            is PlayCommand.Pause -> {
                when (command.isForDialog) {
                    true -> {
                        when (currentCommand) {
                            is PlayCommand.Play -> {
                                if (currentCommand.isForDialog) {
                                    _playCommand.value = Event(currentCommand)
                                }
                            }
                            else -> {}
                        }
                    }

                    false -> {
                        _playCommand.value = Event(currentCommand)
                    }
                }
            }

            else -> {
                _playCommand.value = Event(currentCommand)
            }
        }
    }

    /**
     * Maps player callbacks onto the list. Buffering becomes a Loading command and Playing marks
     * the story watched. Completion moves to the next story or restarts the same one, and an error
     * swaps the item for a PLAYER_ERROR story.
     */
    fun handlePlayerState(storyUiModel: StoryUiModel, playerState: PlayerState, position: Int) {
        when (playerState) {
            is PlayerState.Buffering -> {
                updatePlayCommand(PlayCommand.Loading(position, playerState.isBuffering))
            }

            is PlayerState.Playing -> {
                updateWatchState(storyUiModel)
            }

            is PlayerState.Completed -> {
                when (storyUiModel) {
                    is ErrorStoryUiModel, is LoadingStoryUiModel, is SharedStoryUiModel, is MentionedStoryUiModel -> {
                        updatePlayCommand(PlayCommand.Stop(position))
                        moveNext()
                    }

                    is OriginalStoryUiModel -> {
                        when (storyUiModel.status) {
                            OriginalStoryStatus.UPLOADED,
                            OriginalStoryStatus.UPLOADING,
                            -> {
                                updatePlayCommand(PlayCommand.Stop(position))
                                moveNext()
                            }

                            OriginalStoryStatus.UPLOAD_FAILED,
                            OriginalStoryStatus.TRANSCODING_FAILED,
                            -> {
                                // Failed uploads and failed transcodes restart at the same
                                // position instead of advancing, so the viewer stays on them until
                                // the user retries or removes them.
                                updatePlayCommand(PlayCommand.Start(position))
                            }

                            else -> {}
                        }
                    }
                }
            }

            is PlayerState.Error -> {
                // The error story keeps the story id and creator of the item it replaces.
                replaceStory(storyUiModel, ErrorType.PLAYER_ERROR, position)
            }

            else -> {}
        }
    }

    /**
     * Turns a tap or gesture into local state changes, requests and one-shot events. The Menu,
     * Follow and ScreenTap branches throw IllegalArgumentException on the caller's thread when the
     * creator data they need is missing, and handleListings does the same when the story id is
     * missing.
     */
    fun handleStoryInteraction(interaction: StoryInteraction) {
        val position = interaction.position
        val storyUiModel = interaction.storyUiModel
        when (interaction) {
            is StoryInteraction.Menu -> {
                // The dialog pause is issued before the handle is checked, so it is already in
                // effect even when the branch then throws.
                updatePlayCommand(PlayCommand.Pause(position, isForDialog = true))
                storyUiModel.creator?.displayHandle?.let { handle ->
                    val storyMenuTypes = interaction.options
                    _launch.value = Event(Launch.Menu(storyMenuTypes, handle))
                } ?: throw IllegalArgumentException("Cannot launch menu without creator having username handle.")
            }

            is StoryInteraction.Like -> {
                // The count and flag change locally before the request. runCatching absorbs
                // request failures, including a null storyId from requireNotNull, so they stay as
                // set whatever the outcome.
                storyUiModel.likeCount++
                viewModelScope.launch {
                    runCatching { storyRepository.likeStory(storyId = requireNotNull(storyUiModel.storyId), actorId = myUserId) }
                }
                storyUiModel.callerHasLiked = true
                _storyInteraction.value = Event(interaction)
            }

            is StoryInteraction.Unlike -> {
                storyUiModel.likeCount--
                viewModelScope.launch {
                    runCatching { storyRepository.unlikeStory(storyId = requireNotNull(storyUiModel.storyId), actorId = myUserId) }
                }
                storyUiModel.callerHasLiked = false
                _storyInteraction.value = Event(interaction)
            }

            is StoryInteraction.Close -> {
                _launch.value = Event(Launch.SelfDestruct)
            }

            is StoryInteraction.Follow -> {
                // Already following opens the creator's closet instead. Otherwise the follow is
                // applied locally and sent in the background.
                val userId = storyUiModel.creator?.userId
                    ?: throw IllegalArgumentException("Cannot follow when there is no creator id.")
                when (storyUiModel.isFollowing) {
                    true -> {
                        _launch.value = Event(Launch.Closet(userId))
                    }

                    else -> {
                        storyUiModel.isFollowing = true
                        viewModelScope.launch { runCatching { userRepository.followUser(userId, myUserId) } }
                        _storyInteraction.value = Event(interaction)
                        // Only this story is marked here; updateFollowStatus is the method that
                        // marks the creator's other stories in the list.
                        _recentlyFollowedUserId.value = Event(userId)
                    }
                }
            }

            is StoryInteraction.Share -> {
                shareStory(storyUiModel)
            }

            is StoryInteraction.Creator -> {
                val userId = interaction.creator.userId
                _launch.value = Event(Launch.Closet(userId))
            }

            is StoryInteraction.Owner -> {
                val userId = interaction.owner.userId
                _launch.value = Event(Launch.Closet(userId))
            }

            is StoryInteraction.UserTag -> {
                val userId = interaction.overlayUiModel.user.userId
                _launch.value = Event(Launch.Closet(userId))
            }

            is StoryInteraction.BrandTag -> {
                val brandCanonicalName = interaction.overlayUiModel.brand.canonical_name
                _launch.value = Event(Launch.Brand(brandCanonicalName))
            }

            is StoryInteraction.PreviousOwner -> {
                // PreviousOwner and NextOwner only ask the container to move; this list and
                // position are left unchanged.
                _moveTo.value = Event(Move.PREVIOUS_OWNER)
            }

            is StoryInteraction.NextOwner -> {
                _moveTo.value = Event(Move.NEXT_OWNER)
            }

            is StoryInteraction.Listings -> {
                handleListings(storyUiModel)
            }

            is StoryInteraction.ListingInteraction -> {
                val listingId = interaction.taggerListingUiModel.listingId
                _launch.value = Event(Launch.ListingsDetails(listingId))
            }

            is StoryInteraction.RetryUpload -> {
                retryStoryUpload(interaction)
            }

            is StoryInteraction.Sound -> {
                // Flips the session-wide video sound setting as well as this story. The storySound
                // event carries the new value; updateStorySound is the method that applies a value
                // to every story in the list.
                val currentSoundOn = interaction.storyUiModel.soundOn
                val newSoundOn = !currentSoundOn
                session.setVideoSoundSetting(newSoundOn)
                storyUiModel.soundOn = newSoundOn
                _storyInteraction.value = Event(interaction)
                _storySound.value = Event(newSoundOn)
            }

            is StoryInteraction.ScreenTap -> {
                // A tap on a story without tagged listings opens the creator's closet; otherwise
                // it behaves exactly like the Listings interaction.
                if (storyUiModel.taggedListings.isEmpty()) {
                    val userId = storyUiModel.creator?.userId
                        ?: throw IllegalArgumentException("Cannot launch closet when there is no creator id.")
                    _launch.value = Event(Launch.Closet(userId))
                } else {
                    handleListings(storyUiModel)
                }
            }

            is StoryInteraction.Hold -> {
                // Do nothing
            }

            is StoryInteraction.Release -> {
                // do nothing
            }
        }.exhaustive
    }

    /**
     * Advances by one from currentStoryPosition. For example, with 5 items and position 4 the
     * viewer closes, while at position 2 it scrolls to 3. With an empty list and position -1,
     * lastIndex is also -1, so it closes.
     */
    fun moveNext() {
        val index = currentStoryPosition
        val storyUiModels = storyUiModels.value.orEmpty()
        if (index == storyUiModels.lastIndex) {
            _launch.value = Event(Launch.SelfDestruct)
        } else {
            // If the next item is the trailing placeholder, scrolling onto it is what leads to the
            // next page once the view reports that position.
            _storyLocation.value = Event(ScrollData(index + 1))
        }
    }

    /**
     * Deletes the user's story and leaves an error story in its place. Placeholders and error
     * stories fail the checks, which throw inside the try and end as an error dialog.
     */
    fun removeStory(storyUiModel: StoryUiModel, position: Int) {
        _uiModel.value = Event(UiModel.Loading(StringResOnly(R.string.removing_story)))
        viewModelScope.launch {
            val event = try {
                check(storyUiModel !is LoadingStoryUiModel) { "Invalid action" }
                check(storyUiModel !is ErrorStoryUiModel) { "Cannot retry on error type." }

                val (type, storyId) = when (storyUiModel) {
                    is OriginalStoryUiModel -> StoryType.ORIGINAL to storyUiModel.storyId
                    is SharedStoryUiModel -> StoryType.SHARED to storyUiModel.storyId
                    is MentionedStoryUiModel -> StoryType.MENTIONED to storyUiModel.storyId
                    else -> throw NoWhenBranchMatchedException()
                }

                val stories = _storyUiModels.value.orEmpty()
                // A story whose upload or transcode failed also has its local copy deleted, and
                // the collection status is refreshed before the server delete.
                if (storyUiModel is OriginalStoryUiModel &&
                    (
                        storyUiModel.status == OriginalStoryStatus.UPLOAD_FAILED ||
                            storyUiModel.status == OriginalStoryStatus.TRANSCODING_FAILED
                        )
                ) {
                    storyRepository.deleteLocalStories(listOf(storyUiModel.storyId))
                    // Computed from the list before the replacement below, so the story being
                    // removed still counts. For example, if it is the only unwatched story, the
                    // status is UNSEEN.
                    val status = if (stories.any { !it.isWatched }) {
                        StoryCollectionStatus.UNSEEN
                    } else {
                        StoryCollectionStatus.SEEN
                    }
                    statusChecker.refreshStatus(myUserId, status)
                }

                storyRepository.deleteStory(myUserId, storyId, type)
                // Runs only after the server delete returns, so a failed delete leaves the story
                // in place and shows the error dialog.
                replaceStory(storyUiModel, ErrorType.DELETED, position)
                Event(UiModel.Success(StringResOnly(R.string.removed), true))
            } catch (ex: Exception) {
                val errorData = DravadorExceptionUtils.toUiErrorData(
                    DravadorExceptionUtils.toDravadorException(ex),
                    AlertType.CANCELLABLE,
                    null,
                    StringResOnly(R.string.remove_story_failed),
                    null,
                    null
                )
                Event(UiModel.Error(errorData))
            }
            _uiModel.value = event
        }
    }

    /**
     * Reports the story and, on success, leaves a REPORTED error story at position. A missing
     * storyId becomes an error dialog rather than a crash.
     */
    fun reportStory(storyUiModel: StoryUiModel, reportReason: ReportReason, position: Int) {
        _uiModel.value = Event(UiModel.Loading(StringResOnly(R.string.reporting_story)))
        viewModelScope.launch {
            val event = try {
                val storyId = storyUiModel.storyId ?: throw IllegalArgumentException("StoryId is required!!")
                storyRepository.reportStory(myUserId, storyId, reportReason)
                replaceStory(storyUiModel, ErrorType.REPORTED, position)
                Event(UiModel.Success(StringResOnly(R.string.reported), true))
            } catch (ex: Exception) {
                val errorData = DravadorExceptionUtils.toUiErrorData(
                    DravadorExceptionUtils.toDravadorException(ex),
                    AlertType.CANCELLABLE,
                    null,
                    StringResOnly(R.string.report_story_failed),
                    null,
                    null
                )
                Event(UiModel.Error(errorData))
            }
            _uiModel.value = event
        }
    }

    /**
     * The creator check runs before the coroutine starts, so a story without a creator throws to
     * the caller and no loading dialog is shown. A successful block leaves the list unchanged.
     */
    fun blockUser(storyUiModel: StoryUiModel) {
        val creator = storyUiModel.creator
        check(creator != null) { "Block is being called on for unsupported story model : $storyUiModel" }
        _uiModel.value = Event(UiModel.Loading(StringResOnly(R.string.blocking_user)))
        viewModelScope.launch {
            val event = try {
                userRepository.blockUser(myUserId, creator.userId)
                Event(UiModel.Success(StringResOnly(R.string.user_blocked)))
            } catch (ex: Exception) {
                val errorData = DravadorExceptionUtils.toUiErrorData(
                    DravadorExceptionUtils.toDravadorException(ex),
                    AlertType.CANCELLABLE,
                    null,
                    StringResOnly(R.string.block_user_failed),
                    null,
                    null
                )
                Event(UiModel.Error(errorData))
            }
            _uiModel.value = event
        }
    }

    /**
     * Publishes a new list in which every content story is a copy carrying soundOn; placeholders
     * and error stories are kept as they are.
     */
    fun updateStorySound(soundOn: Boolean) {
        val stories = _storyUiModels.value
        if (stories != null) {
            _storyUiModels.value = stories.map {
                when (it) {
                    is ErrorStoryUiModel, is LoadingStoryUiModel -> it
                    is OriginalStoryUiModel -> it.copy(soundOn = soundOn)
                    is SharedStoryUiModel -> it.copy(soundOn = soundOn)
                    is MentionedStoryUiModel -> it.copy(soundOn = soundOn)
                }
            }
        }
    }

    /**
     * Marks every story by userId as followed. For example, with user u1 and a list of an
     * unfollowed original by u1, a shared story by u2 and an error story, only the first item
     * becomes a copy with isFollowing set. Already-followed stories, stories by other creators,
     * placeholders and errors are returned unchanged.
     */
    fun updateFollowStatus(userId: String) {
        val stories = _storyUiModels.value
        if (stories != null) {
            _storyUiModels.value = stories.map {
                when {
                    it.isFollowing -> it
                    userId != it.creator?.userId -> it
                    it is LoadingStoryUiModel -> it
                    it is ErrorStoryUiModel -> it
                    else -> when (it) {
                        is ErrorStoryUiModel, is LoadingStoryUiModel -> it
                        is OriginalStoryUiModel -> it.copy(isFollowing = true)
                        is SharedStoryUiModel -> it.copy(isFollowing = true)
                        is MentionedStoryUiModel -> it.copy(isFollowing = true)
                    }
                }
            }
        }
    }

    /**
     * A share-limit failure gets its own message; every other failure shows the generic one.
     */
    private fun shareStory(storyUiModel: StoryUiModel) {
        _uiModel.value = Event(UiModel.Loading(StringResOnly(R.string.sharing)))
        viewModelScope.launch {
            val event = try {
                val storyId = storyUiModel.storyId ?: throw IllegalArgumentException("StoryId is required!!")
                storyRepository.shareStory(myUserId, storyId)
                Event(UiModel.Success(StringResOnly(R.string.shared_story)))
            } catch (ex: Exception) {
                val exception = DravadorExceptionUtils.toDravadorException(ex)
                val errorMessage = when (exception.exceptionDetails.errorType) {
                    DravadorErrorType.STORY_SHARE_LIMIT_ERROR -> StringResOnly(R.string.share_limit_reached)
                    else -> StringResOnly(R.string.oops)
                }
                val errorData = DravadorExceptionUtils.toUiErrorData(
                    exception,
                    AlertType.CANCELLABLE,
                    errorMessage,
                    StringResOnly(R.string.share_story_failed),
                    null,
                    null
                )
                Event(UiModel.Error(errorData))
            }
            _uiModel.value = event
        }
    }

    /**
     * Retries a failed upload. It holds playback with a dialog pause, moves the local story from
     * its failed state back to the matching in-progress state, and queues a one-time upload job.
     * Whatever happens, it then resumes playback and clears loading.
     */
    private fun retryStoryUpload(interaction: StoryInteraction.RetryUpload) {
        val storyUiModel = interaction.storyUiModel
        val position = interaction.position
        viewModelScope.launch {
            _loading.value = Event(true)
            updatePlayCommand(PlayCommand.Pause(position, isForDialog = true))
            try {
                val storyId = storyUiModel.storyId

                val localStory = storyRepository.getNewStoryForServerId(storyId)
                val status = localStory?.status
                // Only the three failed states can be retried. Any other state, or no local story
                // at all, throws inside the try and is absorbed by the catch below.
                val newStatus = when (status) {
                    NewStoryStatus.OVERLAY_UPLOAD_FAILED -> NewStoryStatus.OVERLAY_UPLOADING
                    NewStoryStatus.STORY_UPLOAD_FAILED -> NewStoryStatus.STORY_UPLOADING
                    NewStoryStatus.SUBMIT_FAILED -> NewStoryStatus.SUBMIT_INITIATED
                    else -> error("Trying to retry in invalid state $status")
                }
                storyRepository.updateStoryStatus(storyId, newStatus)

                // The job waits for a connected network before it runs and receives the id as a
                // single-item array; the tag groups it with other story upload jobs.
                val worker = OneTimeWorkRequestBuilder<StoryUploadWorker>()
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .setInputData(workDataOf("INPUT_DATA_STORY_ID" to arrayOf(storyId)))
                    .addTag("STORY_WORKER_TAG")
                    .build()
                workManager.enqueue(worker)

                // Changes the model in place; the interaction event below is what tells the view
                // to redraw.
                storyUiModel.status = OriginalStoryStatus.UPLOADING
                statusChecker.refreshStatus(myUserId)
                _storyInteraction.value = Event(interaction)
            } catch (ex: Exception) {
                // The story keeps its current state; playback and loading are released below.
            }
            // Play marked isForDialog is the only command that lifts the dialog pause issued
            // above.
            updatePlayCommand(PlayCommand.Play(position, isForDialog = true))

            _loading.value = Event(false)
        }
    }

    /**
     * Swaps the item at position for an error story of the same story type, keeping its id and
     * creator. The list is copied so the LiveData emits a new list. Apart from a failed init, the
     * list is only appended to, changed in place or stripped of its trailing placeholder, so a
     * position captured before a request still points at the same story afterwards.
     */
    private fun replaceStory(storyUiModel: StoryUiModel, errorType: ErrorType, position: Int) {
        val stories = _storyUiModels.value?.toMutableList()
        if (stories != null) {
            val type = when (storyUiModel) {
                is ErrorStoryUiModel,
                is LoadingStoryUiModel,
                -> storyUiModel.storyType
                is OriginalStoryUiModel -> StoryType.ORIGINAL
                is SharedStoryUiModel -> StoryType.SHARED
                is MentionedStoryUiModel -> StoryType.MENTIONED
            }

            stories[position] = ErrorStoryUiModel(
                errorType,
                storyType = type,
                storyId = storyUiModel.storyId,
                creator = storyUiModel.creator
            )
            _storyUiModels.value = stories
        }
    }

    /**
     * Changes the flag on the model in place; nothing is published.
     */
    private fun updateWatchState(storyUiModel: StoryUiModel) {
        if (!storyUiModel.isWatched) {
            storyUiModel.isWatched = true
        }
    }

    /**
     * One tagged listing opens its details directly. Any other count, including zero when reached
     * from the Listings interaction, opens the listings screen with that count.
     */
    private fun handleListings(storyUiModel: StoryUiModel) {
        val storyId = storyUiModel.storyId ?: throw IllegalArgumentException("StoryId should be present")
        val listingCount = storyUiModel.taggedListings.size
        if (listingCount == 1) {
            val listingId = storyUiModel.taggedListings.first().listingId
            _launch.value = Event(Launch.ListingsDetails(listingId))
        } else {
            _launch.value = Event(Launch.Listings(storyId, listingCount))
        }
    }
}
