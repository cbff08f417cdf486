/*
 * Loads a saved-shows screen for the user id held in saved state, and falls back to a paginated
 * list of all shows with an empty-state card when nothing is saved. Every load writes one
 * `AllLivestreamsUiState` into `_livestreamData`, which the screen observes. Loads are serialized
 * through `currentJob`, and `savedShowRetrieved` records which mode is showing. That flag decides
 * how `parseInitList` builds the list and whether `loadMoreData` may page. Clicks become tracking
 * events followed by navigation events, and bookmark toggles patch the current list in place by
 * index.
 */
package com.dravador.ui.fragments.livestream.savedshow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.DravadorExceptionUtils.toDravadorException
import com.dravador.core.error.DravadorExceptionUtils.toUiErrorData
import com.dravador.core.error.ErrorType
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.livestream.ShowDetails
import com.dravador.models.livestream.ShowStatus
import com.dravador.network.payload.livestream.ShowRequestPayloadJson
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.resources.R
import com.dravador.shows.core.AllLivestreamsClickInteraction
import com.dravador.shows.core.BaseLivestreamUiModel
import com.dravador.shows.core.LivestreamEmpty
import com.dravador.shows.core.LivestreamHeader
import com.dravador.shows.core.LivestreamLoadingFooter
import com.dravador.shows.core.LivestreamUiModel
import com.dravador.shows.core.LivestreamViewAllShows
import com.dravador.shows.core.toUiModel
import com.dravador.ui.fragments.feed.popups.allowpush.models.TrackingInfo
import com.dravador.ui.fragments.livestream.LivestreamUIEvents
import com.dravador.ui.fragments.livestream.container.LiveShowContainerMode
import com.dravador.ui.fragments.livestream.models.ui.AllLivestreamsUiState
import com.dravador.ui.fragments.livestream.trackClick
import com.dravador.ui.fragments.livestream.trackView
import com.dravador.utils.getDifferenceInMillis
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.viewpager.indicator.NotificationPermissionUtils
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * `SavedStateHandle` is used only to read the user id at construction; the other dependencies
 * serve loading, bookmark calls and the push-permission check.
 */
