/*
 * Tracks the processing state of the logged-in user's locally created stories and exposes it as
 * LiveData. On creation it reads the session once and, for a logged-in user, starts a refresh. The
 * refresh sets LOADING, then polls local stories and the server every 30 seconds while work is
 * pending. It deletes published stories locally and marks server failures. Only one refresh job
 * runs at a time, and an exception restarts it after one interval.
 */
package com.dravador.stories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dravador.data_model.models.story.StoryServerStatus
import com.dravador.di.qualifier.App
import com.dravador.di.qualifier.Dispatcher
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.story.StoryCollectionStatus
import com.dravador.models.story.StoryCollectionStatus.FAILED
import com.dravador.models.story.StoryCollectionStatus.LOADING
import com.dravador.models.story.StoryCollectionStatus.NEW_STORY
import com.dravador.models.story.StoryCollectionStatus.NO_STORY
import com.dravador.models.story.StoryCollectionStatus.SEEN
import com.dravador.models.story.StoryCollectionStatus.UNSEEN
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.repository.stories.StoryRepository
import com.dravador.stories.creation.model.NewStoryStatus
import com.dravador.stories.creation.model.isFailed
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@SingleIn(AppComponent::class)
class StoryCollectionStatusChecker @Inject constructor(
  private val storyRepository: StoryRepository,
  private val sessionStore: SessionStore,
  @param:App private val applicationScope: CoroutineScope,
  @param:Dispatcher(Dispatcher.Type.Main) private val mainDispatcher: CoroutineDispatcher
) {
  companion object {
    /**
     * 30 seconds (30000 ms), used both as the poll interval and as the wait before retrying after
     * an exception.
     */
    val POLL_STATUS_TIMING_MS = TimeUnit.SECONDS.toMillis(30)
  }

  private var refreshJob: Job? = null

  internal val _storyStatus = MutableLiveData<StoryCollectionStatus>()
  val statusLiveData: LiveData<StoryCollectionStatus> = _storyStatus

  init {
    // UNDISPATCHED runs the block on the constructing thread until its first suspension; only a
    // UserSessionInfo session starts a refresh, otherwise the status stays null.
    applicationScope.launch(start = CoroutineStart.UNDISPATCHED) {
      val person = sessionStore.getSessionInfo().first()
      if (person is UserSessionInfo) {
        refreshStatus(person.id)
      }
    }
  }

  fun refreshStatus(
    loggedInUserId: String,
    fallbackStatus: StoryCollectionStatus? = null
  ) {
    val previousJob = refreshJob
    // A call made while a job is still active is dropped, including its fallbackStatus.
    if (previousJob == null || !previousJob.isActive) {
      refreshJob = applicationScope.launch {
        try {
          // LiveData.value must be set on the main thread; setting it directly bypasses
          // setStatus's ignore rules, so even a FAILED status becomes LOADING at each refresh.
          withContext(mainDispatcher) {
            _storyStatus.value = LOADING
          }
          this@StoryCollectionStatusChecker.pollStatus(loggedInUserId, fallbackStatus)
        } catch (e: Exception) {
          Timber.e(e, "StatusChecker Failed to get status")
          delay(POLL_STATUS_TIMING_MS)
          // We clear the old job here first because the refreshStatus has a mechanism to
          // ignore new registration if there is already an existing job running
          refreshJob?.cancel()
          this@StoryCollectionStatusChecker.refreshStatus(loggedInUserId, fallbackStatus)
        }
      }
    }
  }

  fun setStatus(updateState: StoryCollectionStatus) {
    setStatus(updateState, true)
  }

  private fun setStatus(updateState: StoryCollectionStatus, ignoreWhileLoading: Boolean) {
    val currentStatus = _storyStatus.value
    // FAILED rejects every update, LOADING rejects only external updates (ignoreWhileLoading
    // true), and null or a settled status accepts anything.
    val statusToIgnore = when (currentStatus) {
      SEEN, UNSEEN, NEW_STORY, NO_STORY -> false
      FAILED -> true
      LOADING -> ignoreWhileLoading
      null -> false
    }

    // An ignored update keeps the current status
    val state = if (statusToIgnore) {
      currentStatus
    } else if (updateState == NO_STORY) {
      NEW_STORY
    } else {
      updateState
    }

    // postValue applies asynchronously, so a following read of value may still see the old status.
    _storyStatus.postValue(state)
  }

  fun logout() {
    // Clearing to null means the next setStatus is accepted rather than ignored.
    _storyStatus.postValue(null)
    refreshJob?.cancel()
  }

  private suspend fun pollStatus(userId: String, fallbackStatus: StoryCollectionStatus?) {
    val localStories = storyRepository.getNewStories()

    // With no local stories polling ends; without a fallback the LOADING set by refreshStatus is
    // left in place.
    if (localStories.isEmpty()) {
      if (fallbackStatus != null) {
        setStatus(fallbackStatus, false)
      }
      return
    } else {
      // If we found stories, let's set the status to be loading
      setStatus(LOADING, false)
    }

    val totalStories = localStories.count()
    val failedStories = localStories.count { it.status.isFailed() }

    if (failedStories > 0) {
      setStatus(FAILED, false)
    }

    val submittedStories = localStories.filter {
      it.status == NewStoryStatus.SUBMITTED
    }

    // Polling repeats only if some stories have not failed: 3 stories with 1 failed waits and
    // polls again, 2 of 2 failed stops.
    if (submittedStories.isEmpty()) {
      if (totalStories != failedStories) {
        delay(POLL_STATUS_TIMING_MS)
        pollStatus(userId, fallbackStatus)
      }
    } else {
      // Submitted stories without a serverId are left out of the server query.
      val storyIds = submittedStories.mapNotNull { it.serverId }
      val statusResponseDto = storyRepository.getStoriesStatus(userId, storyIds)
      // Grouping on a boolean splits published stories (true) from all others (false); an absent
      // key yields an empty list below.
      val partitionedStories = statusResponseDto.data.groupBy { it.status == StoryServerStatus.PUBLISHED }
      val successStories = partitionedStories[true] ?: listOf()

      if (successStories.isNotEmpty()) {
        storyRepository.deleteLocalStories(successStories.map { it.id })
      }

      val unpublisedStories = partitionedStories[false] ?: listOf()

      // UNSEEN requires every local story, failed ones included, to be published: 3 local with 2
      // published does not qualify.
      if (unpublisedStories.isEmpty() && totalStories == successStories.size) {
        // move to unseen if we deleted all new stories
        setStatus(UNSEEN, false)
        return
      } else {
        val failedStoriesIds = unpublisedStories.asSequence().filter { it.status == StoryServerStatus.FAILED }.map { it.id }.toList()

        // Server failures are stored locally as TRANSCODING_FAILED, FAILED is posted, and polling
        // stops.
        if (failedStoriesIds.isNotEmpty()) {
          storyRepository.updateStoryStatus(failedStoriesIds, NewStoryStatus.TRANSCODING_FAILED)
          setStatus(FAILED, false)
          return
        } else {
          // Published and server-failed entries were already handled above; DRAFT or SUBMITTED
          // still counts as in progress, UNKNOWN as finished.
          val hasPendingStories = unpublisedStories.any {
            when (it.status) {
              StoryServerStatus.FAILED -> error("We should not be having any failed stories here.")
              StoryServerStatus.PUBLISHED -> error("We should not be having any published info here.")
              StoryServerStatus.DRAFT, StoryServerStatus.SUBMITTED -> true
              StoryServerStatus.UNKNOWN -> false
            }
          }

          if (!hasPendingStories) {
            setStatus(SEEN, false)
            return
          }
        }
      }

      // Work is still pending, so the whole check runs again after one interval.
      delay(POLL_STATUS_TIMING_MS)
      pollStatus(userId, fallbackStatus)
    }
  }
}
