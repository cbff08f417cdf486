/*
 * Drives a search screen for live shows: it requests shows matching a query and status, type and
 * tag filters, pages through the results, and turns clicks into tracking and navigation events.
 * Every state change goes through one input channel, which a scan folds into a
 * PoshShowSearchResultsUiState and then maps to the smaller PoshShowSearchResultsUiData the screen
 * observes. Network loads run in coroutines that never touch state directly; they send system
 * inputs back into the same channel. Only one load is tracked at a time in currentJob, which the
 * public update methods cancel before sending a new query or filter. When a search finds nothing,
 * a general browsing list is loaded instead, and later paging and click tracking depend on which
 * of the two lists is showing.
 */
package com.dravador.ui.fragments.livestream.search.result

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.livestream.ShowDetails
import com.dravador.models.livestream.ShowStatus
import com.dravador.network.json.livestream.ShowStatusJson
import com.dravador.network.json.livestream.ShowTypeJson
import com.dravador.network.payload.livestream.ShowRequestPayloadJson
import com.dravador.network.payload.livestream.StatusFilterJson
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.resources.R
import com.dravador.shows.core.AllLivestreamsClickInteraction
import com.dravador.shows.core.BaseLivestreamUiModel
import com.dravador.shows.core.LivestreamEmpty
import com.dravador.shows.core.LivestreamHeader
import com.dravador.shows.core.LivestreamLoadingFooter
import com.dravador.shows.core.LivestreamUiModel
import com.dravador.shows.core.toUiModel
import com.dravador.ui.fragments.livestream.LivestreamUIEvents
import com.dravador.ui.fragments.livestream.container.LiveShowContainerMode
import com.dravador.ui.fragments.livestream.models.ui.AllLivestreamsUiState
import com.dravador.ui.fragments.livestream.search.result.filter.PoshShowStatusFilter
import com.dravador.ui.fragments.livestream.search.result.filter.PoshShowTypeFilter
import com.dravador.ui.fragments.livestream.trackClick
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.viewpager.indicator.NotificationPermissionUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn

