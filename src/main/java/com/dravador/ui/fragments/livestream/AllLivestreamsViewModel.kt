/*
 * Drives a paged list of live shows for three modes: the user's own shows, all shows, and shows
 * narrowed by a filter payload. Mode and request payload come from the saved state; init either
 * sends an eligible but uncertified host to certification or loads the first page. Each page is
 * split by parseList into in-progress and scheduled models, numbered and given section headers,
 * then published through livestreamData, ending with a loading footer while nextMaxId exists. A
 * refresh timer runs alongside: parseList and updateLivestreams write the soonest start or end
 * into _delayDuration, and each new value restarts refreshJob, which waits and then calls
 * updateLivestreams.
 */
package com.dravador.ui.fragments.livestream

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.ErrorType
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.livestream.ShowDetails
import com.dravador.models.livestream.ShowStatus
import com.dravador.network.json.livestream.ShowStatusJson
import com.dravador.network.json.livestream.ShowTypeJson
import com.dravador.network.payload.livestream.ShowRequestPayloadJson
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.resources.R
import com.dravador.shows.core.AllLivestreamsClickInteraction
import com.dravador.shows.core.BaseLivestreamUiModel
import com.dravador.shows.core.LivestreamHeader
import com.dravador.shows.core.LivestreamLoadingFooter
import com.dravador.shows.core.LivestreamUiModel
import com.dravador.shows.core.toUiModel
import com.dravador.ui.fragments.feed.popups.allowpush.models.TrackingInfo
import com.dravador.ui.fragments.livestream.container.LiveShowContainerMode
import com.dravador.ui.fragments.livestream.hostcertification.NextAction
import com.dravador.ui.fragments.livestream.models.ui.AllLivestreamsUiState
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
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Needs KEY_MODE in the handle, while KEY_PAYLOAD is optional; webUrl is the base that relative
 * link paths and the onboarding path are appended to.
 */
