/*
 * Manages creating one story, tracked locally by localStoryId and on the server by serverStoryId.
 * Init starts a coroutine that removes other local story records and resolves a server id, either
 * reusing the one stored for this local id or creating a new shell. createNewStory stores the
 * local record, and fillStoryShell waits for that init job, makes sure a server id exists, sends
 * overlays and tagged listings, and enqueues an upload worker. The UI edits tagged themes and
 * listings through LiveData and observes a loading flag and Event-wrapped results.
 */
package com.dravador.stories.creation.ui

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.dravador.app.R
import com.dravador.core.Event
import com.dravador.core.string.StringResOnly
import com.dravador.data_model.models.story.MediaType
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.repository.stories.StoryRepository
import com.dravador.stories.creation.model.NewStory
import com.dravador.stories.creation.model.NewStoryStatus
import com.dravador.stories.creation.woker.StoryUploadWorker
import com.dravador.utils.cache.StoryThemesCacheHelper
import com.dravador.utils.DateUtils
import com.dravador.utils.meta_data.Theme
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.TimeZone

class PoshStoriesCreationViewModel(
    private val storyRepository: StoryRepository,
    private val workManager: WorkManager,
    private val storyThemesCacheHelper: StoryThemesCacheHelper,
    private val userId: String,
    private val localStoryId: String
) : ViewModel() {
    companion object {
        private const val TAG = "PoshStoryViewModel"
    }

    /**
     * Null until the init job finishes, or after shell creation fails there. createNewStory reads
     * it without waiting, so a record inserted early stores a null serverId that fillStoryShell
     * later links through updateStoryWithServerId.
     */
    var serverStoryId: String? = null
        private set

    val newStoryLiveData: LiveData<NewStory> =
        storyRepository.getNewStoryLiveData(localStoryId)

    private val _mutableLoadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _mutableLoadingLiveData

    private val _mutableUiModelLiveData = MutableLiveData<Event<UiModel>>()
    val uiModelLiveData: LiveData<Event<UiModel>> = _mutableUiModelLiveData

    private val _mutableTaggedThemesLiveData = MutableLiveData<List<Theme>>(mutableListOf())
    val taggedThemeLiveData: LiveData<List<Theme>> = _mutableTaggedThemesLiveData

    /**
     * The same list instance is mutated by addOrRemoveListing and then reassigned so observers are
     * notified.
     */
    private val _mutableTaggedListingsLiveData = MutableLiveData<ArrayList<String>>(arrayListOf())
    val taggedListingsLiveData: LiveData<ArrayList<String>> = _mutableTaggedListingsLiveData

    private val shellJob: Job

    init {
        // The job is kept so that fillStoryShell can join it before reading serverStoryId.
        shellJob = viewModelScope.launch {
            val id = try {
                // delete all the existing story media that don't match our provided story id
                storyRepository.deleteExceptId(localStoryId)
                // A new shell is created when no local record exists or when the record has a null
                // serverId.
                storyRepository.getNewStoryForLocalId(localStoryId)?.serverId
                    ?: storyRepository.createStoryShell(userId).data.id
            } catch (exception: Exception) {
                Log.e(TAG, "Story shell creation failed.", exception)
                // Any failure is logged and leaves the id null, and fillStoryShell then tries to
                // create the shell again.
                null
            }
            serverStoryId = id
        }
    }

    fun createNewStory(storyMediaType: MediaType, filePath: String) {
        viewModelScope.launch {
            val newStory = NewStory(
                localId = localStoryId,
                serverId = serverStoryId,
                type = storyMediaType,
                storyFilePath = filePath,
                overlayFilePath = null,
                status = NewStoryStatus.INITIALIZED,
                createdAt = DateUtils.getStringFromUTCDate(Calendar.getInstance(TimeZone.getTimeZone("UTC")).time)
            )
            storyRepository.insert(newStory)
        }
    }

    /**
     * Passing a null overlayDetails sends no overlays and skips the overlay file path update.
     */
    fun fillStoryShell(overlayDetails: OverlayDetails?) {
        viewModelScope.launch {
            _mutableLoadingLiveData.value = true
            try {
                // Wait for init, then create the shell here when init failed, so filling never runs
                // without a server id.
                shellJob.join()
                // For example, if init failed, serverStoryId is null and a shell is created here.
                // If that call also throws, control goes to the catch block.
                val id = serverStoryId ?: storyRepository.createStoryShell(userId).data.id
                serverStoryId = id
                // link the story with server-story id
                storyRepository.updateStoryWithServerId(localStoryId, id)
                // call update api
                storyRepository.fillStoryShell(
                    storyId = id,
                    overlays = overlayDetails?.overlays,
                    listingIds = taggedListingsLiveData.value?.toList() ?: emptyList()
                )
                // update the file path for the selected overlay
                if (overlayDetails != null) {
                    storyRepository.updateOverlayFilePath(id, overlayDetails.overlayFilePath)
                }
                // update the story record status field
                storyRepository.updateStoryStatus(id, NewStoryStatus.STORY_FILLED)
                // Media is queued only after every earlier step has succeeded.
                uploadMedia(arrayOf(id))
                _mutableLoadingLiveData.value = false
                _mutableUiModelLiveData.value = Event(UiModel.Success)
            } catch (exception: Exception) {
                Log.e(TAG, "Story shell update failed.", exception)
                val dravadorException = exception.toDravadorException()
                val uiErrorData = dravadorException.toUiErrorData(
                    alternateErrorFormat = StringResOnly(R.string.posh_story_generic_error_message)
                )
                _mutableLoadingLiveData.value = false
                _mutableUiModelLiveData.value = Event(UiModel.Error(uiErrorData))
            }
        }
    }

    fun addOrRemoveThemes(selectedThemeIds: List<String>?) {
        // Ids that the cache cannot find are dropped, and a null list clears the themes. For
        // example, with ids a and b where only a is cached, the result holds one theme.
        _mutableTaggedThemesLiveData.value = selectedThemeIds?.mapNotNull {
            storyThemesCacheHelper.findTheme(it)
        } ?: emptyList()
    }

    /**
     * First of the selected themes
     */
    fun firstTheme(): Theme? {
        // The order follows the order of the ids last passed to addOrRemoveThemes.
        return taggedThemeLiveData.value?.firstOrNull()
    }

    fun addOrRemoveListing(listingId: String, addId: Boolean) {
        // Adding does not check for duplicates, so the same id added twice is stored twice, and
        // remove drops only the first occurrence.
        val listings = taggedListingsLiveData.value
        if (addId) {
            listings?.add(listingId)
        } else {
            listings?.remove(listingId)
        }
        _mutableTaggedListingsLiveData.value = listings
    }

    private fun uploadMedia(serverStoryIds: Array<String>) {
        // The worker receives every id under one key, as a string array.
        val data = workDataOf(
            "INPUT_DATA_STORY_ID" to serverStoryIds
        )
        val constraints = Constraints.Builder().run {
            // The work runs only while a network connection is available.
            setRequiredNetworkType(NetworkType.CONNECTED)
            build()
        }
        val request = OneTimeWorkRequestBuilder<StoryUploadWorker>()
            .setConstraints(constraints)
            .setInputData(data)
            .addTag("STORY_WORKER_TAG")
            .build()
        // The request is a plain enqueue, not unique work, so each successful fill queues a
        // separate upload.
        workManager.enqueue(request)
    }
}