class PoshShowSearchResultsViewModel(
    private val handle: SavedStateHandle,
    private val notificationPermissionUtils: NotificationPermissionUtils,
    private val sessionStore: SessionStore,
    private val liveStreamRepository: LiveStreamRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseViewModel() {

    /**
     * The load tracked as current. loadMoreData treats an active job as busy and skips, and query
     * or filter changes cancel it so a stale response cannot overwrite newer results.
     */
    private var currentJob: Job? = null

    /**
     * Running position given to each parsed show. It is reset to 0 when a new search response
     * arrives and keeps counting across loadMoreData pages, so positions stay unique within one
     * list.
     */
    private var showCount = 0
    /**
     * trySend does not suspend, so once 10 inputs are waiting the send fails and that input is
     * lost. Inputs sent before uiData starts collecting wait here, which lets init start a load
     * before the flow is built.
     */
    private val _inputs = Channel<Input>(10)
    /**
     * Optional request payload passed in the saved state. When present it seeds the sort, filters,
     * tags and page size of the first search. It must be initialized before initState, which reads
     * it.
     */
    private val deeplinkPayload = handle.get<ShowRequestPayloadJson>(KEY_PAYLOAD)

    /**
     * Label and background for one filter chip, built from a filter by
     * toPoshShowSearchFilterUiData.
     */
    data class PoshShowSearchFilterUiData(val label: Format, val background: Int)

    /**
     * What the screen renders: the query, both filter chips and the list. It leaves out paging and
     * request fields.
     */
    data class PoshShowSearchResultsUiData(
        val query: String,
        val showStatus: PoshShowSearchFilterUiData,
        val showType: PoshShowSearchFilterUiData,
        val liveStreamData: AllLivestreamsUiState? = null
    )

    /**
     * Full state folded by the scan, holding the request parameters plus the list and whether the
     * list holds search hits. searchShowsFound is not shown on screen, but it drives paging
     * requests and the "recommended" tracking location.
     */
    data class PoshShowSearchResultsUiState(
        val query: String,
        val sort: String = "relevance",
        val showStatus: PoshShowStatusFilter = PoshShowStatusFilter.AllShows,
        val showType: PoshShowTypeFilter = PoshShowTypeFilter.LiveShows,
        val showTags: List<String>? = null,
        val postSubmissionEnabled: Boolean? = null,
        val liveStreamData: AllLivestreamsUiState? = null,
        val pageCount: Int = 40,
        val searchShowsFound: Boolean = false
    )

    /**
     * query is a getter that reads the SavedStateHandle, so it already works here even though it
     * is declared further down.
     */
    private val initState = PoshShowSearchResultsUiState(
        query = query,
        sort = deeplinkPayload?.sort ?: "relevance",
        showStatus = deeplinkPayload?.filters?.status?.let {
            // Maps the payload's status list to a filter, for example [IN_PROGRESS] gives
            // CurrentShows, both values give AllShows, and an empty list or a null status gives
            // AllShows.
            when {
                it.containsAll(listOf(ShowStatusJson.IN_PROGRESS, ShowStatusJson.SCHEDULED)) -> PoshShowStatusFilter.AllShows
                it.contains(ShowStatusJson.IN_PROGRESS) -> PoshShowStatusFilter.CurrentShows
                it.contains(ShowStatusJson.SCHEDULED) -> PoshShowStatusFilter.UpcomingShows
                else -> PoshShowStatusFilter.AllShows
            }
        } ?: PoshShowStatusFilter.AllShows,
        showType = deeplinkPayload?.filters?.showType?.let {
            // Same mapping for show type: [SILENT] gives SilentShows, both values give AllTypes,
            // and an empty or missing list gives LiveShows.
            when {
                it.containsAll(listOf(ShowTypeJson.LIVE, ShowTypeJson.SILENT)) -> PoshShowTypeFilter.AllTypes
                it.contains(ShowTypeJson.LIVE) -> PoshShowTypeFilter.LiveShows
                it.contains(ShowTypeJson.SILENT) -> PoshShowTypeFilter.SilentShows
                else -> PoshShowTypeFilter.LiveShows
            }
        } ?: PoshShowTypeFilter.LiveShows,
        showTags = deeplinkPayload?.filters?.showTags,
        postSubmissionEnabled = deeplinkPayload?.filters?.postSubmissionEnabled,
        pageCount = deeplinkPayload?.count ?: 40
    )

    /**
     * Starts the first search at construction. Its results come back as system inputs that stay in
     * the channel until uiData collects them.
     */
    init {
        loadSearchData(initState)
    }

    /**
     * Last state produced by the scan, read by retry so it reloads the current query and filters.
     */
    @Volatile
    private var latestState = initState

    /**
     * scan emits initState first, so the eagerly started stateIn replaces its null seed almost at
     * once, and filterNotNull hides that seed from collectors. The fold runs on the injected
     * dispatcher, not on the caller's thread.
     */
    val uiData: Flow<PoshShowSearchResultsUiData> = _inputs.receiveAsFlow()
        .scan(initState) { state, input ->
            when (input) {
                is Input.SystemInput -> handleSystemInput(input, state)
                is Input.UserInput -> handleUserInput(input, state)
            }
        }.onEach { latestState = it }.map { state ->
            PoshShowSearchResultsUiData(
                query = state.query,
                showStatus = state.showStatus.toPoshShowSearchFilterUiData(),
                showType = state.showType.toPoshShowSearchFilterUiData(),
                liveStreamData = state.liveStreamData
            )
        }
        .flowOn(dispatcher)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
        .filterNotNull()

    /**
     * Entry point for screen actions. It only enqueues the input, and the state change happens
     * later in the scan.
     */
    fun userInput(userInput: Input.UserInput) {
        _inputs.trySend(userInput)
    }

    private fun systemInput(input: Input.SystemInput) {
        _inputs.trySend(input)
    }

    /**
     * Reducer for screen actions. Most cases only emit UI events and return the state unchanged,
     * because their real effects arrive later as system inputs.
     */
    private fun handleUserInput(
        input: Input.UserInput,
        state: PoshShowSearchResultsUiState
    ): PoshShowSearchResultsUiState =
        when (input) {
            is Input.UserInput.LoadMore -> {
                // The state stays as it is here; the next page comes back as an
                // UpdateLiveStreamData input.
                loadMoreData(state)
                state
            }

            // Opens the status filter picker preset to the current choice. The picked value
            // returns through updateShowStatusFilter.
            Input.UserInput.ShowStatusFilterClicked -> {
                offerUiEvent(trackClick("button", "show_status"))
                offerUiEvent(PoshShowSearchResultsUiEvents.LaunchShowStatusFilter(state.showStatus))
                state
            }

            Input.UserInput.ShowTypeFilterClicked -> {
                offerUiEvent(trackClick("button", "show_type"))
                offerUiEvent(PoshShowSearchResultsUiEvents.LaunchShowTypeFilter(state.showType))
                state
            }

            is Input.UserInput.HandleAdapterClickItem -> {
                handleLivestreamClickInteraction(input.clickInteraction, state)
                state
            }

            // Keeps the list as it is and only clears scrollToTop.
            Input.UserInput.ResetScrollToTop -> {
                state.copy(
                    liveStreamData = (state.liveStreamData as AllLivestreamsUiState.LivestreamData).copy(
                        scrollToTop = false
                    )
                )
            }

            Input.UserInput.LaunchPoshShowPreSearchScreen -> {
                offerUiEvent(PoshShowSearchResultsUiEvents.LaunchPoshShowPreSearchScreen(state.query))
                state
            }
        }

    /**
     * Reducer for results and filter changes. The three update cases also start a new search with
     * the state they produce.
     */
    private fun handleSystemInput(
        input: Input.SystemInput,
        state: PoshShowSearchResultsUiState
    ): PoshShowSearchResultsUiState =
        when (input) {
            is Input.SystemInput.UpdateLiveStreamData -> {
                state.copy(liveStreamData = input.livestreamData)
            }

            is Input.SystemInput.UpdateSearchShowFoundStatus -> {
                state.copy(searchShowsFound = input.searchShowsFound)
            }

            is Input.SystemInput.UpdateSearchQuery -> {
                // A new query starts a fresh state with the defaults, so sort, both filters, tags
                // and page size from the payload or earlier choices are dropped. For example,
                // status CurrentShows goes back to AllShows.
                PoshShowSearchResultsUiState(query = input.query).also {
                    loadSearchData(it)
                }
            }

            is Input.SystemInput.UpdateShowStatusFilter -> {
                // Changing a filter keeps the query and other fields and searches again. The
                // caller has already cancelled the previous job.
                state.copy(showStatus = input.showStatusFilter).also { loadSearchData(it) }
            }

            is Input.SystemInput.UpdateShowTypeFilter -> {
                state.copy(showType = input.showTypeFilter).also { loadSearchData(it) }
            }
        }

    /**
     * Reloads with the latest folded state, so the current query and filters apply.
     */
    fun retry() {
        loadSearchData(latestState)
    }

    /**
     * Runs a search and reports through inputs. It cancels the previous job first, so a page load
     * started by the fold cannot land after the new results.
     */
    private fun loadSearchData(state: PoshShowSearchResultsUiState) {
        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            try {
                offerUiEvent(UiEvent.Loading())
                val request = ShowRequestPayloadJson(
                    sort = state.sort,
                    filters = StatusFilterJson(
                        status = getShowStatus(state.showStatus),
                        showType = getShowType(state.showType),
                        showTags = state.showTags,
                        postSubmissionEnabled = state.postSubmissionEnabled,
                    ),
                    count = state.pageCount,
                    query = state.query
                )
                val showsResponse = liveStreamRepository.getAllShows(request)
                // Positions restart for each new search response. They are reset only after the
                // request succeeds, so a failed search leaves the counter unchanged.
                showCount = 0
                // Starts as false, so an empty response leaves the state marked as showing the
                // browsing list.
                systemInput(Input.SystemInput.UpdateSearchShowFoundStatus(false))
                if (showsResponse.shows.isEmpty()) {
                    // no search results: show the browsing list instead
                    loadBrowsingData()
                    return@launch
                } else {
                    systemInput(Input.SystemInput.UpdateSearchShowFoundStatus(true))
                }

                val items = mutableListOf<BaseLivestreamUiModel>()
                items.addAll(parseShowToUiModel(showsResponse.shows))

                val nextId = showsResponse.more?.nextMaxId
                // The footer goes last and shows only when the server gives a next id.
                // loadMoreData removes it before adding the next page.
                if (nextId != null) items.add(LivestreamLoadingFooter)

                offerUiEvent(UiEvent.Loading(false))
                systemInput(
                    Input.SystemInput.UpdateLiveStreamData(
                        AllLivestreamsUiState.LivestreamData(
                            list = items,
                            nextMaxId = nextId,
                            scrollToTop = true
                        )
                    )
                )
            } catch (exc: Exception) {
                // Cancellation from a newer query or filter is expected and is not shown as an
                // error. Any other failure ends loading and shows the error state with no search
                // hits.
                if (exc !is CancellationException) {
                    offerUiEvent(UiEvent.Loading(false))
                    systemInput(Input.SystemInput.UpdateLiveStreamData(AllLivestreamsUiState.Error))
                    systemInput(Input.SystemInput.UpdateSearchShowFoundStatus(false))
                }
            }
        }
    }

    /**
     * Turns the filter back into request values, the reverse of the payload mapping in initState.
     * For example, AllShows sends both IN_PROGRESS and SCHEDULED.
     */
    internal fun getShowStatus(showStatusFilter: PoshShowStatusFilter): List<ShowStatusJson> =
        when (showStatusFilter) {
            PoshShowStatusFilter.AllShows -> listOf(ShowStatusJson.IN_PROGRESS, ShowStatusJson.SCHEDULED)
            PoshShowStatusFilter.CurrentShows -> listOf(ShowStatusJson.IN_PROGRESS)
            PoshShowStatusFilter.UpcomingShows -> listOf(ShowStatusJson.SCHEDULED)
        }

    internal fun getShowType(showTypeFilter: PoshShowTypeFilter): List<ShowTypeJson> =
        when (showTypeFilter) {
            PoshShowTypeFilter.AllTypes -> listOf(ShowTypeJson.LIVE, ShowTypeJson.SILENT)
            PoshShowTypeFilter.LiveShows -> listOf(ShowTypeJson.LIVE)
            PoshShowTypeFilter.SilentShows -> listOf(ShowTypeJson.SILENT)
        }

    /**
     * Loads the general browsing list with an empty payload, so no query or filters apply. It
     * replaces currentJob, making this load the one loadMoreData waits on.
     */
    private fun loadBrowsingData() {
        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            try {
                val request = ShowRequestPayloadJson()

                val showsResponse = liveStreamRepository.getAllShows(request)
                offerUiEvent(UiEvent.Loading(false))
                // With no browsing shows either, the list is set empty with no next id, which also
                // stops paging.
                if (showsResponse.shows.isEmpty()) {
                    systemInput(
                        Input.SystemInput.UpdateLiveStreamData(
                            AllLivestreamsUiState.LivestreamData(
                                list = listOf(),
                                nextMaxId = null,
                            )
                        )
                    )
                    return@launch
                }

                val items = mutableListOf<BaseLivestreamUiModel>()
                items.addAll(parseShowToUiModel(showsResponse.shows))

                // Both items are inserted at index 0, so the final order is the empty-result
                // notice, then the header, then the shows and an optional footer. Neither inserted
                // item takes a position, so shows are still numbered from 0.
                items.add(
                    0,
                    LivestreamHeader(StringResOnly(R.string.explore_other_posh_shows))
                )

                items.add(
                    0,
                    LivestreamEmpty(StringResOnly(R.string.no_posh_shows_found_for_search), false, null, true)
                )

                val nextId = showsResponse.more?.nextMaxId
                if (nextId != null) items.add(LivestreamLoadingFooter)
                systemInput(
                    Input.SystemInput.UpdateLiveStreamData(
                        AllLivestreamsUiState.LivestreamData(
                            list = items,
                            nextMaxId = nextId,
                            scrollToTop = true
                        )
                    )
                )
            } catch (exc: Exception) {
                if (exc !is CancellationException) {
                    offerUiEvent(UiEvent.Loading(false))
                    systemInput(Input.SystemInput.UpdateLiveStreamData(AllLivestreamsUiState.Error))
                }
            }
        }
    }

    /**
     * Fetches the next page and appends it. The checks skip the call while a load is running, when
     * the list is not loaded data, or when there is no next id, which covers the last page.
     */
    private fun loadMoreData(state: PoshShowSearchResultsUiState) {
        if (state.liveStreamData == null) return
        if (currentJob?.isActive == true) return
        val livestreamData = state.liveStreamData
        if (livestreamData !is AllLivestreamsUiState.LivestreamData || livestreamData.nextMaxId == null) return

        currentJob = viewModelScope.launch {
            try {
                // the browsing list is paged without the search query and filters
                val request = if (state.searchShowsFound) {
                    ShowRequestPayloadJson(
                        sort = state.sort,
                        filters = StatusFilterJson(
                            status = getShowStatus(state.showStatus),
                            showType = getShowType(state.showType),
                            showTags = state.showTags,
                            postSubmissionEnabled = state.postSubmissionEnabled,
                        ),
                        count = state.pageCount,
                        maxId = livestreamData.nextMaxId,
                        query = state.query
                    )
                } else {
                    ShowRequestPayloadJson(maxId = livestreamData.nextMaxId)
                }
                val showsResponse = liveStreamRepository.getAllShows(request)

                // Drops the old footer so the new shows follow the last show, then adds a fresh
                // footer only if the server gives another next id.
                val items = livestreamData.list
                    .filterNot { it == LivestreamLoadingFooter }
                    .toMutableList()
                items.addAll(parseShowToUiModel(showsResponse.shows))

                val nextId = showsResponse.more?.nextMaxId
                if (nextId != null) items.add(LivestreamLoadingFooter)
                systemInput(
                    Input.SystemInput.UpdateLiveStreamData(
                        AllLivestreamsUiState.LivestreamData(
                            list = items,
                            nextMaxId = nextId,
                        )
                    )
                )
            } catch (exc: Exception) {
                // the current list stays; the next scroll to the end tries again
            }
        }
    }

    /**
     * Converts shows to list items for the logged-in user and numbers them from the shared
     * showCount. For example, with showCount at 40, a page of three shows gets positions 40, 41
     * and 42 and leaves the counter at 43.
     */
    internal suspend fun parseShowToUiModel(showDetails: List<ShowDetails>): List<BaseLivestreamUiModel> {
        val tempItems = mutableListOf<BaseLivestreamUiModel>()
        // The user is read once per batch, and its id goes to every item.
        val user = sessionStore.loggedInUser()
        showDetails.forEach {
            val showItems = it.toUiModel(user.id)
            showItems.position = showCount++
            tempItems.add(showItems)
        }
        return tempItems
    }

    /**
     * Routes each list click to its handler. ViewAllShows has no effect on this screen.
     */
    private fun handleLivestreamClickInteraction(
        clickInteraction: AllLivestreamsClickInteraction,
        state: PoshShowSearchResultsUiState
    ) {
        when (clickInteraction) {
            is AllLivestreamsClickInteraction.LivestreamSelected -> onLivestreamClicked(
                clickInteraction.showId,
                clickInteraction.position,
                clickInteraction.status,
                clickInteraction.creatorId,
                state
            )

            is AllLivestreamsClickInteraction.BookmarkSelected -> onBookmarkClicked(
                clickInteraction.showId,
                clickInteraction.position,
                clickInteraction.isBookmarked,
                clickInteraction.showStatus,
                state

            )

            is AllLivestreamsClickInteraction.UserSelected -> onUserClicked(
                clickInteraction.showId,
                clickInteraction.userId
            )

            is AllLivestreamsClickInteraction.ShowTagSelected -> onShowTagClicked(
                clickInteraction.showId,
                clickInteraction.position,
                clickInteraction.tag,
                state
            )

            is AllLivestreamsClickInteraction.ViewAllShows -> {
                // nothing to do here
            }
        }
    }

    /**
     * Tracks a tag click, tagging it "recommended" when the list is the browsing list, then opens
     * the tag.
     */
    private fun onShowTagClicked(
        showId: String?,
        position: Int,
        tag: String,
        state: PoshShowSearchResultsUiState
    ) {
        val eventProperties = eventPropertiesOf(
            "show_id" to showId,
            "unit_position" to position,
            "content" to tag
        )
        if (state.searchShowsFound.not())
            eventProperties["location"] = "recommended"
        offerUiEvent(trackClick("button", "tag", eventProperties))
        offerUiEvent(LivestreamUIEvents.Launch.ShowTag(tag))
    }

    /**
     * Tracks the tap on a user name with the show and user ids, then opens that user's closet.
     */
    private fun onUserClicked(showId: String?, userId: String) {
        offerUiEvent(
            trackClick(
                "text",
                "user",
                eventPropertiesOf("show_id" to showId, "user_id" to userId)
            )
        )
        offerUiEvent(LivestreamUIEvents.Launch.UserCloset(userId))
    }

    /**
     * Tracks the show click and opens the show. The lookup of the logged-in user suspends, so this
     * work runs in its own coroutine.
     */
    private fun onLivestreamClicked(
        showId: String,
        position: Int,
        type: ShowStatus,
        creatorId: String,
        state: PoshShowSearchResultsUiState
    ) {
        viewModelScope.launch {
            val eventProperties = eventPropertiesOf(
                "content" to query,
                "show_id" to showId,
                "unit_position" to position
            )
            if (state.searchShowsFound.not())
                eventProperties["location"] = "recommended"
            val isMyShow = sessionStore.loggedInUser().id == creatorId
            // Only an in-progress show by another user opens scrollable. For example, a user's own
            // live show or any scheduled show opens NOT_SCROLLABLE.
            val status = if (type == ShowStatus.IN_PROGRESS && !isMyShow) {
                LiveShowContainerMode.SCROLLABLE
            } else LiveShowContainerMode.NOT_SCROLLABLE
            offerUiEvent(trackClick("list_item", "show", eventProperties))
            offerUiEvent(LivestreamUIEvents.Launch.LiveShow(showId, status))
        }
    }

    /**
     * Toggles a bookmark on the server, then flips it in the list captured at click time. If the
     * call fails, the list stays as it was.
     */
    private fun onBookmarkClicked(
        showId: String?,
        position: Int,
        isBookmarked: Boolean,
        type: ShowStatus,
        state: PoshShowSearchResultsUiState
    ) {
        // The list is captured before the coroutine starts, so the update below edits the list as
        // it was when clicked.
        val livestreamData = state.liveStreamData as AllLivestreamsUiState.LivestreamData
        viewModelScope.launch {
            try {
                val eventProperties = eventPropertiesOf(
                    "show_id" to showId,
                    "unit_position" to position
                )
                if (state.searchShowsFound.not())
                    eventProperties["location"] = "recommended"
                offerUiEvent(trackClick("button", "bookmark", eventProperties))

                if (isBookmarked) {
                    liveStreamRepository.removeBookmarkedShow(requireNotNull(showId), sessionStore.loggedInUser().id)
                } else {
                    liveStreamRepository.addBookmarkedShow(requireNotNull(showId), sessionStore.loggedInUser().id)
                    // reminders for upcoming shows need notification permission
                    if (type == ShowStatus.SCHEDULED && !notificationPermissionUtils.shouldSkipPermsReasonScreen()) {
                        offerUiEvent(LivestreamUIEvents.Launch.NotificationPermsReason)
                    }
                }

                // Only items with the clicked showId change. The original item's position is set
                // on the copy explicitly.
                val items = livestreamData.list.map { item ->
                    if (item is LivestreamUiModel && item.showId == showId) {
                        item.copy(isBookmarked = !isBookmarked).also { it.position = item.position }
                    } else {
                        item
                    }
                }
                systemInput(
                    Input.SystemInput.UpdateLiveStreamData(livestreamData.copy(list = items))
                )
            } catch (exc: Exception) {
                // the list keeps its previous bookmark state
            }
        }
    }

    /**
     * Null or blank queries are ignored. A valid one is saved in the handle, which the query
     * getter reads, before the state is reset and searched again.
     */
    fun updateSearchQuery(query: String?) {
        if (!query.isNullOrBlank()) {
            currentJob?.cancel()
            handle[QUERY] = query
            systemInput(Input.SystemInput.UpdateSearchQuery(query))
        }
    }

    /**
     * Cancels the running load so its results cannot land after the new filter's results.
     */
    fun updateShowStatusFilter(poshShowStatusFilter: PoshShowStatusFilter) {
        currentJob?.cancel()
        systemInput(Input.SystemInput.UpdateShowStatusFilter(poshShowStatusFilter))
    }

    fun updateShowTypeFilter(poshShowTypeFilter: PoshShowTypeFilter) {
        currentJob?.cancel()
        systemInput(Input.SystemInput.UpdateShowTypeFilter(poshShowTypeFilter))
    }

    /**
     * Throws IllegalArgumentException when the handle holds no query, which also stops
     * construction because initState reads it.
     */
    val query: String
        get() = handle.get<String>(QUERY) ?: throw IllegalArgumentException("Value for \"QUERY\" not present!!")

    /**
     * Keys used in the SavedStateHandle for the query and the optional request payload.
     */
    companion object {
        const val QUERY = "QUERY"
        const val KEY_PAYLOAD = "KEY_PAYLOAD"
    }
}