class AllLivestreamsViewModel(
    handle: SavedStateHandle,
    private val notificationPermissionUtils: NotificationPermissionUtils,
    private val sessionStore: SessionStore,
    private val livestreamRepository: LiveStreamRepository,
    private val webUrl: String,
) : BaseViewModel() {

    // The current active request. This will change with due modifications
    private var payload: ShowRequestPayloadJson

    /**
     * Milliseconds until the next show start or end that should trigger a refresh; null means no
     * timer is wanted. Because a StateFlow ignores a value equal to its current one, writing the
     * same delay again does not restart the timer.
     */
    private val _delayDuration = MutableStateFlow<Long?>(null)

    // List of showDetails to use to show in the RV
    private val _livestreamData: MutableStateFlow<AllLivestreamsUiState?> =
        MutableStateFlow(null)
    /**
     * Null before the first result and for a moment during every loadData, so collectors must
     * accept null.
     */
    val livestreamData: StateFlow<AllLivestreamsUiState?> = _livestreamData.asStateFlow()

    // Title of screen
    val title: Format by lazy { getScreenTitle() }

    /**
     * The pending delayed call to updateLivestreams; there is at most one, since each new delay
     * cancels the previous job before replacing it.
     */
    private var refreshJob: Job? = null

    /**
     * This job loads the data or the next page
     */
    private var currentJob: Job? = null

    // These are used to number the shows and place the section headers across pages
    private var showCount: Int = 0
    /**
     * Set once the current shows header has been added, so later pages never add a second one;
     * only reset() clears these two flags.
     */
    private var foundFirstCurrent: Boolean = false
    private var foundFirstUpcoming: Boolean = false
    /**
     * Read once at construction; it decides the repository call, whether headers are added, the
     * title and the tracking screen name.
     */
    val mode: AllLivestreamsFragment.Mode

    /**
     * Cached at the start of loadData for parseList, which dereferences it with !!, so parsing
     * relies on loadData having run first.
     */
    private var userId: String? = null

    companion object {
        /**
         * Keys into the SavedStateHandle for the screen mode and the optional request payload.
         */
        const val KEY_MODE = "KEY_MODE"
        const val KEY_PAYLOAD = "KEY_PAYLOAD"
    }

    init {
        // Throws IllegalArgumentException at construction when the mode is absent.
        mode = requireNotNull(handle[KEY_MODE]) { "Value for \"$KEY_MODE\" not present!!" }
        //If payload is not provided, fall back to the default payload
        payload = handle[KEY_PAYLOAD] ?: ShowRequestPayloadJson()
        // Reads from the session store happen inside a coroutine. Only MY_LIVESTREAMS with a user
        // who is eligible but neither a host nor certified is routed to certification, and in that
        // case no data is loaded here.
        viewModelScope.launch {
            val isShowHostEligible: Boolean = sessionStore.loggedInUser().tags.isShowHostEligible
            val isShowHost: Boolean = sessionStore.loggedInUser().tags.isShowHost
            val isShowHostCertified: Boolean = sessionStore.userSessionFlags().isShowHostCertified
            if (mode == AllLivestreamsFragment.Mode.MY_LIVESTREAMS && isShowHostEligible && !isShowHost && !isShowHostCertified) {
                offerUiEvent(AllLivestreamsUiEvent.Launch.Screen.HostCertification)
            } else {
                loadData()
            }
        }
        // filterNotNull keeps loadData's reset to null from starting a timer; every non-null delay
        // cancels the old refresh and schedules a new one.
        _delayDuration
            .filterNotNull()
            .onEach {
                refreshJob?.cancel()
                refreshJob = getRefreshJob(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Both jobs are cancelled explicitly so that no pending page load or refresh keeps running
     * after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        currentJob?.cancel()
        refreshJob?.cancel()
    }

    /**
     * Reloads from the first page with the current payload. Both jobs are cancelled and the timer
     * value cleared first, so that an older page request or refresh cannot publish over the new
     * result, and parseList can compute a fresh minimum delay.
     */
    fun loadData() {
        refreshJob?.cancel()
        currentJob?.cancel()
        _delayDuration.value = null
        currentJob = viewModelScope.launch {

            userId = sessionStore.loggedInUser().id
            try {
                offerUiEvent(UiEvent.Loading())
                // A fixed half-second wait between showing the loading state and sending the
                // request.
                delay(500L)
                val shows = when (mode) {
                    AllLivestreamsFragment.Mode.MY_LIVESTREAMS -> {
                        livestreamRepository.getUserShows(
                            userId = sessionStore.loggedInUser().id,
                            showRequestPayloadJson = payload,
                        )
                    }
                    AllLivestreamsFragment.Mode.ALL_LIVESTREAMS,
                    AllLivestreamsFragment.Mode.FILTERED_LIVESTREAMS -> {
                        livestreamRepository.getAllShows(payload)
                    }
                }
                offerUiEvent(UiEvent.Loading(false))
                // An empty page is published as a list with no items and a null nextMaxId, so
                // loadMoreData returns early; the counters are left untouched in this case.
                val isEmpty = shows.shows.isEmpty()
                // Clear the previous state before publishing the new one
                _livestreamData.value = null
                if (isEmpty) {
                    _livestreamData.value =
                        AllLivestreamsUiState.LivestreamData(listOf(), null)
                    return@launch
                }
                // Restarts numbering at 0 and allows both headers again, since this is page one.
                reset()
                val listItems: MutableList<BaseLivestreamUiModel> = parseList(shows.shows)

                // If paging information is included, then add a loading footer to the list
                shows.more?.nextMaxId?.run { listItems.add(LivestreamLoadingFooter) }
                // nextMaxId is kept in the state because loadMoreData reads it from there to
                // request the next page.
                _livestreamData.value =
                    AllLivestreamsUiState.LivestreamData(
                        listItems, nextMaxId = shows.more?.nextMaxId
                    )
            } catch (ex: Exception) {
                // Cancellation from a newer loadData or onCleared ends silently; any other failure
                // turns off loading and replaces the list with the Error state.
                if (ex is CancellationException) return@launch
                offerUiEvent(UiEvent.Loading(false))
                _livestreamData.value = AllLivestreamsUiState.Error
            }
        }
    }

    /**
     * requireNotNull throws if no state has been published yet. The guard drops the call while a
     * load is running, when the screen shows an error, or when there is no next page, so two page
     * requests never overlap.
     */
    fun loadMoreData() {
        // Retrieve the data displayed on the screen
        // If no nextMaxId is found or a job is pending, then return
        val data = requireNotNull(_livestreamData.value)
        if (currentJob?.isActive == true
            || data !is AllLivestreamsUiState.LivestreamData
            || data.nextMaxId == null
        ) return

        // The advanced max_id goes into a local copy of payload, so the shared request keeps its
        // first-page max_id after this call.
        currentJob = viewModelScope.launch {
            try {

                // Request the next page using the nextMaxId
                val payload = payload.copy(maxId = data.nextMaxId)

                val shows = when (mode) {

                    AllLivestreamsFragment.Mode.MY_LIVESTREAMS -> {
                        livestreamRepository.getUserShows(
                            userId = sessionStore.loggedInUser().id,
                            showRequestPayloadJson = payload,
                        )
                    }
                    AllLivestreamsFragment.Mode.ALL_LIVESTREAMS,
                    AllLivestreamsFragment.Mode.FILTERED_LIVESTREAMS -> {
                        livestreamRepository.getAllShows(payload)
                    }
                }

                // Works on the snapshot captured before launch, so the new page is appended to
                // what the screen showed when paging began.
                val updatedList = data.list.toMutableList()
                val listItems: MutableList<BaseLivestreamUiModel> = parseList(shows.shows)
                // Insert the new items before the loading footer
                val lastIndex = updatedList.lastIndex
                // The last item is the loading footer, present whenever nextMaxId was non-null, so
                // inserting at lastIndex keeps it at the end. Example: [header, A, B, footer] has
                // lastIndex 3 and becomes [header, A, B, C, D, footer].
                updatedList.addAll(lastIndex, listItems)

                // Remove the loading footer when there is no further page
                shows.more?.nextMaxId?.run {
                    // Another paging call is available
                } ?: run {
                    // No other paging call is available. Remove the last loading footer
                    updatedList.removeLast()
                }
                _livestreamData.value =
                    AllLivestreamsUiState.LivestreamData(
                        updatedList, nextMaxId = shows.more?.nextMaxId
                    )
            } catch (ex: Exception) {
                // Unlike loadData, a failed page keeps the current list and nextMaxId and only
                // emits an error event, so paging can be tried again.
                if (ex is CancellationException) return@launch
                // Ensure the loading is cleared
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(
                    UiEvent.Error(
                        DravadorExceptionUtils.toUiErrorData(
                            DravadorExceptionUtils.toDravadorException(
                                ex
                            )
                        )
                    )
                )
            }
        }
    }

    /*
     Events
      */
    fun onInfoIconClicked() {
        // Emits the tracking event before opening the help page.
        offerUiEvent(trackClick("button", "info"))
        offerUiEvent(
            LivestreamUIEvents.Launch.Mapp(
                "https://support.example/s/article/show-help"
            )
        )
    }

    fun onCreateClicked() {
        offerUiEvent(trackClick("button", "create"))
        offerUiEvent(LivestreamUIEvents.Launch.LivestreamEditor())
    }

    fun onLinkClicked(url: String, elementName: String) {
        offerUiEvent(trackClick("link", elementName))
        // url is joined directly onto webUrl, so it must be a path that continues the base.
        offerUiEvent(LivestreamUIEvents.Launch.Mapp(webUrl + url))
    }

    /**
     * Routes each adapter interaction to its handler; ViewAllShows only navigates and sends no
     * tracking.
     */
    fun handleLivestreamClickInteraction(clickInteraction: AllLivestreamsClickInteraction) {
        when (clickInteraction) {
            is AllLivestreamsClickInteraction.LivestreamSelected -> {
                onLivestreamClicked(
                    clickInteraction.showId,
                    clickInteraction.position,
                    clickInteraction.status,
                    clickInteraction.creatorId
                )
            }

            is AllLivestreamsClickInteraction.BookmarkSelected -> {
                onBookmarkClicked(
                    clickInteraction.showId,
                    clickInteraction.position,
                    clickInteraction.isBookmarked,
                    clickInteraction.showStatus
                )
            }

            is AllLivestreamsClickInteraction.UserSelected -> {
                onUserClicked(clickInteraction.showId, clickInteraction.userId)
            }

            is AllLivestreamsClickInteraction.ShowTagSelected -> {
                onShowTagClicked(
                    clickInteraction.showId,
                    clickInteraction.position,
                    clickInteraction.tag,
                    clickInteraction.showStatus
                )
            }

            is AllLivestreamsClickInteraction.ViewAllShows -> {
                offerUiEvent(LivestreamUIEvents.Launch.AllLivestreams)
            }
        }
    }

    private fun onShowTagClicked(
        showId: String,
        position: Int,
        tag: String,
        type: ShowStatus
    ) {
        // SCHEDULED maps to future and IN_PROGRESS to current; any other status leaves the
        // location property out entirely.
        val location = when (type) {
            ShowStatus.SCHEDULED -> "future"
            ShowStatus.IN_PROGRESS -> "current"
            else -> null
        }
        val eventProperties = eventPropertiesOf(
            "show_id" to showId,
            "unit_position" to position,
            "content" to tag
        )
        if (location != null) eventProperties["location"] = location
        offerUiEvent(
            trackClick(
                "button",
                "tag",
                eventProperties
            )
        )
        offerUiEvent(LivestreamUIEvents.Launch.ShowTag(tag))
    }

    private fun onUserClicked(showId: String, userId: String) {
        offerUiEvent(
            trackClick(
                "text",
                "user",
                eventPropertiesOf("show_id" to showId, "user_id" to userId)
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
        // Runs in a coroutine because the logged-in user is read from the session store.
        viewModelScope.launch {

            val location = when (type) {
                ShowStatus.SCHEDULED -> "future"
                ShowStatus.IN_PROGRESS -> "current"
                else -> null
            }
            val eventProperties = eventPropertiesOf(
                "show_id" to showId,
                "unit_position" to position
            )
            if (location != null) eventProperties["location"] = location
            val userId = sessionStore.loggedInUser().id
            // Shadows the mode property. Only an in-progress show created by someone else opens as
            // scrollable; the user's own live show and scheduled shows do not.
            val mode =
                if (type == ShowStatus.IN_PROGRESS && userId != creatorId) {
                    LiveShowContainerMode.SCROLLABLE
                } else {
                    LiveShowContainerMode.NOT_SCROLLABLE
                }
            offerUiEvent(
                trackClick(
                    "list_item",
                    "show",
                    eventProperties
                )
            )
            offerUiEvent(
                LivestreamUIEvents.Launch.LiveShow(
                    showId,
                    mode
                )
            )
        }
    }

    fun onBookmarkClicked(
        showId: String,
        position: Int,
        isBookmarked: Boolean,
        type: ShowStatus
    ) {
        // Both checks throw before any coroutine starts, so this may only be called while a show
        // list is on screen.
        val screenState = requireNotNull(_livestreamData.value)
        check(screenState is AllLivestreamsUiState.LivestreamData)
        viewModelScope.launch {
            try {
                val location = when (type) {
                    ShowStatus.SCHEDULED -> "future"
                    ShowStatus.IN_PROGRESS -> "current"
                    else -> null
                }
                val eventProperties = eventPropertiesOf(
                    "show_id" to showId,
                    "unit_position" to position
                )
                if (location != null) eventProperties["location"] = location
                // isBookmarked is the state before the click: true removes the bookmark, false
                // adds one.
                if (isBookmarked) {
                    // Launch Analytics Event
                    offerUiEvent(
                        trackClick(
                            "button",
                            "unbookmark",
                            eventProperties
                        )
                    )

                    // Launch the Bookmark API to remove the bookmark
                    livestreamRepository.removeBookmarkedShow(
                        showId,
                        sessionStore.loggedInUser().id
                    )
                } else {
                    // Show the Notification Dialog to prompt the user
                    if (!notificationPermissionUtils.areNotificationsEnabled()) {
                        // The push prompt is offered only when notifications are off, with an
                        // empty location when the status is neither scheduled nor in progress.
                        val tracking = TrackingInfo.AllShows(showId, position, location ?: "")
                        offerUiEvent(LivestreamUIEvents.Launch.PushPromptDialog(tracking))
                    }

                    // To Bookmark
                    offerUiEvent(
                        trackClick(
                            "button",
                            "bookmark",
                            eventProperties
                        )
                    )
                    // The list below is updated only after the repository call returns; a thrown
                    // error skips straight to the catch block.
                    livestreamRepository.addBookmarkedShow(
                        showId,
                        sessionStore.loggedInUser().id
                    )
                }
                // position is used directly as an index into the latest shown list, and the item
                // there must be a LivestreamUiModel, or the cast throws.
                val latestState =
                    _livestreamData.value as? AllLivestreamsUiState.LivestreamData ?: screenState
                val datalist: MutableList<BaseLivestreamUiModel?> = mutableListOf()
                datalist.addAll(latestState.list)
                val livestreamItem = datalist[position] as LivestreamUiModel
                // Toggling a copy leaves the model held by the previous state untouched, so the
                // published list holds a new object at that index.
                val newModel = livestreamItem.copy()
                newModel.isBookmarked = !isBookmarked
                datalist[position] = newModel as BaseLivestreamUiModel
                // Rebuilt from the state shown after the network call, with its nextMaxId
                // kept, so paging continues unchanged.
                _livestreamData.value =
                    AllLivestreamsUiState.LivestreamData(
                        datalist as MutableList<BaseLivestreamUiModel>,
                        latestState.nextMaxId
                    )
                // Show a confirmation banner, unless the push prompt was offered for a new bookmark
                if (notificationPermissionUtils.areNotificationsEnabled() || isBookmarked) {
                    // The text follows the new bookmark state: saved after adding, unsaved after
                    // removing.
                    offerUiEvent(
                        LivestreamUIEvents.ShowBookmarkHUD(
                            if (newModel.isBookmarked == true) {
                                StringResOnly(R.string.show_saved)
                            } else {
                                StringResOnly(R.string.show_unsaved)
                            }
                        )
                    )
                }
            } catch (ex: Exception) {

                // Cancellation is handled like any other failure here, so loading is turned off
                // and an error event is emitted.
                offerUiEvent(UiEvent.Loading(false))
                val dravadorException = DravadorExceptionUtils.toDravadorException(ex)
                // The bookmark limit error gets its own view tracking and a popup with the
                // server's message; every other error becomes a generic error event.
                if (dravadorException.exceptionDetails.errorType == ErrorType.MAX_USER_BOOKMARKS_ERROR) {
                    val properties = eventPropertiesOf(
                        "show_id" to showId,
                        "error_key" to "limit_reached"
                    )
                    offerUiEvent(
                        trackView(
                            "error_bookmark_show",
                            "popup",
                            properties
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
                            DravadorExceptionUtils.toUiErrorData(
                                DravadorExceptionUtils.toDravadorException(ex)
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Evaluated once, on first access of title, from the payload at that moment. Checks run in
     * order: own shows, curated filter, first show tag, then status and type. Example: a status
     * list of only SCHEDULED and one show type gives upcoming_type_shows with that type's
     * toString.
     */
    private fun getScreenTitle(): Format {
        if (mode == AllLivestreamsFragment.Mode.MY_LIVESTREAMS) {
            return StringResOnly(R.string.my_posh_shows)
        }
        val filters = payload.filters
        val showTags = filters.showTags
        val showTypes = filters.showType
        val showStatuses = filters.status
        val isCurated = (filters.postSubmissionEnabled) ?: false

        if (isCurated && mode == AllLivestreamsFragment.Mode.FILTERED_LIVESTREAMS) {
            return StringResOnly(R.string.sell_together_shows)
        }

        if (mode == AllLivestreamsFragment.Mode.FILTERED_LIVESTREAMS && !showTags.isNullOrEmpty()) {
            return StringOnly(showTags.first())
        }
        // A single status that is neither scheduled nor in progress falls through to the generic
        // all shows title.
        if (showStatuses.size == 1) {
            if (showStatuses.first() == ShowStatusJson.SCHEDULED) {
                return if (showTypes?.size == 1) {
                    StringResArgs(R.string.upcoming_type_shows, *arrayOf(showTypes.first().toString()))
                } else {
                    StringResOnly(R.string.upcoming_posh_shows)
                }
            } else if (showStatuses.first() == ShowStatusJson.IN_PROGRESS) {
                return if (showTypes?.size == 1) {
                    StringResArgs(R.string.current_type_shows, *arrayOf(showTypes.first().toString()))
                } else {
                    StringResOnly(R.string.current_posh_shows)
                }
            }
        } else {
            // With several statuses, or none, two types give all shows, one type names that type,
            // and anything else falls back to all shows.
            if (showTypes?.size == 2) {
                return StringResOnly(R.string.all_posh_shows)
            } else if (showTypes?.size == 1) {
                return StringResArgs(R.string.all_type_shows, *arrayOf(showTypes.first().toString()))
            }
        }
        return StringResOnly(R.string.all_posh_shows)
    }

    /**
     * Keeps input order within each group, but in-progress shows always come before scheduled
     * ones, and any other status is dropped. It also feeds the refresh timer through
     * setTimeDifference.
     */
    fun parseList(shows: List<ShowDetails>): MutableList<BaseLivestreamUiModel> {
        val listItems: MutableList<BaseLivestreamUiModel> = mutableListOf()
        val inProgressShows = arrayListOf<LivestreamUiModel>()
        val scheduledShows = arrayListOf<LivestreamUiModel>()

        shows.forEach { show ->
            when (show.status) {
                ShowStatus.IN_PROGRESS -> {
                    // Every in-progress show's end is a candidate, and setTimeDifference keeps
                    // only the smallest delay.
                    setTimeDifference(show.scheduledEndAt)
                    inProgressShows.add(
                        toUiModel(show, userId = userId!!)
                    )
                }

                ShowStatus.SCHEDULED -> {
                    // Only the first scheduled show of this page contributes its start time to the
                    // timer.
                    if (scheduledShows.isEmpty()) {
                        setTimeDifference(show.scheduledStartAt)
                    }
                    scheduledShows.add(
                        toUiModel(show, userId = userId!!)
                    )
                }

                else -> {}
            }
        }

        // Attach a sequential position to every show
        // This is used to fire an analytic event, helping to know which showId was clicked
        inProgressShows.forEach {
            // Numbering continues across pages because showCount is reset only by loadData.
            // Example: a first page with 3 live and 2 scheduled shows uses positions 0 to 4, and
            // the next page starts at 5.
            it.position = showCount
            showCount++
        }
        scheduledShows.forEach {
            it.position = showCount
            showCount++
        }

        // Filtered lists never get section headers.
        val shouldAddHeaders = mode == AllLivestreamsFragment.Mode.ALL_LIVESTREAMS ||
                mode == AllLivestreamsFragment.Mode.MY_LIVESTREAMS
        // Added only the first time the group appears, so a group spanning several pages keeps a
        // single header.
        if (!foundFirstCurrent && inProgressShows.isNotEmpty() && shouldAddHeaders) {
            foundFirstCurrent = true
            listItems.add(
                LivestreamHeader(
                    StringResOnly(R.string.current_posh_shows)
                )
            )
        }
        listItems += inProgressShows
        if (!foundFirstUpcoming && scheduledShows.isNotEmpty() && shouldAddHeaders) {
            foundFirstUpcoming = true
            listItems.add(
                LivestreamHeader(
                    StringResOnly(R.string.upcoming_posh_shows)
                )
            )
        }
        listItems += scheduledShows
        return listItems
    }

    /**
     * Called by loadData before parsing the first page; page loads never call it.
     */
    fun reset() {
        showCount = 0
        foundFirstCurrent = false
        foundFirstUpcoming = false
    }

    /**
     * Waits the given milliseconds, then runs updateLivestreams, unless loadData, a newer delay or
     * onCleared cancels it first.
     */
    private fun getRefreshJob(duration: Long) = viewModelScope.launch {
        delay(duration)
        updateLivestreams()
    }

    /**
     * If a page load is running, it retries in ten seconds by writing that delay to the timer
     * instead of touching the list.
     */
    internal fun updateLivestreams() {
        // Retry later while the data loading job is active
        if (currentJob?.isActive == true) {
            _delayDuration.value = 10000
            return
        }
        // Without a shown list, for example in the Error state, it returns without scheduling
        // another refresh.
        val models = _livestreamData.value as? AllLivestreamsUiState.LivestreamData ?: return
        // Copy the list
        val data = models.list.toMutableList()
        val currentTime = ZonedDateTime.now()
        var duration: Long? = null
        // Loop through the data
        var uiModel: LivestreamUiModel
        // Finds the smallest time to the next change among shows not completed. A live show that
        // has not ended counts its time to end; otherwise a started show counts time to end and a
        // future one time to start. Example: a live show ending in 120000 ms and a show starting
        // in 60000 ms give 60000.
        data.forEach {
            if (it is LivestreamUiModel && !it.isCompleted) {
                uiModel = it
                duration = if (uiModel.isLive && !uiModel.endTime.isBefore(currentTime)) {
                    val difference =
                        getDifferenceInMillis(uiModel.endTime, currentTime)
                    // Current Streaming Show, set difference Between current and end
                    if (duration == null) {
                        difference
                    } else {
                        minOf(difference, duration!!)
                    }
                } else {
                    // Scheduled Show
                    val difference: Long =
                        if (uiModel.startTime.isBefore(currentTime)) {
                            getDifferenceInMillis(uiModel.endTime, currentTime)
                        } else {
                            getDifferenceInMillis(uiModel.startTime, currentTime)
                        }
                    duration?.let { duration -> minOf(difference, duration) } ?: difference
                }
            }
        }

        // The all shows screen offers a refresh bubble instead of refreshing by itself
        if (mode == AllLivestreamsFragment.Mode.ALL_LIVESTREAMS) {
            // In ALL mode the bubble is offered and no new delay is written, so the timer stays
            // idle until the next loadData.
            offerUiEvent(LivestreamUIEvents.ShowRefreshBubble)
        } else {
            // A null duration, when no pending show remains, is dropped by filterNotNull, which
            // stops the timer.
            _delayDuration.value = duration
        }
    }

    /**
     * Keeps the smallest delay seen since the last reset to null. Example: a current value of
     * 90000 and a new difference of 30000 store 30000 and restart the timer, while 120000 would be
     * ignored. loadMoreData does not clear the value, so the minimum carries across pages.
     */
    private fun setTimeDifference(time: ZonedDateTime) {
        val currentTime = ZonedDateTime.now()
        val difference = getDifferenceInMillis(time, currentTime)
        // See if there is an existing value to check against
        _delayDuration.value?.let { value ->
            if (difference < value) {
                _delayDuration.value = difference
            } else {
                // Do nothing
            }
        } ?: run {
            _delayDuration.value = difference
        }
    }

    /**
     * Tracking is emitted immediately; navigation follows once the user id has been read.
     */
    fun mySavedShowsClicked() {
        offerUiEvent(
            trackClick("button", "my_saved_shows")
        )
        viewModelScope.launch {
            val userId = sessionStore.loggedInUser().id
            offerUiEvent(LivestreamUIEvents.Launch.MySavedShows(userId))
        }
    }

    /**
     * Own and all-shows modes use fixed names, and only the filtered mode builds its name from the
     * payload.
     */
    fun getTrackingScreenName(): String {
        return when (mode) {
            AllLivestreamsFragment.Mode.MY_LIVESTREAMS -> "my_shows"

            AllLivestreamsFragment.Mode.FILTERED_LIVESTREAMS -> {
                val payload = payload
                val showTag = payload.filters.showTags?.firstOrNull()?.lowercase()
                val showTypes = payload.filters.showType
                val showStatus = payload.filters.status
                val isCurated = payload.filters.postSubmissionEnabled ?: false
                createShowsScreenName(showTag, showStatus, showTypes, isCurated)
            }

            AllLivestreamsFragment.Mode.ALL_LIVESTREAMS -> { "all_live_show" }
        }
    }

    private fun createShowsScreenName(
        showTag: String?,
        showStatuses: List<ShowStatusJson>,
        showTypes: List<ShowTypeJson>?,
        postSubmissionEnabled: Boolean
    ): String {
        // One status maps to upcoming or current, and any other single status or several statuses
        // give all.
        val status = when {
            showStatuses.size == 1 -> {
                when {
                    showStatuses.first() == ShowStatusJson.SCHEDULED -> "upcoming"
                    showStatuses.first() == ShowStatusJson.IN_PROGRESS -> "current"
                    else -> "all"
                }
            }
            else -> "all"
        }

        // Exactly one type gives its enum name in lowercase; none or several give posh.
        val type = showTypes?.let {
            if (showTypes.size == 1) {
                showTypes.first().name.lowercase()
            } else {
                "posh"
            }
        } ?: "posh"


        // Joins the parts with underscores. Example: status upcoming, tag vintage, curated and no
        // single type give upcoming_vintage_curated_posh_shows.
        val shows = StringBuilder(status)
        showTag?.let { shows.append("_").append(it) }
        if (postSubmissionEnabled) {
            shows.append("_").append("curated")
        }
        shows.append("_")
        shows.append(type)
        shows.append("_")
        shows.append("shows")
        Timber.d("tracking screen Name $shows")
        return shows.toString()
    }

    /**
     * MoreDetails opens the host onboarding page under webUrl, Create opens the show editor, and
     * any other action does nothing.
     */
    fun onCertificationComplete(nextAction: NextAction) {
        when (nextAction) {
            NextAction.MoreDetails -> {
                offerUiEvent(
                    LivestreamUIEvents.Launch.Mapp("$webUrl/mapp/host-onboarding")
                )
            }

            NextAction.Create -> {
                offerUiEvent(LivestreamUIEvents.Launch.LivestreamEditor())
            }
            else -> {}
        }
    }

    /**
     * Screen-specific events; HostCertification is emitted from init in place of the first data
     * load.
     */
    sealed class AllLivestreamsUiEvent : UiEvent {
        sealed class Launch : AllLivestreamsUiEvent() {
            sealed class Screen : Launch() {
                object HostCertification : Screen()
            }
        }
    }
}
