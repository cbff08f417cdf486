/*
 * Holds and pages the list of shows related to one show, and handles taps on those shows and on
 * their bookmark buttons. loadData fetches the first page into a state flow, loadMoreData appends
 * later pages using the stored cursor, and clearData or refresh reset the state so the first page
 * can be loaded again. Page loads share one job so only one runs at a time. Bookmark toggles
 * update the repository, flip the flag on the item at the tapped position, and send tracking,
 * message, push-prompt or error events through offerUiEvent.
 */
package com.dravador.ui.fragments.livestream.explore

import androidx.compose.runtime.Immutable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.AlertType
import com.dravador.core.error.ErrorType
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.livestream.ShowStatus
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.resources.R
import com.dravador.shows.core.AllLivestreamsClickInteraction
import com.dravador.shows.core.BaseLivestreamUiModel
import com.dravador.shows.core.LivestreamLoadingFooter
import com.dravador.shows.core.LivestreamUiModel
import com.dravador.shows.core.toUiModel
import com.dravador.ui.fragments.feed.popups.allowpush.models.TrackingInfo
import com.dravador.ui.fragments.livestream.trackView
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.viewpager.indicator.NotificationPermissionUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ExploreShowsViewModel(
    private val sessionStore: SessionStore,
    private val liveStreamRepository: LiveStreamRepository,
    private val notificationPermissionUtils: NotificationPermissionUtils,

    private val showId: String
) : BaseViewModel() {

    companion object {
        /**
         * Number of shows asked for in each getRelatedShows request, on both the first and later
         * pages.
         */
        private const val PAGE_COUNT = 30
    }

    /**
     * Init means nothing is loaded yet and is the only state in which loadData will fetch; Empty
     * and Error are end states of a first-page load.
     */
    sealed interface DataState {
        object Init : DataState

        object Empty : DataState

        object Error : DataState

        /**
         * nextMaxId is the cursor for the next page and is null when there are no more pages.
         * Whenever it is non-null, the last entry of shows is LivestreamLoadingFooter.
         */
        data class Data(val shows: List<BaseLivestreamUiModel>, val nextMaxId: String?) :
            DataState
    }

    interface ExploreShowsEvent : UiEvent {
        data class ShowSelected(
            val showId: String,
            val showCreatorId: String,
            val showStatus: ShowStatus
        ) : ExploreShowsEvent

        /**
         * Marked immutable so Compose can treat the event's tracking data as stable.
         */
        @Immutable
        data class PushPromptDialog(val trackingInfo: TrackingInfo.AllShows) : ExploreShowsEvent
    }

    /**
     * The running page load, shared by loadData and loadMoreData so a new load is refused while
     * one is active. Bookmark coroutines are launched without being stored here.
     */
    private var job: Job? = null

    internal val _dataState = MutableStateFlow<DataState>(DataState.Init)
    val dataState: StateFlow<DataState> = _dataState.asStateFlow()

    fun loadData() {
        // Returns if a load is running or a first page is already held. Only clearData moves the
        // state back to Init.
        if (job?.isActive == true || _dataState.value !is DataState.Init) return

        job = viewModelScope.launch {
            try {
                val response = liveStreamRepository.getRelatedShows(
                    showId = showId,
                    count = PAGE_COUNT
                )

                val loggedInUserId = sessionStore.loggedInUser().id

                val newShows = buildList<BaseLivestreamUiModel> {
                    response.shows.mapTo(this) { showDetail ->
                        showDetail.toUiModel(loggedInUserId)
                    }
                    // An empty page gets no footer, so it ends up as DataState.Empty and not as a
                    // list that holds only a footer.
                    if (this.isEmpty()) return@buildList
                    if (response.more?.nextMaxId != null) {
                        add(LivestreamLoadingFooter)
                    }
                }

                _dataState.update {
                    if (newShows.isEmpty()) {
                        DataState.Empty
                    } else {
                        DataState.Data(shows = newShows, nextMaxId = response.more?.nextMaxId)
                    }
                }
            } catch (e: Exception) {
                // A cancellation comes from clearData, which has already set Init, so it must not
                // be turned into Error.
                if (e !is CancellationException) {
                    _dataState.update { DataState.Error }
                }
            }
        }
    }

    fun loadMoreData() {
        // Paging needs an existing Data state that still has a cursor. Empty, Error, Init, or a
        // last page all stop here.
        val state = _dataState.value as? DataState.Data
        if (job?.isActive == true || state?.nextMaxId == null) return

        job = viewModelScope.launch {
            try {
                val response = liveStreamRepository.getRelatedShows(
                    showId = showId,
                    count = PAGE_COUNT,
                    maxId = state.nextMaxId
                )

                // Builds the new list from a snapshot taken before the request, so the request's
                // result replaces the whole list in one update.
                val newShows = state.shows.toMutableList()
                val loggedInUserId = sessionStore.loggedInUser().id
                // New page goes in front of the loading footer
                newShows.addAll(newShows.lastIndex, response.shows.map { showDetail ->
                    showDetail.toUiModel(loggedInUserId)
                })
                // No further page: drop the loading footer
                val nextMaxId = response.more?.nextMaxId ?: newShows.removeLast().let { null }

                _dataState.update { DataState.Data(shows = newShows, nextMaxId = nextMaxId) }
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    _dataState.update { current ->
                        if (current is DataState.Data && current.nextMaxId != null) {
                            DataState.Data(shows = current.shows.dropLast(1), nextMaxId = null)
                        } else {
                            current
                        }
                    }
                    offerUiEvent(UiEvent.Error(e.toDravadorException().toUiErrorData()))
                }
            }
        }
    }

    fun clearData() {
        // Cancelling makes the job inactive at once, so a loadData call right after this passes
        // its guard.
        job?.cancel()
        _dataState.update { DataState.Init }
    }

    fun refresh() {
        // Order matters: loadData only fetches from Init with no active job, which clearData
        // ensures.
        clearData()
        loadData()
    }

    fun handleInteraction(interaction: AllLivestreamsClickInteraction) {
        when (interaction) {
            is AllLivestreamsClickInteraction.BookmarkSelected -> {
                onBookmarkClicked(
                    showId = interaction.showId,
                    position = interaction.position,
                    isBookmarked = interaction.isBookmarked,
                    showStatus = interaction.showStatus
                )
            }
            is AllLivestreamsClickInteraction.LivestreamSelected -> {
                onLivestreamClicked(
                    showId = interaction.showId,
                    creatorId = interaction.creatorId,
                    position = interaction.position,
                    showStatus = interaction.status
                )
            }
        }
    }

    private fun onBookmarkClicked(showId: String, position: Int, isBookmarked: Boolean, showStatus: ShowStatus) {
        // The cast requires a loaded list. position indexes this snapshot and must point at a
        // LivestreamUiModel.
        val state = _dataState.value as DataState.Data
        viewModelScope.launch {
            try {
                // Maps the status to the "location" tracking value. Statuses other than scheduled
                // or in progress get an empty string.
                val showStatusString = when (showStatus) {
                    ShowStatus.SCHEDULED -> "future"
                    ShowStatus.IN_PROGRESS -> "current"
                    else -> ""
                }

                val eventProperties = eventPropertiesOf(
                    "show_id" to showId,
                    "unit_position" to position,
                    "location" to showStatusString
                )

                // isBookmarked is the state before the tap, so true means the user is removing the
                // bookmark.
                if (isBookmarked) {
                    trackClick("button", "unbookmark", eventProperties)

                    val loggedInUserId = sessionStore.loggedInUser().id
                    liveStreamRepository.removeBookmarkedShow(
                        showId = showId,
                        userId = loggedInUserId
                    )
                } else {
                    // When notifications are off, a new bookmark also asks for push permission,
                    // carrying the same tracking fields as the click.
                    if (!notificationPermissionUtils.areNotificationsEnabled()) {
                        offerUiEvent(
                            ExploreShowsEvent.PushPromptDialog(
                                TrackingInfo.AllShows(
                                    showId = showId,
                                    showPosition = position,
                                    showState = showStatusString
                                )
                            )
                        )
                    }

                    trackClick("button", "bookmark", eventProperties)

                    val loggedInUserId = sessionStore.loggedInUser().id
                    liveStreamRepository.addBookmarkedShow(
                        showId = showId,
                        userId = loggedInUserId
                    )
                }

                // The flag is flipped only after the repository call returns, so a failed call
                // leaves the list unchanged.
                val newShows = state.shows.toMutableList().also {
                    // update model
                    val show = (it[position] as LivestreamUiModel).copy(
                        isBookmarked = !isBookmarked
                    )

                    // insert model at same position
                    it[position] = show
                }

                _dataState.update { current ->
                    val currentState = current as? DataState.Data ?: return@update current
                    currentState.copy(shows = currentState.shows.toMutableList().also {
                        it[position] = (it[position] as LivestreamUiModel).copy(
                            isBookmarked = !isBookmarked
                        )
                    })
                }

                // A new bookmark made with notifications off already showed the push prompt, so no
                // saved message follows it.
                if (!notificationPermissionUtils.areNotificationsEnabled() && isBookmarked.not()) {
                    return@launch
                }

                val updatedShow = newShows[position] as LivestreamUiModel
                // The message follows the flipped flag: unbookmarking shows show_unsaved and
                // bookmarking shows show_saved.
                val message = if (updatedShow.isBookmarked) {
                    StringResOnly(R.string.show_saved)
                } else {
                    StringResOnly(R.string.show_unsaved)
                }
                offerUiEvent(UiEvent.AutoHideMessage(message))
            } catch (ex: Exception) {
                // Reached from any failure in the block, including the repository calls and the
                // list update.
                offerUiEvent(UiEvent.Loading(false))
                val dravadorException = ex.toDravadorException()
                // Hitting the bookmark limit also records a popup view and shows a cancellable
                // alert. Other errors use the default alert.
                if (dravadorException.exceptionDetails.errorType == ErrorType.MAX_USER_BOOKMARKS_ERROR) {
                    val eventProperties = eventPropertiesOf(
                        "show_id" to showId,
                        "error_key" to "limit_reached"
                    )
                    offerUiEvent(trackView("error_bookmark_show", "popup", eventProperties))

                    offerUiEvent(
                        UiEvent.Error(
                            dravadorException.toUiErrorData(AlertType.CANCELLABLE)
                        )
                    )
                } else {
                    offerUiEvent(
                        UiEvent.Error(dravadorException.toUiErrorData())
                    )
                }
            }
        }
    }

    private fun onLivestreamClicked(showId: String, creatorId: String, position: Int, showStatus: ShowStatus) {
        // Same status mapping as for bookmark tracking, so both clicks report the same location
        // values.
        val showStatusString = when (showStatus) {
            ShowStatus.SCHEDULED -> "future"
            ShowStatus.IN_PROGRESS -> "current"
            else -> ""
        }

        trackClick(
            "list_item", "show", eventPropertiesOf(
                "show_id" to showId,
                "unit_position" to position,
                "location" to showStatusString
            )
        )

        // Tracking is sent before the selection event, so the click is recorded ahead of whatever
        // the selection leads to.
        offerUiEvent(
            ExploreShowsEvent.ShowSelected(
                showId = showId,
                showCreatorId = creatorId,
                showStatus = showStatus
            )
        )
    }

    internal fun trackClick(
        elementType: String,
        elementName: String,
        properties: EventProperties<String, Any>? = null
    ) {
        // Sends a "click" tracking event built from the element type and name. The properties may
        // be null.
        offerUiEvent(TrackingData("click", Event.getActionObject(elementType, elementName), properties))
    }

    /**
     * Builds the view model from the fragment's component, with the saved state seeded from the
     * fragment's arguments.
     */
    class Factory(private val fragment: ExploreShowsDrawer) :
        AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            val fragmentComponents = fragment.fragmentComponent
            return ExploreShowsViewModel(
                sessionStore = fragmentComponents.sessionStore,
                liveStreamRepository = fragmentComponents.liveStreamRepository,
                notificationPermissionUtils = fragmentComponents.notificationPermissionUtils,

                showId = handle["show_id"] ?: throw IllegalArgumentException("Value for \"show_id\" not present!!")
            ) as T
        }
    }
}
