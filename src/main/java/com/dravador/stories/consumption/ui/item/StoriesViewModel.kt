/*
 * Sends like or unlike requests for a story through the story repository, tagged with the
 * session's user id. Each request runs in viewModelScope, so it is cancelled when the view model
 * is cleared.
 *
 * Runs a stories viewer screen. When created, it loads the stories either from one user's feed or
 * from a single story id and publishes them as a list of UI models. It also publishes the page to
 * start on. After that, the UI reports page changes, player states and taps, and the view model
 * turns these into play commands, navigation events and updates to the models. The list in
 * _storyUiModels and currentStoryPosition are the shared state; almost every method indexes that
 * list by position, so positions are only meaningful once loading has posted a list. Remove,
 * report, block and share post a Loading UiModel first, then a Success or an Error.
 */
package com.dravador.stories.consumption.ui.item

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import androidx.work.workDataOf
import com.dravador.application.PMApplicationSession
import com.dravador.core.Event
import com.dravador.core.error.AlertType
import com.dravador.core.error.ErrorType
import com.dravador.core.error.UiErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.data_model.models.ActorUser
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.data_model.models.story.StoryType
import com.dravador.models.story.StoryCollectionStatus
import com.dravador.network.connectivity.ConnectionManager
import com.dravador.repository.stories.StoryRepository
import com.dravador.repository.user.UserRepository
import com.dravador.resources.R
import com.dravador.stories.StoryCollectionStatusChecker
import com.dravador.stories.consumption.model.ErrorStoryUiModel
import com.dravador.stories.consumption.model.LoadingStoryUiModel
import com.dravador.stories.consumption.model.MentionedStoryUiModel
import com.dravador.stories.consumption.model.OriginalStoryStatus
import com.dravador.stories.consumption.model.OriginalStoryUiModel
import com.dravador.stories.consumption.model.ReportReason
import com.dravador.stories.consumption.model.SharedStoryUiModel
import com.dravador.stories.consumption.model.StoryUiModel

import com.dravador.stories.consumption.model.createStoryUiModels
import com.dravador.stories.consumption.ui.container.Move
import com.dravador.stories.consumption.ui.container.ScrollData
import com.dravador.stories.creation.model.NewStoryStatus
import com.dravador.stories.creation.woker.StoryUploadWorker
import com.dravador.utils.AudioState
import com.dravador.video.player.PlayerState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The mode picks which loading branch init takes. It also decides whether watch progress is sent
 * to the repository: only UserMode supplies a source for that call.
 */
