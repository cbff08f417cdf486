/*
 * Drives the creation of one story, tracked locally by an id restored from saved state.
 * createNewStory writes the captured media to the local record for that id. fillStoryShell then
 * reuses or creates a server story shell, attaches tags and overlays, marks the record filled and
 * queues a background upload. serverStoryId is shared by init, fillStoryShell and
 * deleteStoryShell. Tagged listings, brand count and tagged users are held in LiveData and changed
 * by the add and remove methods.
 */
package com.dravador.stories.creation.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dravador.core.Event
import com.dravador.core.error.AlertType
import com.dravador.core.error.ErrorType
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.data_model.models.story.MediaType
import com.dravador.repository.stories.StoryRepository
import com.dravador.resources.R
import com.dravador.stories.StoryCollectionStatusChecker
import com.dravador.stories.creation.model.NewStory
import com.dravador.stories.creation.model.NewStoryStatus
import com.dravador.stories.creation.woker.StoryUploadWorker
import com.dravador.stories.overlay.model.TaggedListing
import com.dravador.ui.fragments.camera.photo.FlashState
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * myUserId is used both to create the server shell and to refresh collection status;
 * newUserPromptShown, when true, stops the prompt event from being emitted.
 */
class StoriesCreationViewModel(
    private val storyRepository: StoryRepository,
    private val statusChecker: StoryCollectionStatusChecker,
    private val workManager: WorkManager,
    private val myUserId: String,
    private val savedStateHandle: SavedStateHandle,
    private val newUserPromptShown: Boolean
) : ViewModel() {

    /**
     * Null until init loads it from the local record or fillStoryShell creates a shell; once set,
     * fillStoryShell reuses it and deleteStoryShell can act on it.
     */
    var serverStoryId: String? = null
        private set

    /**
     * requireNotNull throws during construction if the saved state has no local story id, so
     * whoever builds this ViewModel must supply it.
     */
    val localStoryId: String = requireNotNull(savedStateHandle[SAVE_ARGS_LOCAL_STORY_ID])

    /**
     * Comes straight from the repository for localStoryId, so it follows database writes such as
     * the insert in createNewStory.
     */
    val newStoryLiveData: LiveData<NewStory> = storyRepository.getNewStoryLiveData(localStoryId)

    private val _mutableLoadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _mutableLoadingLiveData

    private val _mutableUiModelLiveData = MutableLiveData<Event<UiModel>>()
    val uiModelLiveData: LiveData<Event<UiModel>> = _mutableUiModelLiveData

    /**
     * addOrRemoveListing changes this list in place and then reassigns the same instance so
     * observers are notified.
     */
    private val _mutableTaggedListingsLiveData = MutableLiveData(arrayListOf<TaggedListing>())
    val taggedListingsLiveData: LiveData<ArrayList<TaggedListing>> =
        _mutableTaggedListingsLiveData

    /**
     * Starts unmuted; toggleSound flips it.
     */
    private val _mutableMuteLiveData = MutableLiveData(Event(false))
    val muteLiveData: LiveData<Event<Boolean>> = _mutableMuteLiveData

    private val _mutableCancelLiveData = MutableLiveData<Event<CancelUiModel>>()
    val cancelLiveData: LiveData<Event<CancelUiModel>> = _mutableCancelLiveData

    private val _mutableBrandCount = MutableLiveData(0)
    val brandCount: LiveData<Int> = _mutableBrandCount

    /**
     * Being a set, tagging the same user id twice counts once.
     */
    private val _mutableTaggedUsers = MutableLiveData<MutableSet<String>>(mutableSetOf())
    val taggedUsers: LiveData<MutableSet<String>> = _mutableTaggedUsers

    /**
     * Read back from saved state so it survives recreation; it defaults to false when absent.
     */
    var fromGallery: Boolean = savedStateHandle.get<Boolean>(SAVE_ARGS_FROM_GALLERY) ?: false
        private set

    /**
     * Cannot be null in practice, because the backing LiveData starts with an empty list and is
     * only ever reassigned a non-null list.
     */
    val taggedListings: List<TaggedListing> get() = requireNotNull(taggedListingsLiveData.value)

    /**
     * Kept only in memory, unlike fromGallery, so it resets to FLASH_OFF when the ViewModel is
     * recreated.
     */
    var flashState: FlashState = FlashState.FLASH_OFF

    init {
        viewModelScope.launch {
            // Any database failure ends in the catch and leaves serverStoryId null, so
            // fillStoryShell will later create a new shell.
            serverStoryId = try {
                //deletes all stored stories except the one for localStoryId
                storyRepository.deleteExceptId(localStoryId)

                //refers to existing serverStoryId
                val story = storyRepository.getNewStoryForLocalId(localStoryId)
                story?.serverId
            } catch (e: Exception) {
                Timber.e(e, "Db called failed when getting stories.")
                null
            }
        }
    }

    fun createNewStory(
        mediaType: MediaType,
        fileUriString: String,
        createdAt: String,
        fromGallery: Boolean
    ) {
        viewModelScope.launch {
            // Stored both in the property and in saved state, so the value outlives process
            // recreation.
            this@StoriesCreationViewModel.fromGallery = fromGallery
            savedStateHandle[SAVE_ARGS_FROM_GALLERY] = fromGallery
            // A new record starts INITIALIZED with no overlay file; serverId carries over whatever
            // init loaded, possibly null.
            val newStory = NewStory(
                localId = localStoryId,
                serverId = serverStoryId,
                type = mediaType,
                storyFilePath = fileUriString,
                overlayFilePath = null,
                status = NewStoryStatus.INITIALIZED,
                createdAt = createdAt,
                fromGallery = fromGallery
            )
            storyRepository.insert(newStory)

            // Runs only after the insert completes, so the prompt appears once the local record
            // exists.
            showNewUserPrompt()
        }
    }

    fun fillStoryShell(storyFilePath: String, overlayDetails: OverlayDetails?) {
        viewModelScope.launch {
            // The loading flag is cleared on both the success path and the error path.
            _mutableLoadingLiveData.value = true
            try {
                val overlays = overlayDetails?.overlays
                val overlayFile = overlayDetails?.overlayFilePath
                storyRepository.updateStoryFilePath(
                    localId = localStoryId,
                    storyFilePath = storyFilePath
                )

                //create shell if it doesn't exist and update server id
                val newServerStoryId =
                    serverStoryId ?: storyRepository.createStoryShell(myUserId).data.id
                serverStoryId = newServerStoryId
                storyRepository.updateStoryWithServerId(
                    localStoryId,
                    newServerStoryId
                )

                // A null list is treated as empty.
                val listingIds = taggedListingsLiveData.value?.map { it.listingId } ?: emptyList()
                //fill the shell only when there are tagged listings or overlays
                if (listingIds.isNotEmpty() || !overlays.isNullOrEmpty()) {
                    storyRepository.fillStoryShell(
                        storyId = newServerStoryId,
                        overlays = overlays,
                        listingIds = listingIds
                    )
                }

                if (overlayFile != null) {
                    storyRepository.updateOverlayFilePath(
                        serverId = newServerStoryId,
                        overlayFilePath = overlayFile
                    )
                }

                // The status is set to STORY_FILLED before the upload is queued.
                storyRepository.updateStoryStatus(
                    serverId = newServerStoryId,
                    status = NewStoryStatus.STORY_FILLED
                )

                // The upload runs in WorkManager, so it continues independently of this
                // ViewModel's lifetime.
                uploadMedia(arrayOf(newServerStoryId))

                _mutableLoadingLiveData.value = false
                _mutableUiModelLiveData.value = Event(UiModel.Success)

                statusChecker.refreshStatus(myUserId)

            } catch (e: Exception) {
                Timber.e(e, "Story shell update failed.")

                val poshException = e.toDravadorException()

                // Only the title depends on the error type; the message at the next step is always
                // the generic story error.
                val title: StringResOnly = when (poshException.exceptionDetails.errorType) {
                    ErrorType.INVALID_USER_TAG_ERROR -> StringResOnly(R.string.people_tag_unavailable)
                    ErrorType.STORY_CREATE_LIMIT_ERROR -> StringResOnly(R.string.story_limit_reached)
                    else -> StringResOnly(R.string.oops)
                }
                val message = StringResOnly(R.string.posh_story_generic_error_message)

                // CANCELLABLE makes the resulting alert dismissible.
                val errorData = poshException.toUiErrorData(
                    alertType = AlertType.CANCELLABLE,
                    titleFormat = title,
                    alternateErrorFormat = message
                )
                _mutableLoadingLiveData.value = false
                _mutableUiModelLiveData.value = Event(UiModel.Error(errorData))
            }
        }
    }

    /**
     * Adding appends even if the same listingId is already present; removing drops only the first
     * entry whose listingId matches.
     */
    fun addOrRemoveListing(taggedListing: TaggedListing, addListing: Boolean) {
        val currentList = requireNotNull(_mutableTaggedListingsLiveData.value)
        if (!addListing) {
            val item = currentList.find { it.listingId == taggedListing.listingId }
            if (item != null) {
                currentList.remove(item)
            }
        } else {
            currentList.add(taggedListing)
        }
        _mutableTaggedListingsLiveData.value = currentList
    }

    /**
     * peekContent reads the current state without consuming the event; a null value counts as
     * unmuted, so the first toggle yields muted.
     */
    fun toggleSound() = _mutableMuteLiveData.let { muteLiveData ->
        val isMuted = muteLiveData.value?.peekContent() ?: false
        muteLiveData.value = Event(!isMuted)
    }

    /**
     * Emits Loading and then always Cancel, even when deletion throws, because the exception is
     * swallowed.
     */
    fun discardStory() {
        viewModelScope.launch {
            _mutableCancelLiveData.value = Event(CancelUiModel.Loading)
            try {
                storyRepository.deleteLocalStory(localStoryId)
                // Clears the collections in place rather than replacing them, so existing
                // references see them empty.
                _mutableTaggedListingsLiveData.value?.clear()
                _mutableBrandCount.value = 0
                _mutableTaggedUsers.value?.clear()
            } catch (e: Exception) {
                //Do Nothing
            }
            _mutableCancelLiveData.value = Event(CancelUiModel.Cancel)
        }
    }

    /**
     * Deletes the story shell on the server, if one has been created.
     */
    fun deleteStoryShell() {
        // Does nothing while no shell id exists. NonCancellable lets the server delete finish even
        // if viewModelScope is cancelled as the screen closes.
        serverStoryId?.let { id ->
            viewModelScope.launch {
                withContext(NonCancellable) {
                    try {
                        storyRepository.deleteStory(id)
                    } catch (e: Exception) {
                        Timber.e(e, "Story shell delete failed.")
                    }
                }
            }
        }
    }

    private fun uploadMedia(serverStoryIds: Array<String>) {
        // The worker receives the ids as a string array under this key and runs only once the
        // device has a connected network.
        val data = Data.Builder().put("INPUT_DATA_STORY_ID", serverStoryIds).build()
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED).build()
        val request = OneTimeWorkRequest.Builder(StoryUploadWorker::class.java)
            .setConstraints(constraints)
            .setInputData(data)
            .addTag("STORY_WORKER_TAG").build()
        workManager.enqueue(request)
    }

    fun addToBrandCount() {
        // Starts at 0; if the value were ever null, plus would leave it null.
        _mutableBrandCount.value = _mutableBrandCount.value?.plus(1)
    }

    fun addToUserCount(userId: String) {
        val users = checkNotNull(_mutableTaggedUsers.value) {
            "Value in LiveData ($_mutableTaggedUsers) is null"
        }
        // The set is changed in place and the LiveData value is not reassigned.
        users.add(userId)
    }

    fun decreaseBrandCount() {
        // No lower bound is enforced, so calling this at 0 gives -1.
        _mutableBrandCount.value = _mutableBrandCount.value?.minus(1)
    }

    fun removeTaggedUser(userId: String) {
        val users = checkNotNull(_mutableTaggedUsers.value) {
            "Value in LiveData ($_mutableTaggedUsers) is null"
        }
        users.remove(userId)
    }

    private fun showNewUserPrompt() {
        if (!newUserPromptShown) {
            // postValue delivers the event on the main thread rather than setting it
            // synchronously.
            _mutableUiModelLiveData.postValue(Event(UiModel.LaunchNewUserPrompt))
        }
    }

    companion object {
        /**
         * Keys for the saved state: the local story id must be provided up front, and fromGallery
         * is written back by createNewStory.
         */
        const val SAVE_ARGS_LOCAL_STORY_ID = "BUNDLE_LOCAL_STORY_ID"
        const val SAVE_ARGS_FROM_GALLERY = "SAVE_ARGS_FROM_GALLERY"
    }
}