class MySavedShowsViewModel(
    handle: SavedStateHandle,
    internal val notificationPermissionUtils: NotificationPermissionUtils,
    internal val sessionStore: SessionStore,
    internal val livestreamRepository: LiveStreamRepository
) : BaseViewModel() {
    /**
     * Null means nothing is loaded yet or a reload is in progress; otherwise it holds either a
     * list with its paging cursor or the error state.
     */
    internal val _livestreamData = MutableStateFlow<AllLivestreamsUiState?>(null)
    val livestreamData: StateFlow<AllLivestreamsUiState?> = _livestreamData.asStateFlow()
    val title: Int
        get() = R.string.my_saved_shows
    /**
     * Read once under the key "USER_ID". When it is absent, `loadSavedShows` returns before
     * showing loading, and both parse helpers would fail on their `!!`.
     */
    val userId: String? =
        handle.get<String>("USER_ID")
    /**
     * Holds the one running load; each new load cancels it first so a stale response cannot
     * overwrite newer state, and `loadMoreData` skips while it is active.
     */
    var currentJob: Job? = null
    /**
     * Running position counter shared across pages, so pages number their shows continuously: a
     * first page of 3 shows gets 0..2 and leaves 3 for the next page.
     */
    var showCount = 0
    /**
     * Makes the "upcoming" header appear once across all paginated pages, before the first
     * scheduled show; `parseInitList` clears it for each fresh fallback list.
     */
    private var foundFirstUpcoming = false
    private var refreshJob: Job? = null
    /**
     * Smallest time-to-start in milliseconds seen for an upcoming show; `loadData` clears it
     * before a fresh list.
     */
    private val _delayDuration = MutableStateFlow<Long?>(null)

    init {
        loadSavedShows()
    }

    /**
     * Declared after the init block, so this initializer runs after `loadSavedShows` has launched.
     * The coroutine writes the flag only after `delay(500)` suspends, so the constructor and this
     * initializer finish first.
     */
    private var savedShowRetrieved = false
    /**
     * Always restarts from the saved list; a saved list is shown without paging, and an empty
     * result hands off to `loadData`.
     */
    fun loadSavedShows() {
        // Both jobs are cancelled so that only this load can publish state.
        refreshJob?.cancel()
        currentJob?.cancel()
        currentJob =
            viewModelScope.launch {
                try {
                    // With no user id nothing is requested and the state stays null.
                    if (userId == null) return@launch
                    offerUiEvent(UiEvent.Loading())
                    delay(500)
                    val response = livestreamRepository.getSavedShows(userId)
                    val shows = response.shows
                    // Cleared before choosing a branch so the previous list is not shown while the
                    // fallback load runs.
                    _livestreamData.value = null
                    if (shows.isEmpty()) {
                        savedShowRetrieved = false
                        // `loadData` cancels `currentJob`, which is this coroutine, and replaces
                        // it; the immediate return keeps anything else here from running.
                        loadData()
                        return@launch
                    }
                    // Loading is turned off only here on the saved path; on the empty path
                    // `loadData` turns it off after its own response.
                    offerUiEvent(UiEvent.Loading(false))
                    savedShowRetrieved = true
                    val list = parseInitList(shows)
                    _livestreamData.value = AllLivestreamsUiState.LivestreamData(list, null)
                } catch (ce: CancellationException) {
                    // Cancellation is not reported as an error
                } catch (ex: Exception) {
                    // Set to true on error as well, so `loadMoreData` stays disabled while the
                    // error state shows.
                    savedShowRetrieved = true
                    offerUiEvent(UiEvent.Loading(false))
                    _livestreamData.value = AllLivestreamsUiState.Error
                }
            }
    }

    fun loadData() {
        refreshJob?.cancel()
        currentJob?.cancel()
        // Reset so the upcoming-show delay is recomputed from the new pages only.
        _delayDuration.value = null
        currentJob =
            viewModelScope.launch {
                try {
                    // A payload without a max id requests the first page.
                    val payload = ShowRequestPayloadJson()
                    delay(500)
                    val response = livestreamRepository.getAllShows(payload)
                    offerUiEvent(UiEvent.Loading(false))
                    _livestreamData.value = null
                    when {
                        response.shows.isEmpty() -> {
                            _livestreamData.value =
                                AllLivestreamsUiState.LivestreamData(
                                    emptyList(),
                                    nextMaxId = null
                                )
                        }

                        else -> {
                            val list = parseInitList(response.shows)

                            // A non-null cursor means more pages exist, so a loading footer goes
                            // last; `loadMoreData` inserts new pages in front of it. Without a
                            // cursor the list ends with the view-all item.
                            if (response.more?.nextMaxId != null) {
                                list.add(LivestreamLoadingFooter)
                            } else {
                                list.add(LivestreamViewAllShows)
                            }
                            _livestreamData.value =
                                AllLivestreamsUiState.LivestreamData(
                                    list,
                                    response.more?.nextMaxId
                                )
                        }
                    }
                } catch (ce: CancellationException) {
                    // Cancellation is not reported as an error
                } catch (ex: Exception) {
                    offerUiEvent(UiEvent.Loading(false))
                    _livestreamData.value = AllLivestreamsUiState.Error
                }
            }
    }

    /**
     * Maps each show to its UI model and then adds the extras for the current mode. Saved mode
     * only appends the view-all item. Fallback mode numbers the shows from 0 and puts the empty
     * card and section header in front. Two fallback shows give [Empty, Header, show(0), show(1)]
     * with showCount 2; the header is inserted at 0 before the empty card, so the card ends up
     * first.
     */
    private fun parseInitList(shows: List<ShowDetails>): MutableList<BaseLivestreamUiModel> {
        val list = mutableListOf<BaseLivestreamUiModel>().apply {
            shows.forEach {
                add(
                    it.toUiModel(
                        userId!!
                    )
                )
            }
        }
        if (savedShowRetrieved) {
            list.add(
                LivestreamViewAllShows
            )
        } else {
            showCount = 0
            foundFirstUpcoming = false
            list.forEach {
                if (it is LivestreamUiModel) {
                    it.position = showCount
                    showCount += 1
                }
            }
            list.add(0, LivestreamHeader(StringResOnly(R.string.explore_posh_shows)))
            list.add(
                0,
                LivestreamEmpty(
                    StringResOnly(R.string.no_posh_shows_found_here),
                    true,
                    StringResOnly(R.string.view_all_shows),
                    true
                )
            )


        }
        return list
    }

    /**
     * Numbers each show from the shared counter and inserts the upcoming header before the first
     * SCHEDULED show seen across pages. With showCount 5 and a page [IN_PROGRESS, SCHEDULED], the
     * result is [show(5), Header, show(6)] and showCount becomes 7. The delay is recorded only
     * when that scheduled show is first in its page.
     */
    private fun parsePaginatedList(shows: List<ShowDetails>): List<BaseLivestreamUiModel> {
        val list = mutableListOf<BaseLivestreamUiModel>()
        shows.forEachIndexed { index, showDetails ->
            if (!foundFirstUpcoming && showDetails.status == ShowStatus.SCHEDULED) {
                if (index == 0) {
                    setTimeDifference(showDetails.scheduledStartAt)
                }

                list.add(
                    LivestreamHeader(
                        StringResOnly(R.string.upcoming_posh_shows)
                    ),
                )
                foundFirstUpcoming = true
            }
            list.add(
                showDetails.toUiModel(
                    loggedInUserId = userId!!,
                ).also {
                    it.position = showCount
                }
            )
            showCount += 1
        }
        return list
    }

    fun handleLivestreamClickInteraction(
        clickInteraction: AllLivestreamsClickInteraction
    ) {
        // Each branch emits its tracking event before the navigation event; interactions not
        // listed here are ignored.
        when (clickInteraction) {
            is AllLivestreamsClickInteraction.BookmarkSelected -> onBookmarkClicked(
                clickInteraction.showId,
                clickInteraction.position,
                clickInteraction.isBookmarked,
                clickInteraction.showStatus
            )
            is AllLivestreamsClickInteraction.LivestreamSelected -> onLivestreamClicked(
                clickInteraction.showId,
                clickInteraction.position,
                clickInteraction.status,
                clickInteraction.creatorId
            )
            is AllLivestreamsClickInteraction.UserSelected -> onUserClicked(
                clickInteraction.showId,
                clickInteraction.userId
            )
            is AllLivestreamsClickInteraction.ViewAllShows -> {
                offerUiEvent(
                    trackClick(
                        "button",
                        "view_all_shows"
                    )
                )
                offerUiEvent(LivestreamUIEvents.Launch.AllLivestreams)
            }

            is AllLivestreamsClickInteraction.ShowTagSelected -> {
                onShowTagClicked(
                    clickInteraction.showId,
                    clickInteraction.position,
                    clickInteraction.tag,
                    clickInteraction.showStatus
                )
            }

            else -> {
                // NOP
            }
        }
    }

    private fun onShowTagClicked(
        showId: String,
        position: Int,
        tag: String,
        type: ShowStatus
    ) {
        // Only scheduled and live shows carry a location property; any other status leaves the key
        // out of the tracking properties.
        val location = when (type) {
            ShowStatus.SCHEDULED -> "future"
            ShowStatus.IN_PROGRESS -> "current"
            else -> null
        }
        val props = eventPropertiesOf(
            "show_id" to showId,
            "unit_position" to position,
            "content" to tag,
        )
        location?.let {
            props["location"] = location
        }
        offerUiEvent(
            trackClick("button", "tag", props)

        )
        offerUiEvent(LivestreamUIEvents.Launch.ShowTag(tag))

    }

    private fun onUserClicked(showId: String, userId: String) {
        offerUiEvent(
            trackClick(
                "text",
                "user",
                eventPropertiesOf(
                    "show_id" to showId,
                    "user_id" to userId
                )
            )

        )
        offerUiEvent(LivestreamUIEvents.Launch.UserCloset(userId))
    }

    fun onLivestreamClicked(
        showId: String,
        position: Int,
        type: ShowStatus,
        creatorId: String
    ) {
        // Runs in a coroutine because it reads the logged-in user from the session store before it
        // can choose the mode.
        viewModelScope.launch {
            val location = when (type) {
                ShowStatus.SCHEDULED -> "future"
                ShowStatus.IN_PROGRESS -> "current"
                else -> null
            }
            val props = eventPropertiesOf(
                "show_id" to showId,
                "unit_position" to position,
            )

            val loggedInUserId = sessionStore.loggedInUser().id
            val isSame = loggedInUserId == creatorId

            // Only a live show by someone else opens in the scrollable container; the user's own
            // live show or any non-live show opens as a single page.
            val mode = if (type == ShowStatus.IN_PROGRESS && !isSame) {
                LiveShowContainerMode.SCROLLABLE
            } else {
                LiveShowContainerMode.NOT_SCROLLABLE
            }
            location?.let {
                props["location"] = location
            }
            offerUiEvent(
                trackClick(
                    "list_item",
                    "show",
                    props
                )
            )
            offerUiEvent(LivestreamUIEvents.Launch.LiveShow(showId, mode))
        }
    }

    fun onBookmarkClicked(
        showId: String,
        position: Int,
        isBookmarked: Boolean,
        type: ShowStatus,
    ) {
        // The list snapshot is taken before the request. `check` throws `IllegalStateException`
        // when the state is null or the error state, so bookmarks work only while a list is
        // showing.
        val list = _livestreamData.value
        check(list is AllLivestreamsUiState.LivestreamData)
        viewModelScope.launch {
            try {
                val location = when (type) {
                    ShowStatus.SCHEDULED -> "future"
                    ShowStatus.IN_PROGRESS -> "current"
                    else -> null
                }
                val props = eventPropertiesOf(
                    "show_id" to showId,
                    "unit_position" to position,
                )

                location?.let {
                    props["location"] = location
                }
                if (isBookmarked) {
                    offerUiEvent(
                        trackClick(
                            "button",
                            "unbookmark",
                            props
                        )
                    )
                    livestreamRepository.removeBookmarkedShow(
                        showId,
                        sessionStore.loggedInUser().id
                    )
                } else {

                    // With notifications off, the push prompt is offered, but the bookmark request
                    // still goes ahead below.
                    if (notificationPermissionUtils.areNotificationsEnabled().not()) {
                        val trackingInfo = TrackingInfo.AllShows(
                            showId,
                            position,
                            location ?: ""
                        )
                        offerUiEvent(LivestreamUIEvents.Launch.PushPromptDialog(trackingInfo))
                    }

                    offerUiEvent(
                        trackClick(
                            "button",
                            "bookmark",
                            props
                        )
                    )
                    livestreamRepository.addBookmarkedShow(
                        showId,
                        sessionStore.loggedInUser().id
                    )
                }

                // `position` is used directly as an index into the list, and the cast
                // throws into the catch block if that slot is not a show. Copying before flipping
                // leaves the instance in the earlier state untouched. The new state is built from
                // the latest published list, falling back to the snapshot when none is showing.
                val latest = _livestreamData.value as? AllLivestreamsUiState.LivestreamData ?: list
                val updatedList = latest.list.toMutableList()
                var updatedShow = updatedList[position] as LivestreamUiModel
                updatedShow = updatedShow.copy()
                updatedShow.isBookmarked = !isBookmarked
                updatedList[position] = updatedShow

                _livestreamData.value = AllLivestreamsUiState.LivestreamData(
                    updatedList,
                    nextMaxId = latest.nextMaxId
                )
                // No HUD after saving when the push prompt was shown instead
                if (notificationPermissionUtils.areNotificationsEnabled() || isBookmarked) {
                    offerUiEvent(
                        LivestreamUIEvents.ShowBookmarkHUD(
                            if (updatedShow.isBookmarked) {
                                StringResOnly(R.string.show_saved)
                            } else {
                                StringResOnly(R.string.show_unsaved)
                            }
                        )
                    )
                }
            } catch (ex: Exception) {
                // A bookmark-limit error gets a tracked popup with the server's message; every
                // other failure becomes a generic error event.
                offerUiEvent(UiEvent.Loading(false))
                val dravadorException = toDravadorException(ex)
                if (dravadorException.exceptionDetails.errorType == ErrorType.MAX_USER_BOOKMARKS_ERROR) {
                    val props = eventPropertiesOf(
                        "show_id" to showId,
                        "error_key" to "limit_reached"
                    )
                    offerUiEvent(
                        trackView(
                            "error_bookmark_show",
                            "popup",
                            props
                        )
                    )
                    offerUiEvent(
                        LivestreamUIEvents.PopupError(
                            dravadorException.exceptionDetails.errorBody?.userMessage

                        )
                    )
                } else {
                    offerUiEvent(
                        UiEvent.Error(
                            toUiErrorData(
                                toDravadorException(
                                    ex
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Pages only the fallback all-shows list. `requireNotNull` and `check` throw if no list has
     * been published yet or the error state is showing. Paging is skipped while another load runs
     * or when no cursor remains.
     */
    fun loadMoreData() {
        if (savedShowRetrieved) {
            return
        }
        val state = requireNotNull(_livestreamData.value)
        check(state is AllLivestreamsUiState.LivestreamData)
        if (currentJob != null && currentJob!!.isActive) return
        if (state.nextMaxId == null) return
        currentJob = viewModelScope.launch {
            try {
                val payload = ShowRequestPayloadJson(maxId = state.nextMaxId)
                val response = livestreamRepository.getAllShows(payload)
                val currentList = state.list.toMutableList()
                val list = parsePaginatedList(response.shows)
                // Inserting at `lastIndex` keeps the loading footer last: with [Empty, Header, s0,
                // s1, Footer], lastIndex is 4, so the new shows go in at 4 and the footer moves to
                // the end. On the final page that last footer is swapped for the view-all item.
                currentList.addAll(currentList.lastIndex, list)
                val lastItemIndex = currentList.lastIndex
                if (response.more?.nextMaxId == null) {
                    currentList.removeAt(lastItemIndex)
                    currentList.add(LivestreamViewAllShows)
                }
                _livestreamData.value =
                    AllLivestreamsUiState.LivestreamData(currentList, response.more?.nextMaxId)
            } catch (ce: CancellationException) {
                // Cancellation is not reported as an error
            } catch (ex: Exception) {
                // A failed page replaces the whole list with an empty one and a null cursor, so no
                // further paging happens.
                _livestreamData.value = AllLivestreamsUiState.LivestreamData(
                    emptyList(),
                    nextMaxId = null
                )
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(
                    UiEvent.Error(
                        toUiErrorData(toDravadorException(ex))
                    )
                )
            }
        }
    }

    /**
     * Keeps the smaller of the stored and new differences: a stored 60000 and a new 30000 leave
     * 30000. A null stored value takes the new one.
     */
    fun setTimeDifference(dateTime: ZonedDateTime) {
        val now = ZonedDateTime.now()
        val timeDifferenceMillis = getDifferenceInMillis(dateTime, now)
        val currentDelays = _delayDuration.value
        if (currentDelays != null) {
            if (timeDifferenceMillis < currentDelays) {
                _delayDuration.value = timeDifferenceMillis
            }
        } else {
            _delayDuration.value = timeDifferenceMillis
        }
    }

    /**
     * Entry point for a reload; it always starts again from the saved shows.
     */
    fun handleLoadData() {
        loadSavedShows()
    }
}