class StoriesViewModel(
    private val homeDomain: Domain,
    private val session: PMApplicationSession,
    private val audioState: AudioState,
    private val storyRepository: StoryRepository,
    private val userRepository: UserRepository,
    private val statusChecker: StoryCollectionStatusChecker,
    private val workManager: WorkManager,
    connectionManager: ConnectionManager,
    val mode: StoriesMode
) : ViewModel() {

    /**
     * The one list that every position refers to. Some methods replace it with copies; others
     * change models in place and post the same list again.
     */
    private val _storyUiModels = MutableLiveData<List<StoryUiModel>>()
    val storyUiModels: LiveData<List<StoryUiModel>> = _storyUiModels
    /**
     * Scroll targets for the pager. Init posts the first unwatched index, and moveNext posts the
     * index after the current one.
     */
    private val _storyLocation = MutableLiveData<Event<ScrollData>>()
    val storyLocation: LiveData<Event<ScrollData>> = _storyLocation
    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading
    /**
     * Besides going to observers, the last posted command is read back by updatePlayCommand to
     * decide whether a new command may replace a dialog pause.
     */
    private val _playCommand = MutableLiveData<Event<PlayCommand>>()
    val playCommand: LiveData<Event<PlayCommand>> = _playCommand
    private val _storyInteraction = MutableLiveData<Event<StoryInteraction>>()
    val storyInteraction: LiveData<Event<StoryInteraction>> = _storyInteraction
    private val _launch = MutableLiveData<Event<Launch>>()
    val launch: LiveData<Event<Launch>> = _launch
    /**
     * Carries the other user's id once every model in the list is marked watched.
     */
    private val _fullySeen = MutableLiveData<Event<String>>()
    val fullySeen: LiveData<Event<String>> = _fullySeen
    /**
     * Asks the container to switch to the previous or next story owner, either at the end of the
     * list or on an explicit tap.
     */
    private val _moveTo = MutableLiveData<Event<Move>>()
    val moveTo: LiveData<Event<Move>> = _moveTo
    /**
     * Carries the progress and result of remove, report, block and share: Loading first, then
     * Success or Error from the coroutine.
     */
    private val _uiModel = MutableLiveData<Event<UiModel>>()
    val uiModel: LiveData<Event<UiModel>> = _uiModel
    private val _transcodingFailed = MutableLiveData<Event<UiErrorData>>()
    val transcodingFailed: LiveData<Event<UiErrorData>> = _transcodingFailed
    /**
     * Posted only when a follow request succeeds, not when the story was already followed.
     */
    private val _recentlyFollowedUserId = MutableLiveData<Event<String>>()
    val recentlyFollowedUserId: LiveData<Event<String>> = _recentlyFollowedUserId

    private val _storySound = MutableLiveData<Event<Boolean>>()
    val storySound:LiveData<Event<Boolean>> = _storySound
    /**
     * Mirrors currentStoryPosition for observers and is posted only when the position really
     * changes.
     */
    private val _trackingPosition = MutableLiveData<Int>()
    val trackingPosition: LiveData<Int> = _trackingPosition

    /**
     * Read once at construction; it may be null and is passed to the repository as is.
     */
    private val myUserId: String = session.requireUserId()

    /**
     * -1 means no page has been selected yet; updateCurrentStoryPosition uses it to skip the Stop
     * command the first time.
     */
    var currentStoryPosition = -1
        private set

    init {
        // Runs once per view model. Any exception thrown while fetching or mapping lands in the
        // catch below, which replaces the whole list with a single error model.
        viewModelScope.launch {
            try {
                var userReference: UserReference? = null
                _loading.value = Event(true)
                // Takes one snapshot of the connection info. Its downstream bitrate is passed to
                // the model builder as maxBitrate and is not refreshed later.
                val connection = connectionManager.info.first()
                val networkThroughput = connection.downStreamBitrateKbps
                val list = when(mode){
                    is StoriesMode.UserMode -> {
                        val feed = userRepository.getUserStories(mode.storyOwnerInfo.userId)
                        // The reference of the last feed item's actor is used.
                        for (item in feed.data) {
                            // The cast assumes every actor is an ActorUser. A different actor type
                            // throws here, and that exception reaches the catch block like any
                            // other loading failure.
                            userReference = (item.actor as ActorUser).firstUser
                        }
                        // An empty feed never sets userReference, so this throws and the screen
                        // shows a single error model instead of an empty pager.
                        val reference = checkNotNull(userReference)
                        // New local stories are merged only when the feed belongs to the caller;
                        // another user's feed gets an empty list.
                        val nsMap = if (myUserId != reference.userId) {
                            emptyList()
                        } else {
                            storyRepository.getNewStories()
                        }
                        createStoryUiModels(
                            session = session,
                            audioState = audioState,
                            storiesFeed = feed,
                            newStories = nsMap,
                            storyOwner = reference,
                            bitRateKbps = networkThroughput,
                            homeDomain = homeDomain
                        )
                    }
                    is StoriesMode.StoryMode -> {
                        // A single story opened directly is marked watched in every model. As a
                        // result, indexOfFirst below returns -1 and the pager starts at 0.
                        val story = storyRepository.getStory(mode.storyId)
                        createStoryUiModels(
                            session = session,
                            audioState = audioState,
                            story = story,
                            bitRateKbps = networkThroughput,
                            homeDomain = homeDomain
                        ).onEach { it.isWatched = true }
                    }
                }
                // Finds the first unwatched story. With watched flags [true, true, false],
                // watchPosition is 2. With all watched it is -1, and the scroll falls back to 0.
                val watchPosition = list.indexOfFirst { !it.isWatched }
                _storyUiModels.value = list
                // The initial jump is not animated, so the viewer opens directly on the chosen
                // page.
                _storyLocation.value = Event(
                    ScrollData(
                        index = if (watchPosition == -1) 0 else watchPosition,
                        smoothScroll = false
                    )
                )
                _loading.value = Event(false)
            } catch (e: Exception) {
                // Two ErrorType enums are in play: the one from the network exception is mapped
                // onto the story model's own enum. A 404 becomes NOT_FOUND; everything else
                // becomes UNABLE_TO_LOAD.
                val type = when (e.toDravadorException().exceptionDetails.errorType) {
                    ErrorType.HTTP_NOT_FOUND -> com.dravador.stories.consumption.model.ErrorType.NOT_FOUND
                    else -> com.dravador.stories.consumption.model.ErrorType.UNABLE_TO_LOAD
                }
                // A single placeholder keeps the pager non-empty; it is typed ORIGINAL because no
                // real story type is known.
                val list = listOf(ErrorStoryUiModel(errorType = type, storyType = StoryType.ORIGINAL))
                _storyUiModels.value = list
                _loading.value = Event(false)
            }
        }
    }

    val currentStoryUiModel: StoryUiModel
        get() {
            // If the list is null, orEmpty gives an empty list. Indexing it, or indexing with -1
            // before a page is selected, throws IndexOutOfBoundsException.
            return storyUiModels.value.orEmpty()[currentStoryPosition]
        }

    /**
     * Switching pages is a no-op for the same position. Otherwise the old page is stopped (unless
     * none was selected), the new one is started, and a transcoding-failed story raises a
     * non-cancellable alert.
     */
    fun updateCurrentStoryPosition(position: Int) {
        if (currentStoryPosition != position) {
            if (currentStoryPosition != -1) {
                updatePlayCommand(PlayCommand.Stop(currentStoryPosition))
            }
            currentStoryPosition = position
            _trackingPosition.value = position
            // Start goes through updatePlayCommand, so it is dropped while a dialog pause is
            // active.
            updatePlayCommand(PlayCommand.Start(currentStoryPosition))
            // The safe call only guards a null list. A position outside the list still throws from
            // get.
            storyUiModels.value
                ?.get(currentStoryPosition)
                ?.let {
                    if (it is OriginalStoryUiModel &&
                        it.status == OriginalStoryStatus.TRANSCODING_FAILED
                    ) {
                        // A fresh Exception only provides something to convert; the alert title
                        // and message come from the string overrides passed here.
                        val errorData = Exception().toDravadorException().toUiErrorData(
                            alertType = AlertType.NON_CANCELLABLE,
                            titleFormat = StringResOnly(R.string.oops),
                            alternateErrorFormat = StringResOnly(R.string.story_transcoding_failed)
                        )
                        _transcodingFailed.value = Event(errorData)
                    }
                }
        }
    }

    /**
     * Gatekeeper for play commands. After Pause(isForDialog = true), only a Play with isForDialog
     * = true gets through. For example, a Start(3) sent while the menu is open is dropped until
     * Play(3, true) arrives. After a non-dialog pause, or any other command, the new command
     * always replaces the old one.
     */
    fun updatePlayCommand(currentCommand: PlayCommand) {
        val command = playCommand.value?.peekContent()
        if (command is PlayCommand.Pause) {
            if (command.isForDialog) {
                if (currentCommand is PlayCommand.Play &&
                    currentCommand.isForDialog
                ) {
                    _playCommand.value = Event(currentCommand)
                }
            } else {
                _playCommand.value = Event(currentCommand)
            }
        } else {
            _playCommand.value = Event(currentCommand)
        }
    }

    /**
     * Translates player callbacks for the page at position into play commands, watch tracking,
     * auto-advance or error placeholders.
     */
    fun handlePlayerState(
        storyUiModel: StoryUiModel,
        playerState: PlayerState,
        position: Int
    ) {
        when (playerState) {
            is PlayerState.Buffering -> {
                // Buffering becomes a Loading command, so the UI can show or hide a spinner for
                // that page.
                PlayCommand.Loading(
                    position = position,
                    isLoading = playerState.isBuffering
                ).let { updatePlayCommand(it) }
            }
            is PlayerState.Playing -> {
                // Every Playing callback comes here, but updateWatchState only acts the first time
                // a model becomes watched.
                updateWatchState(storyUiModel)
            }
            is PlayerState.Completed -> {
                // On completion, most models stop and advance to the next page. Upload-failed and
                // transcoding-failed originals are started again at the same position, so they
                // stay on screen. Loading models do nothing.
                when (storyUiModel) {
                    is ErrorStoryUiModel -> {
                        updatePlayCommand(PlayCommand.Stop(position))
                        moveNext()
                    }
                    is OriginalStoryUiModel -> {
                        when (storyUiModel.status) {
                            OriginalStoryStatus.UPLOADING -> {
                                updatePlayCommand(PlayCommand.Stop(position))
                                moveNext()
                            }
                            OriginalStoryStatus.UPLOADED -> {
                                updatePlayCommand(PlayCommand.Stop(position))
                                moveNext()
                            }
                            OriginalStoryStatus.UPLOAD_FAILED -> {
                                updatePlayCommand(PlayCommand.Start(position))
                            }
                            OriginalStoryStatus.TRANSCODING_FAILED -> {
                                updatePlayCommand(PlayCommand.Start(position))
                            }
                        }
                    }
                    is LoadingStoryUiModel -> { }
                    is SharedStoryUiModel -> {
                        updatePlayCommand(PlayCommand.Stop(position))
                        moveNext()
                    }
                    is MentionedStoryUiModel -> {
                        updatePlayCommand(PlayCommand.Stop(position))
                        moveNext()
                    }
                }
            }
            is PlayerState.Error -> {
                // A playback failure swaps the page for a PLAYER_ERROR placeholder at the same
                // index, so the list length stays the same.
                replaceStory(storyUiModel, com.dravador.stories.consumption.model.ErrorType.PLAYER_ERROR, position)
            }
            else -> {}
        }
    }

    fun handleStoryInteraction(interaction: StoryInteraction) {
        val position = interaction.position
        val storyUiModel = interaction.storyUiModel
        when (interaction) {
            is StoryInteraction.Menu -> {
                // The dialog pause must come before the menu launch. It blocks page-driven Start
                // and Stop commands until a dialog Play resumes playback.
                updatePlayCommand(PlayCommand.Pause(position = position, isForDialog = true))
                // Throws IllegalArgumentException when the story has no creator or the creator has
                // no display handle.
                val username = requireNotNull(storyUiModel.creator?.displayHandle) {
                    "Cannot launch menu without creator having username handle."
                }
                _launch.value = Event(
                    Launch.Menu(
                        options = interaction.options,
                        creatorUsername = username
                    )
                )
            }
            is StoryInteraction.Like -> {
                // The count and the liked flag change at once on the model; the request runs in
                // viewModelScope without being awaited here.
                storyUiModel.likeCount += 1
                viewModelScope.launch {
                    handleStoryInteraction(storyUiModel, isLiked = true)
                }
                storyUiModel.callerHasLiked = true
                _storyInteraction.value = Event(interaction)
            }
            is StoryInteraction.Unlike -> {
                // Mirror of Like: the count drops by one and the flag is cleared before the unlike
                // request is sent.
                storyUiModel.likeCount -= 1
                viewModelScope.launch {
                    handleStoryInteraction(storyUiModel, isLiked = false)
                }
                storyUiModel.callerHasLiked = false
                _storyInteraction.value = Event(interaction)
            }
            is StoryInteraction.Close -> {
                _launch.value = Event(Launch.SelfDestruct)
            }
            is StoryInteraction.Follow -> {
                val otherUserId = requireNotNull(storyUiModel.creator?.userId) {
                    "Cannot follow when there is no creator id."
                }
                // If the creator is already followed, this opens their closet instead. Otherwise
                // it marks the model as following and sends a follow request whose failure clears
                // the following mark again.
                if (storyUiModel.isFollowing) {
                    _launch.value = Event(Launch.Closet(userId = otherUserId))
                } else {
                    storyUiModel.isFollowing = true
                    viewModelScope.launch {
                        runCatching {
                            userRepository.followUser(otherUserId, myUserId)
                        }.onSuccess {
                            _recentlyFollowedUserId.value = Event(otherUserId)
                        }.onFailure {
                            storyUiModel.isFollowing = false
                            _storyInteraction.value = Event(interaction)
                        }
                    }
                    _storyInteraction.value = Event(interaction)
                }
            }
            is StoryInteraction.Share -> shareStory(storyUiModel)
            is StoryInteraction.Creator -> {
                _launch.value = Event(
                    Launch.Closet(
                        userId = interaction.creator.userId
                    )
                )
            }
            is StoryInteraction.Owner -> {
                _launch.value = Event(
                    Launch.Closet(
                        userId = interaction.owner.userId
                    )
                )
            }
            is StoryInteraction.UserTag -> {
                _launch.value = Event(
                    Launch.Closet(
                        userId = interaction.overlayUiModel.user.userId
                    )
                )
            }
            is StoryInteraction.BrandTag -> {
                _launch.value = Event(
                    Launch.Brand(
                        channelType = interaction.overlayUiModel.brand.canonical_name
                    )
                )
            }
            is StoryInteraction.PreviousOwner -> {
                _moveTo.value = Event(Move.PREVIOUS_OWNER)
            }
            is StoryInteraction.NextOwner -> {
                _moveTo.value = Event(Move.NEXT_OWNER)
            }
            is StoryInteraction.Listings -> handleListings(storyUiModel)
            is StoryInteraction.RetryUpload -> retryStoryUpload(interaction)
            is StoryInteraction.Sound -> {
                // The new soundOn value is stored both in audioState.muteState and on the model.
                // updateMuteState later copies muteState back into every model's soundOn, so the
                // two are kept equal.
                val soundOn = interaction.storyUiModel.soundOn.not()
                audioState.muteState = soundOn
                storyUiModel.soundOn = soundOn
                _storyInteraction.value = Event(interaction)
                _storySound.value = Event(soundOn)
            }
            is StoryInteraction.ScreenTap -> {
                // A plain tap on a story with no tagged listings opens the creator's closet;
                // otherwise it goes through the same listing routing as the Listings interaction.
                if (storyUiModel.taggedListings.isEmpty()) {
                    val otherUserId = requireNotNull(storyUiModel.creator?.userId) {
                        "Cannot launch closet when there is no creator id."
                    }
                    _launch.value = Event(Launch.Closet(otherUserId))
                } else {
                    handleListings(storyUiModel)
                }
            }
            is StoryInteraction.Hold -> { }
            is StoryInteraction.Release -> { }
            is StoryInteraction.ListingInteraction -> {
                // Opens details for the single listing the tapped overlay refers to.
                _launch.value = Event(
                    Launch.ListingsDetails(
                        listingId = interaction.taggerListingUiModel.listingId
                    )
                )
            }
        }
    }

    /**
     * Advances one page, or asks for the next owner when already at the end. With 3 stories:
     * position 2 posts NEXT_OWNER, and position 0 posts ScrollData(1). An empty list has lastIndex
     * -1, which equals the unset position -1, so it also posts NEXT_OWNER.
     */
    fun moveNext(){
        var position = currentStoryPosition
        val end = if(position == storyUiModels.value.orEmpty().lastIndex){
            _moveTo.value = Event(Move.NEXT_OWNER)
            true
        } else {
            false
        }
       if(!end){
           _storyLocation.value = Event(ScrollData(++position))
       }
    }

    fun removeStory(
        storyUiModel: StoryUiModel,
        position: Int
    ) {
        // Loading is posted synchronously, before the coroutine starts the delete.
        _uiModel.value = Event(UiModel.Loading(StringResOnly(R.string.removing_story)))
        viewModelScope.launch {
            _uiModel.value = try {
                // Loading and error models cannot be removed. error() throws inside the try, so
                // the failure is published as an Error UiModel.
                val (storyType, storyId) = when (storyUiModel) {
                    is LoadingStoryUiModel -> error("Invalid Action")
                    is ErrorStoryUiModel -> error("Cannot retry on error type.")
                    is OriginalStoryUiModel -> StoryType.ORIGINAL to storyUiModel.storyId
                    is SharedStoryUiModel -> StoryType.SHARED to storyUiModel.storyId
                    is MentionedStoryUiModel -> StoryType.MENTIONED to storyUiModel.storyId
                }
                val list = storyUiModels.value.orEmpty()

                // Stories that failed to upload or transcode are also removed from local storage.
                // The caller's collection status is then refreshed as SEEN only if every model,
                // including this one, is watched. For example, flags [true, false] give UNSEEN.
                if (storyUiModel is OriginalStoryUiModel &&
                    (storyUiModel.status == OriginalStoryStatus.UPLOAD_FAILED ||
                        storyUiModel.status == OriginalStoryStatus.TRANSCODING_FAILED)
                ) {
                    storyRepository.deleteLocalStories(listOf(storyUiModel.storyId))

                    val isAllWatched = !list.any { !it.isWatched }
                    val actor = if (isAllWatched) {
                        StoryCollectionStatus.SEEN
                    } else {
                        StoryCollectionStatus.UNSEEN
                    }
                    statusChecker.refreshStatus(myUserId, actor)
                }

                storyRepository.deleteStory(myUserId, storyId, storyType)
                // The removed story becomes a DELETED placeholder in the same slot rather than
                // being dropped, so all other positions stay valid.
                replaceStory(
                    storyUiModel = storyUiModel,
                    errorType = com.dravador.stories.consumption.model.ErrorType.DELETED,
                    position = position
                )
                Event<UiModel>(UiModel.Success(StringResOnly(R.string.removed), true))
            } catch (e: Exception) {
                e.toDravadorException().toUiErrorData(
                    AlertType.CANCELLABLE,
                    alternateErrorFormat = StringResOnly(R.string.remove_story_failed)
                ).let { Event<UiModel>(UiModel.Error(it)) }
            }

        }
    }

    /**
     * Reports the story, then replaces its slot with a REPORTED placeholder. A missing story id
     * throws inside the try and becomes an Error UiModel.
     */
    fun reportStory(storyUiModel: StoryUiModel, reportReason: ReportReason, position: Int) {
        _uiModel.value = Event(UiModel.Loading(StringResOnly(R.string.reporting_story)))
        viewModelScope.launch {
            _uiModel.value = try {
                val storyId = requireNotNull(storyUiModel.storyId) {
                    "StoryId is required!!"
                }
                storyRepository.reportStory(
                    myUserId,
                    storyId,
                    reportReason
                )
                replaceStory(
                    storyUiModel = storyUiModel,
                    errorType = com.dravador.stories.consumption.model.ErrorType.REPORTED,
                    position = position
                )
                Event<UiModel>(UiModel.Success(StringResOnly(R.string.reported), true))
            } catch (e: Exception) {
                e.toDravadorException().toUiErrorData(
                    AlertType.CANCELLABLE,
                    alternateErrorFormat = StringResOnly(R.string.report_story_failed)
                ).let { Event<UiModel>(UiModel.Error(it)) }
            }
        }
    }

    fun blockUser(storyUiModel: StoryUiModel) {
        // This check runs before the try. A model without a creator throws to the caller instead
        // of posting an Error, and no Loading is shown.
        val creator = checkNotNull(storyUiModel.creator) { "Block is being called on for unsupported story model : $storyUiModel" }
        _uiModel.value = Event(UiModel.Loading(StringResOnly(R.string.blocking_user)))
        viewModelScope.launch {
            _uiModel.value = try {
                val otherUserId = creator.userId
                userRepository.blockUser(myUserId, otherUserId)
                Event<UiModel>(UiModel.Success(StringResOnly(R.string.user_blocked)))
            } catch (e: Exception) {
                e.toDravadorException().toUiErrorData(
                    AlertType.CANCELLABLE,
                    alternateErrorFormat = StringResOnly(R.string.block_user_failed)
                ).let { Event<UiModel>(UiModel.Error(it)) }
            }
        }
    }

    /**
     * Rebuilds the list with soundOn applied to every playable model. Error models are kept as
     * they are, and a Loading model makes error() throw.
     */
    fun updateStorySound(soundOn: Boolean) {
        storyUiModels.value?.map { storyType ->
            when (storyType) {
                is LoadingStoryUiModel -> error("Invalid Action")
                is ErrorStoryUiModel -> storyType
                is OriginalStoryUiModel -> storyType.copy(soundOn = soundOn)
                is SharedStoryUiModel -> storyType.copy(soundOn = soundOn)
                is MentionedStoryUiModel -> storyType.copy(soundOn = soundOn)
            }
        }?.let { _storyUiModels.value = it }
    }

    /**
     * Copies only the models that are not yet followed and whose creator id is in userIds. A model
     * with no creator id is left unchanged, because a Set of String never contains null. For
     * example, userIds {"a"} flips only the unfollowed models created by "a".
     */
    fun updateFollowStatus(userIds: Set<String>) {
        _storyUiModels.value?.map { model ->
            if (model.isFollowing.not()) {
                val userId = model.creator?.userId
                if (userIds.contains(userId)) {
                    when (model) {
                        is LoadingStoryUiModel -> error("Invalid Action")
                        is ErrorStoryUiModel -> model
                        is OriginalStoryUiModel -> model.copy(isFollowing = true)
                        is SharedStoryUiModel -> model.copy(isFollowing = true)
                        is MentionedStoryUiModel -> model.copy(isFollowing = true)
                    }
                } else {
                    model
                }
            } else {
                model
            }
        }?.let { _storyUiModels.value = it }
    }

    /**
     * A missing story id throws IllegalArgumentException inside the try, so it is reported like a
     * failed share. A share-limit error gets its own alert title; all other errors get the generic
     * one.
     */
    private fun shareStory(storyUiModel: StoryUiModel) {
        _uiModel.value = Event(UiModel.Loading(StringResOnly(R.string.sharing)))
        viewModelScope.launch {
            _uiModel.value = try {
                storyUiModel.storyId?.let { storyId ->
                    storyRepository.shareStory(myUserId, storyId)
                    Event<UiModel>(UiModel.Success(StringResOnly(R.string.shared_story)))
                } ?: throw IllegalArgumentException("StoryId is required!!")
            } catch (e: Exception) {
                val exception = e.toDravadorException()
                val message = when (exception.exceptionDetails.errorType) {
                    ErrorType.STORY_SHARE_LIMIT_ERROR -> StringResOnly(R.string.share_limit_reached)
                    else -> StringResOnly(R.string.oops)
                }
                exception.toUiErrorData(
                    AlertType.CANCELLABLE,
                    titleFormat = message,
                    alternateErrorFormat = StringResOnly(R.string.share_story_failed)
                ).let { Event<UiModel>(UiModel.Error(it)) }
            }
        }
    }

    private fun retryStoryUpload(interaction: StoryInteraction.RetryUpload) {
        // Destructures the interaction into its first two components, the story model and its page
        // position.
        val (storyUiModel, position) = interaction
        viewModelScope.launch {
            _loading.value = Event(true)
            // A dialog pause holds back page-driven play commands while the retry is set up. The
            // Play(position, true) at the end is the only command that lifts it.
            updatePlayCommand(PlayCommand.Pause(position, true))
            // Each failed stage is reset to the in-progress status of that same stage, so the
            // upload resumes where it failed. Any other stored status, or no stored story, makes
            // error() throw.
            val status = when (val newStory = storyRepository.getNewStoryForServerId(storyUiModel.storyId)?.status) {
                NewStoryStatus.STORY_UPLOAD_FAILED -> NewStoryStatus.STORY_UPLOADING
                NewStoryStatus.OVERLAY_UPLOAD_FAILED -> NewStoryStatus.OVERLAY_UPLOADING
                NewStoryStatus.SUBMIT_FAILED -> NewStoryStatus.SUBMIT_INITIATED
                else -> error("Trying to retry in invalid state $newStory")
            }
            storyRepository.updateStoryStatus(storyUiModel.storyId, status)
            val inputData = workDataOf(
                "INPUT_DATA_STORY_ID" to arrayOf(storyUiModel.storyId)
            )
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // One-time upload work carrying the story id. It is constrained to a connected
            // network, so it waits for connectivity before running.
            val request = OneTimeWorkRequestBuilder<StoryUploadWorker>()
                .setConstraints(constraints)
                .setInputData(inputData)
                .addTag("STORY_WORKER_TAG")
                .build()
            workManager.enqueue(request)
            // The model is switched to UPLOADING right away, and the interaction is re-posted so
            // the page can redraw its status.
            storyUiModel.status = OriginalStoryStatus.UPLOADING
            statusChecker.refreshStatus(loggedInUserId = myUserId)
            _storyInteraction.value = Event(interaction)
            updatePlayCommand(PlayCommand.Play(position, true))
            _loading.value = Event(false)
        }
    }

    /**
     * Replaces the model at position with an error placeholder that keeps its story id, story type
     * and creator. Nothing happens if the list is null; position must be a valid index.
     */
    private fun replaceStory(
        storyUiModel: StoryUiModel,
        errorType: com.dravador.stories.consumption.model.ErrorType,
        position: Int
    ) {
        val newList = storyUiModels.value?.toMutableList()
        newList?.run {
            // An error model keeps its own story type, and Loading models cannot be replaced.
            val type = when (storyUiModel) {
                is LoadingStoryUiModel -> error("Invalid Action")
                is ErrorStoryUiModel -> storyUiModel.storyType
                is OriginalStoryUiModel -> StoryType.ORIGINAL
                is SharedStoryUiModel -> StoryType.SHARED
                is MentionedStoryUiModel -> StoryType.MENTIONED
            }
            this[position] = ErrorStoryUiModel(
                errorType = errorType,
                storyId = storyUiModel.storyId,
                storyType = type,
                creator = storyUiModel.creator
            )
            _storyUiModels.value = this
        }
    }

    /**
     * Marks a story watched once. The watch is reported to the repository only for stories that
     * are live on the server (mentioned, shared, or uploaded originals), only in UserMode, and
     * never for error models, which have no user id. Each new watch also checks whether the whole
     * list is now seen.
     */
    private fun updateWatchState(storyUiModel: StoryUiModel) {
        val (otherUserId, storyType) = when (storyUiModel) {
            is LoadingStoryUiModel -> error("Invalid Action")
            is ErrorStoryUiModel -> null to com.dravador.data_model.models.story.StoryType.ORIGINAL
            is OriginalStoryUiModel ->
                storyUiModel.creator.userId to com.dravador.data_model.models.story.StoryType.ORIGINAL
            is SharedStoryUiModel ->
                storyUiModel.sharedByUser.userId to com.dravador.data_model.models.story.StoryType.SHARED
            is MentionedStoryUiModel ->
                storyUiModel.mentionedUser.userId to com.dravador.data_model.models.story.StoryType.MENTIONED
        }
        if (storyUiModel.isWatched.not()) {
            storyUiModel.isWatched = true
            val uploadedStory = when (storyUiModel) {
                is LoadingStoryUiModel -> error("Invalid Action")
                is ErrorStoryUiModel -> false
                is MentionedStoryUiModel -> true
                is OriginalStoryUiModel -> storyUiModel.status == OriginalStoryStatus.UPLOADED
                is SharedStoryUiModel -> true
            }
            otherUserId?.let { nonNullOtherUserId ->
                if (uploadedStory) {
                    // StoryMode yields no source, so stories opened by id are never reported as
                    // watched.
                    val source = when (mode) {
                        is StoriesMode.StoryMode -> null
                        is StoriesMode.UserMode -> SOURCE_CLOSET
                    }
                    source?.let { nonNullSource ->
                        val storyId = requireNotNull(storyUiModel.storyId) {
                            "StoryId is required!!"
                        }
                        viewModelScope.launch {
                            runCatching {
                                storyRepository.markStoryAsWatched(
                                    myUserId,
                                    nonNullOtherUserId,
                                    storyId,
                                    storyType,
                                    nonNullSource
                                )
                            }
                        }
                    }
                }
                // Checked after every newly watched story. fullySeen is posted with the user id of
                // the story that completed the set.
                storyUiModels.value.orEmpty().all { it.isWatched }.let { isAllWatched ->
                    if (isAllWatched) {
                        _fullySeen.value = Event(nonNullOtherUserId)
                    }
                }
            }
        }
    }

    /**
     * Exactly one tagged listing opens its details directly. Any other count, including zero,
     * opens the listings screen with that total; for example, 3 tags give Listings(storyId, total
     * = 3).
     */
    private fun handleListings(storyUiModel: StoryUiModel) {
        val storyId = requireNotNull(storyUiModel.storyId) { "StoryId should be present" }
        val size = storyUiModel.taggedListings.size
        _launch.value = Event(
            when {
                size == 1 -> Launch.ListingsDetails(storyUiModel.taggedListings.first().listingId)
                else -> Launch.Listings(
                    storyId = storyId,
                    listingsCount = size
                )
            }
        )
    }

    /**
     * Copies the shared mute state into every model in place, then re-posts the list so observers
     * redraw with the current sound setting.
     */
    fun updateMuteState() {
        storyUiModels.value?.map { storyUiModel ->
            val muteState = audioState.muteState
            if (storyUiModel.soundOn != muteState) {
                storyUiModel.soundOn = muteState
            }
            storyUiModel
        }?.let { _storyUiModels.value = it }
    }

    companion object {
        /**
         * Source value passed to markStoryAsWatched when the viewer was opened in UserMode.
         */
        private const val SOURCE_CLOSET = "story_collection"
    }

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
                    storyRepository.likeStory(storyId = storyId, actorId = myUserId)
                }
            }
        } else {
            viewModelScope.launch {
                val storyId = requireNotNull(storyUiModel.storyId) { "StoryId is required!!" }
                runCatching {
                    storyRepository.unlikeStory(storyId = storyId, actorId = myUserId)
                }
            }
        }
    }
}
