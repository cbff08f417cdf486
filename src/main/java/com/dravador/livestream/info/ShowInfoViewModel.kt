/*
 * Drives the show info bottom sheet: user taps and background results both enter one buffered
 * channel as inputs, and a scan folds them into a UiState that is saved to the SavedStateHandle
 * and mapped into UiData for the screen. User inputs leave the state unchanged and instead emit
 * tracking and result events or launch coroutines. Those coroutines report back by sending system
 * inputs, which are the only inputs that produce a new state. The state starts from the saved copy
 * if one exists, else from the page_info argument. UiState and the ShowInfoAction results are
 * written to and read from parcels field by field in a fixed order.
 */
package com.dravador.livestream.info

import android.content.DialogInterface
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.events.AppEvent
import com.dravador.events.AppEventBus
import com.dravador.livestream.info.ShowInfoBottomSheet.ShowInfoResult
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.livestream.ShowDetails
import com.dravador.models.livestream.ShowSettings
import com.dravador.models.livestream.ShowStatus
import com.dravador.models.livestream.chat.FollowedUser
import com.dravador.network.json.livestream.ShowStatusJson
import com.dravador.network.payload.livestream.ShowRequestPayloadJson
import com.dravador.network.payload.livestream.StatusFilterJson
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.repository.v2.user.UserRepository
import com.dravador.resources.R
import com.dravador.shows.core.AllLivestreamsClickInteraction
import com.dravador.shows.core.LivestreamUiModel
import com.dravador.ui.fragments.feed.popups.allowpush.models.TrackingInfo
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.Event.getActionObject
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.viewpager.indicator.NotificationPermissionUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.parcelize.parcelableCreator

/**
 * Takes its collaborators directly and its starting data from the SavedStateHandle. The dispatcher
 * only decides where UiData mapping runs; reducing inputs happens on the collector's context.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class ShowInfoViewModel(
        internal val sessionStore: SessionStore,
        private val userRepository: UserRepository,
        internal val liveStreamRepository: LiveStreamRepository,
        internal val notificationPermissionUtils: NotificationPermissionUtils,
        internal val appEventBus: AppEventBus,
        private val savedStateHandle: SavedStateHandle,
        dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseViewModel() {

    /**
     * Every event the view model reacts to. UserInput comes from the screen through userInput().
     * SystemInput comes from this class's own coroutines through systemInput().
     */
    sealed interface Input {
        /**
         * Taps and screen actions. handleUserInput handles each one by tracking it, emitting a UI
         * event or launching work, and never by changing state directly.
         */
        sealed interface UserInput : Input {
            object BackPressed: UserInput
            object AddToCalendarClicked : UserInput
            object AddVideoClicked : UserInput
            /**
             * position is the row index and is sent as unit_position in tracking. The other fields
             * are copied into the ShowInfoAction.Show result.
             */
            data class ShowClicked(
                    val showId: String,
                    val showCreatorId: String,
                    val showStatus: ShowStatus,
                    val position: Int
            ) : UserInput

            /**
             * isBookmarked is passed unchanged to toggleBookmark together with the current
             * scheduled shows.
             */
            data class ShowBookmarkClicked(
                val showId: String,
                val position: Int,
                val isBookmarked: Boolean
            ) : UserInput

            data class ShowTagClicked(val position: Int) : UserInput
            object TermsOfServiceClicked : UserInput
            object PollClicked : UserInput
            object ReportShowClicked : UserInput
            data class HostClicked(
                val userId: String,
                val elementType: String
            ) : UserInput

            /**
             * index points into the current hosts list. isFollowing only picks the tracked element
             * name; the follow or unfollow call itself reads the host's own isFollowing.
             */
            data class FollowFollowingClicked(
                    val index: Int,
                    val isFollowing: Boolean
            ) : UserInput

            object EditShowClicked : UserInput
            data class AcceptSharedListingsClicked(val isChecked: Boolean) : UserInput
            /**
             * userId is the co-host to remove after the user confirms the dialog. index is carried
             * but not read by the handler.
             */
            data class RemoveCoHost(val index: Int, val userId: String) : UserInput

            data class FeaturedListingSlideShowClicked(val isChecked: Boolean) : UserInput
        }

        /**
         * Results of background work. handleSystemInput copies each one into a new UiState.
         */
        sealed interface SystemInput : Input {
            data class UpcomingShowsLoaded(val shows: List<ShowDetails>?) : SystemInput
            data class ShowBookmarkUpdated(val shows: List<ShowDetails>?) : SystemInput
            /**
             * isLoading replaces the state's loading flag. It defaults to false, so a plain host
             * update also ends loading.
             */
            data class ShowHostsUpdated(
                val hosts: List<HostInfoModel>,
                val isLoading: Boolean = false
            ) : SystemInput

            data class ShowSettingsUpdated(val settings: ShowSettings) : SystemInput
        }
    }

    companion object {
        /**
         * Key under which every reduced UiState is stored in the SavedStateHandle, so the last
         * state survives process recreation.
         */
        private const val STATE = "ShowInfoViewModelState"
    }

    /**
     * Seed of the scan. AddVideoClicked also reads it, so the add-or-edit video choice follows the
     * starting state and not later updates.
     */
    private val initState: UiState
    /**
     * Shared by both settings toggles, so a new toggle of either kind cancels a settings update
     * that has not finished.
     */
    private var updateShowSettingsJob: Job? = null
    /**
     * Buffers up to ten pending inputs. trySend never suspends, so when the buffer is full the
     * input is not delivered.
     */
    private val _inputs = Channel<Input>(10)
    /**
     * Emits only after the first UiState has been mapped, because the null seed of stateIn is
     * filtered out.
     */
    val uiData: Flow<UiData>
    fun userInput(userInput: Input.UserInput) {
        _inputs.trySend(userInput)
    }

    internal fun systemInput(systemInput: Input.SystemInput) {
        _inputs.trySend(systemInput)
    }

    init {
        // page_info is required. Construction fails with this message when it is absent from the
        // handle.
        val pageInfo = requireNotNull<ShowInfoBottomSheet.PageInfo>(savedStateHandle["page_info"]) {
            "Value for \"page_info\" not present!!"
        }
        val savedState: UiState? = savedStateHandle[STATE]
        // A saved state takes priority. Otherwise loading starts as true and the hosts and
        // settings come from the page info.
        initState = savedState ?: UiState(
                pageInfo,
                pageInfo.hasPromoVideo,
                true,
                null,
                pageInfo.hasPoll,
                pageInfo.hosts,
                pageInfo.showSettings
        )

        // Runs on every creation, including when the state was restored from the handle.
        viewModelScope.launch {
            loadPageHosts(pageInfo)
        }

        // scan emits initState first and then one state per input, in channel order. Each state is
        // written to the handle before it is mapped.
        val uiState = _inputs.receiveAsFlow()
                .scan(initState) { state, input ->
                    when (input) {
                        is Input.UserInput -> handleUserInput(input, state)
                        is Input.SystemInput -> handleSystemInput(input, state)
                    }
                }
                .onEach { savedStateHandle[STATE] = it }

        // Mapping runs on the given dispatcher. Eagerly starts collection now, so inputs are
        // reduced even before the screen collects.
        uiData = ShowInfoViewModelMapFlow(uiState, this)
                .flowOn(dispatcher)
                .stateIn(viewModelScope, SharingStarted.Eagerly, null)
                .filterNotNull()
    }

    /**
     * One-off events for the screen, sent with offerUiEvent and not kept in UiState.
     */
    sealed interface ShowInfoUiEvent : UiEvent {
        data class PassBackResult(val showInfoResult: ShowInfoResult) : ShowInfoUiEvent
        class PushPromptDialog(val trackingInfo: TrackingInfo.AllShows) : ShowInfoUiEvent
        /**
         * Describes a two-button dialog. listener receives the clicked button id and runs the
         * follow-up work.
         */
        class ShowConfirmationMessage(
            val screenObject: Event.EventDetails,
            val title: Format?,
            val message: Format?,
            val positiveAction: Format?,
            val negativeAction: Format?,
            val listener: (DialogInterface, Int) -> Unit
        ) : ShowInfoUiEvent
    }

    /**
     * Logs a dialog button click against the dialog's screen object. positive and negative are the
     * element names used for the two buttons.
     */
    private fun trackDialogClick(
        screenObject: Event.EventDetails,
        which: Int,
        positive: String = "yes",
        negative: String = "no"
    ) {
        // Only the positive and negative buttons are mapped. Any other button id throws with the
        // id in the message.
        val actionObject = when (which) {
            BUTTON_POSITIVE -> getActionObject("button", positive)
            BUTTON_NEGATIVE -> getActionObject("button", negative)
            else -> error("Unknown click: $which")
        }

        val eventInfo = TrackingData(
            action = "click",
            directObject = actionObject,
            properties = null,
            screen = screenObject
        )

        offerUiEvent(eventInfo)
    }

    /**
     * Sends a click tracking event as a UI event. Unlike dialog clicks, it has no screen object.
     */
    internal fun trackClick(
            elementType: String,
            elementName: String,
            properties: EventProperties<String, Any>? = null
    ) {
        val actionObject = getActionObject(elementType, elementName)

        val eventInfo = TrackingData(
                action = "click",
                directObject = actionObject,
                properties = properties
        )

        offerUiEvent(eventInfo)
    }


    /**
     * Pure reducer: builds a new state from the current one and the system input, with no side
     * effects.
     */
    private fun handleSystemInput(input: Input.SystemInput, state: UiState): UiState {
        return when (input) {
            is Input.SystemInput.UpcomingShowsLoaded -> {
                // Either a loaded list or null, which is the failure value, ends the loading flag.
                state.copy(
                        isLoading = false,
                        scheduledShows = input.shows
                )
            }
            is Input.SystemInput.ShowBookmarkUpdated -> {
                // Replaces the list without touching isLoading, so a bookmark change does not
                // affect the loading spinner.
                state.copy(scheduledShows = input.shows)
            }
            is Input.SystemInput.ShowHostsUpdated -> {
                state.copy(
                        isLoading = input.isLoading,
                        hosts = input.hosts
                )
            }
            is Input.SystemInput.ShowSettingsUpdated -> {
                state.copy(settings = input.settings)
            }
        }
    }

    /**
     * Follows or unfollows the host at index, based on that host's own isFollowing. The new list
     * goes back through the channel as ShowHostsUpdated, and the host list is the one captured
     * when the tap was reduced.
     */
    private fun updateHostFollowingStatus(
            hostsList: List<HostInfoModel>,
            index: Int
    ) {
        viewModelScope.launch {
            try {
                // The loading event goes out before the network call. The loading-off event and
                // the message are sent only after the call returns.
                offerUiEvent(UiEvent.Loading())
                val updatedList = hostsList.toMutableList()
                val host = updatedList[index]
                val message = when {
                    host.isFollowing -> {
                        userRepository.unFollowUser(host.id, sessionStore.loggedInUser().id)
                        StringResOnly(R.string.unfollowed)
                    }
                    else -> {
                        // Only a follow publishes to the app event bus. An unfollow publishes
                        // nothing.
                        userRepository.followUser(host.id, sessionStore.loggedInUser().id)
                        appEventBus.publish(
                            AppEvent.ShowsEvent.LiveShowUserFollow(
                                FollowedUser(
                                    username = host.username,
                                    userId = host.id,
                                    profileImage = host.imageUrl
                                )
                            )
                        )
                        StringResOnly(R.string.followed)
                    }
                }
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(UiEvent.AutoHideMessage(message))
                // Flips only the tapped host on a copy of the list. Example: hosts [A following, B
                // not following] and index 1 give [A following, B following].
                updatedList[index] = host.copy(isFollowing = !host.isFollowing)
                systemInput(Input.SystemInput.ShowHostsUpdated(updatedList))
            } catch (throwable: Throwable) {
                // Follow/unfollow failures turn loading off and are shown as an error
                offerUiEvent(UiEvent.Loading(false))
                if (throwable is Exception) {
                    offerUiEvent(UiEvent.Error(throwable.toDravadorException().toUiErrorData()))
                }
            }
        }
    }

    /**
     * Turns clicks from the shared show list into this screen's inputs. Interaction types other
     * than bookmark and show selection are ignored.
     */
    fun handleInteraction(interaction: AllLivestreamsClickInteraction) {
        if (interaction is AllLivestreamsClickInteraction.BookmarkSelected) {
            userInput(
                Input.UserInput.ShowBookmarkClicked(
                    showId = interaction.showId,
                    position = interaction.position,
                    isBookmarked = interaction.isBookmarked
                )
            )
        } else if (interaction is AllLivestreamsClickInteraction.LivestreamSelected) {
            userInput(
                Input.UserInput.ShowClicked(
                    showId = interaction.showId,
                    showCreatorId = interaction.creatorId,
                    showStatus = interaction.status,
                    position = interaction.position
                )
            )
        }
    }

    /**
     * Always returns the state it was given. Every branch works only through side effects, and any
     * state change comes back later as a system input.
     */
    private fun handleUserInput(userInput: Input.UserInput, state: UiState): UiState {
        when (userInput) {
            Input.UserInput.AddToCalendarClicked -> {
                trackClick(
                    elementType = "button",
                    elementName = "add_to_calendar",
                )
                // Like every branch that reads state.hosts.first(), this needs at least one host.
                // An empty list throws NoSuchElementException.
                ShowInfoResult(
                    action = ShowInfoAction.AddToCalendar,
                    isFollowing = state.hosts.first().isFollowing
                ).also {
                    offerUiEvent(ShowInfoUiEvent.PassBackResult(it))
                }
            }
            Input.UserInput.AddVideoClicked -> {
                // Reads initState, so a video added after the sheet opened still tracks as
                // add_video.
                val elementName = if (initState.hasPromoVideo) "edit_video" else "add_video"
                trackClick(
                    elementType = "button",
                    elementName = elementName,
                )
                ShowInfoResult(
                    action = ShowInfoAction.AddVideo,
                    isFollowing = state.hosts.first().isFollowing
                ).also {
                    offerUiEvent(ShowInfoUiEvent.PassBackResult(it))
                }
            }
            is Input.UserInput.AcceptSharedListingsClicked -> {
                // Settings work runs as a cancellable job.
                togglePostSubmissions(state, userInput.isChecked)
            }
            Input.UserInput.EditShowClicked -> {
                trackClick(
                    elementType = "button",
                    elementName = "edit_show",
                )
                ShowInfoResult(
                    action = ShowInfoAction.EditShow,
                    isFollowing = state.hosts.first().isFollowing
                ).also {
                    offerUiEvent(ShowInfoUiEvent.PassBackResult(it))
                }
            }
            is Input.UserInput.FollowFollowingClicked -> {
                // elementName reflects the tapped row's flag, while the follow call uses the host
                // in state.
                trackClick(
                    elementType = "button",
                    elementName = if (userInput.isFollowing) "unfollow" else "follow",
                    properties = eventPropertiesOf("unit_position" to userInput.index)
                )

                // The host list is captured now. Several taps before the update arrives all start
                // from the same list.
                updateHostFollowingStatus(state.hosts, userInput.index)
            }
            Input.UserInput.ReportShowClicked -> {
                trackClick(
                    elementType = "button",
                    elementName = "report",
                )
                ShowInfoResult(
                    action = ShowInfoAction.ReportShow,
                    isFollowing = state.hosts.first().isFollowing
                ).also {
                    offerUiEvent(ShowInfoUiEvent.PassBackResult(it))
                }
            }
            is Input.UserInput.HostClicked -> {
                trackClick(
                    elementType = userInput.elementType,
                    elementName = "closet",
                )
                // Closet loading runs in its own coroutine with the state as of this tap.
                viewModelScope.launch {
                    handleHostClick(state, userInput)
                }
            }
            Input.UserInput.BackPressed -> {
                ShowInfoResult(
                    action = ShowInfoAction.NoAction,
                    isFollowing = state.hosts.first().isFollowing
                ).also {
                    offerUiEvent(ShowInfoUiEvent.PassBackResult(it))
                }
            }
            is Input.UserInput.ShowTagClicked -> {
                // Tag handling is launched with a snapshot of the current state.
                viewModelScope.launch {
                    handleShowTagClick(state, userInput)
                }
            }
            is Input.UserInput.ShowBookmarkClicked -> {
                // scheduledShows must already be loaded. A null list throws before any coroutine
                // starts.
                onBookmarkClicked(
                    state = state,
                    showId = userInput.showId,
                    position = userInput.position,
                    isBookmarked = userInput.isBookmarked
                )
            }
            is Input.UserInput.ShowClicked -> {
                trackClick(
                    elementType = "list_item",
                    elementName = "show",
                    properties = eventPropertiesOf(
                        "show_id" to userInput.showId,
                        "unit_position" to userInput.position
                    )
                )
                // isCreatorFollowing uses the first host, which getHosts places first as the show
                // creator.
                ShowInfoResult(
                        action = ShowInfoAction.Show(
                                showId = userInput.showId,
                                showCreatorId = userInput.showCreatorId,
                                showStatus = userInput.showStatus
                        ),
                        isFollowing = state.hosts.first().isFollowing
                ).also {
                    offerUiEvent(ShowInfoUiEvent.PassBackResult(it))
                }
            }
            Input.UserInput.TermsOfServiceClicked -> {
                trackClick(
                        elementType = "button",
                        elementName = "t&c",
                )
                ShowInfoResult(
                        action = ShowInfoAction.TermsOfService,
                        isFollowing = state.hosts.first().isFollowing
                ).also {
                    offerUiEvent(ShowInfoUiEvent.PassBackResult(it))
                }
            }
            Input.UserInput.PollClicked -> {
                // hasPoll chooses between viewing and creating, and the tracked element name and
                // the action always match.
                val action = if (state.hasPoll) {
                    trackClick(
                        elementType = "button",
                        elementName = "view_poll",
                    )
                    ShowInfoAction.ViewPoll
                } else {
                    trackClick(
                        elementType = "button",
                        elementName = "create_poll",
                    )
                    ShowInfoAction.CreatePoll
                }
                ShowInfoResult(
                        action = action,
                        isFollowing = state.hosts.first().isFollowing
                ).also {
                    offerUiEvent(ShowInfoUiEvent.PassBackResult(it))
                }
            }
            is Input.UserInput.RemoveCoHost -> {
                trackClick(
                    elementType = "button",
                    elementName = "remove_co_host",
                    properties = eventPropertiesOf("user_id" to userInput.userId)
                )
                // The same screen object is used when the dialog is shown and when its buttons are
                // tracked.
                val screenObject = Event.getScreenObject("popup", "confirm_remove_co_host")

                val title = StringResOnly(R.string.remove_co_host_confirmation)
                val message = StringResOnly(R.string.remove_co_host_message)
                val positiveAction = StringResOnly(R.string.yes)
                val negativeAction = StringResOnly(R.string.no)
                // Every click is tracked first. Only the positive button starts the removal, with
                // the hosts and show id from the state at the time of the tap.
                val listener: (DialogInterface, Int) -> Unit = { _, which ->
                    trackDialogClick(
                        screenObject,
                        which
                    )
                    when (which) {
                        BUTTON_POSITIVE -> removeCoHost(state.hosts, state.pageInfo.showId, userInput.userId)
                    }
                }

                // The dialog result is handled entirely by the listener, and this branch keeps the
                // state unchanged.
                offerUiEvent(
                    ShowInfoUiEvent.ShowConfirmationMessage(
                        screenObject = screenObject,
                        title = title,
                        message = message,
                        positiveAction = positiveAction,
                        negativeAction = negativeAction,
                        listener = listener
                    )
                )
            }
            is Input.UserInput.FeaturedListingSlideShowClicked -> {
                toggleFeaturedListingSlideShow(state, userInput.isChecked)
            }
        }
        return state
    }

    /**
     * Tracks the new value, then replaces any running settings job so only the latest toggle's
     * update continues.
     */
    private fun togglePostSubmissions(state: UiState, isChecked: Boolean) {
        trackClick(
                elementType = "button",
                elementName = if (isChecked) "enable_accept_shared_listing" else "disable_accept_shared_listing",
        )
        // Cancelling before reassigning keeps at most one settings update running.
        updateShowSettingsJob?.cancel()
        updateShowSettingsJob = viewModelScope.launch {
            applyPostSubmissions(
                state = state,
                isChecked = isChecked
            )
        }
    }

    /**
     * Same cancel-then-launch pattern as togglePostSubmissions, and both share
     * updateShowSettingsJob.
     */
    private fun toggleFeaturedListingSlideShow(
        state: UiState,
        isChecked: Boolean
    ) {
        trackClick(
            elementType = "button",
            elementName = if (isChecked) {
                "enable_featured_listing_slide_show"
            } else {
                "disable_featured_listing_slide_show"
            }
        )

        updateShowSettingsJob?.cancel()
        updateShowSettingsJob = viewModelScope.launch {
            applyFeaturedListingSlideShow(
                state = state,
                isChecked = isChecked
            )
        }
    }

    /**
     * Hands the bookmark change to toggleBookmark with the list as it was when tapped.
     */
    private fun onBookmarkClicked(
        state: UiState,
        showId: String,
        position: Int,
        isBookmarked: Boolean,
    ) {
        requireNotNull(state.scheduledShows).also { scheduledShows ->
            viewModelScope.launch {
                toggleBookmark(
                    showId = showId,
                    position = position,
                    isBookmarked = isBookmarked,
                    scheduledShows = scheduledShows
                )
            }
        }
    }

    /**
     * Loads the show's hosts, moves the creator to position zero and sends the list as a system
     * input. Any failure, including a creator missing from the list, falls back to the cached
     * hosts. fetchUpcomingShows becomes the loading flag, so loading stays on while upcoming shows
     * are still expected.
     */
    internal suspend fun getHosts(
            showId: String,
            cachedHosts: List<HostInfoModel>,
            creatorId: String?,
            fetchUpcomingShows: Boolean
    ) {
        try {
            val hosts = liveStreamRepository.getHosts(showId)
                    .data
                    .mapIndexed { index, hostData -> hostData.toInfoModel(index) }
                    .toMutableList()
            // Throws when no host matches creatorId, including a null creatorId, which sends the
            // catch block to the cached list.
            val currentHost = requireNotNull(hosts.firstOrNull { it.id == creatorId })
            // The show creator always goes first; the host that was there takes the creator's old slot
            if (currentHost.index != 0) {
                // Swap example: loaded [A0, B1, C2] with creator C gives hostAtZero A2, then [C0,
                // B1, A2]. This relies on each index being the list position that mapIndexed
                // passed in.
                val hostAtZero = hosts[0].copy(index = currentHost.index)
                hosts[0] = currentHost.copy(index = 0)
                hosts[hostAtZero.index] = hostAtZero
            }
            systemInput(
                    Input.SystemInput.ShowHostsUpdated(
                            hosts = hosts,
                            isLoading = fetchUpcomingShows
                    )
            )
        } catch (exception: Exception) {
            // Keeps the loading flag tied to fetchUpcomingShows on failure too, so both paths end
            // in the same loading state.
            systemInput(Input.SystemInput.ShowHostsUpdated(cachedHosts, fetchUpcomingShows))
        }
    }

    /**
     * Removes a co-host on the server and then drops that user from the hosts list. Errors go to
     * the screen as an error event after loading is turned off.
     */
    fun removeCoHost(
        hosts: List<HostInfoModel>,
        showId: String,
        coHostUserId: String
    ) {
        viewModelScope.launch {
            try {
                offerUiEvent(UiEvent.Loading())
                // Requires at least two hosts. With only one, the IllegalStateException lands in
                // the catch block and shows as an error.
                check(hosts.size > 1)
                liveStreamRepository.removeCoHost(showId, coHostUserId)
                // Filters by user id, so every entry with that id is removed, and the server call
                // must succeed first.
                systemInput(Input.SystemInput.ShowHostsUpdated(hosts.filter { it.id != coHostUserId }))
                offerUiEvent(UiEvent.Loading(false))
            } catch (exception: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(UiEvent.Error(exception.toDravadorException().toUiErrorData()))
            }
        }
    }

    /**
     * Loads up to two scheduled shows of the host other than the current one. On any exception it
     * sends null, which ends loading with no list.
     */
    internal suspend fun getUpcomingShows(
        showHost: HostInfoModel,
        currentShowId: String
    ) {
        try {
            // Asks for three so that two remain after the current show is dropped. Example: [S1,
            // current, S2] gives [S1, S2], and [S1, S2, S3] gives [S1, S2].
            val payload = ShowRequestPayloadJson(
                filters = StatusFilterJson(
                    status = listOf(ShowStatusJson.SCHEDULED)
                ),
                count = 3
            )
            liveStreamRepository.getUserShows(showHost.id, payload)
                    .shows
                    .filter { it.id != currentShowId }
                    .take(2)
                    .also {
                        systemInput(Input.SystemInput.UpcomingShowsLoaded(it))
                    }
        } catch (exception: Exception) {
            systemInput(Input.SystemInput.UpcomingShowsLoaded(null))
        }
    }


    /**
     * The fragment's arguments are passed as default arguments, so the page_info value read in
     * init comes from them when nothing is saved yet.
     */
    class Factory(private val fragment: ShowInfoBottomSheet) : AbstractSavedStateViewModelFactory(fragment, fragment.requireArguments()) {
        override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
        ): T {
            // Dependencies come from the fragment's component, and the dispatcher keeps its
            // default.
            val fragmentComponent = fragment.fragmentComponent
            @Suppress("UNCHECKED_CAST")
            return ShowInfoViewModel(
                    sessionStore = fragmentComponent.sessionStore,
                    userRepository = fragmentComponent.userRepository(),
                    notificationPermissionUtils = fragmentComponent.notificationPermissionUtils,
                    appEventBus = fragmentComponent.appEventBus,
                    liveStreamRepository = fragmentComponent.liveStreamRepository,
                    savedStateHandle = handle,
            ) as T
        }
    }

    /**
     * Actions passed back to the fragment inside ShowInfoResult. Singleton actions write one int
     * and read it back so the parcel position stays balanced; data actions write their fields as
     * strings.
     */
    interface ShowInfoAction : Parcelable {
        object AddToCalendar : ShowInfoAction {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AddToCalendar> {
                override fun createFromParcel(parcel: Parcel): AddToCalendar {
                    // Reads the marker int written by writeToParcel so that later reads start at
                    // the right position.
                    parcel.readInt()
                    return AddToCalendar
                }

                override fun newArray(size: Int): Array<AddToCalendar?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        /**
         * Parcels only the tag string, and reading assumes it is not null.
         */
        data class ShowTag(val tag: String) : ShowInfoAction {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ShowTag> {
                    override fun createFromParcel(parcel: Parcel) =
                            ShowTag(parcel.readString()!!)

                    override fun newArray(size: Int): Array<ShowTag?> = arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(tag)
            }
        }

        /**
         * Parcels only the user id, and reading requires it to be present.
         */
        data class LoadHostCloset(val userId: String) : ShowInfoAction {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<LoadHostCloset> {
                    override fun createFromParcel(parcel: Parcel) =
                            LoadHostCloset(parcel.readString()!!)

                    override fun newArray(size: Int): Array<LoadHostCloset?> = arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(userId)
            }
        }

        object AddVideo : ShowInfoAction {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AddVideo> {
                override fun createFromParcel(parcel: Parcel): AddVideo {
                    // Consumes the marker int written by writeToParcel.
                    parcel.readInt()
                    return AddVideo
                }

                override fun newArray(size: Int): Array<AddVideo?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        object EditShow : ShowInfoAction {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EditShow> {
                override fun createFromParcel(parcel: Parcel): EditShow {
                    // Consumes the marker int written by writeToParcel.
                    parcel.readInt()
                    return EditShow
                }

                override fun newArray(size: Int): Array<EditShow?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        object ReportShow : ShowInfoAction {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ReportShow> {
                override fun createFromParcel(parcel: Parcel): ReportShow {
                    // Consumes the marker int written by writeToParcel.
                    parcel.readInt()
                    return ReportShow
                }

                override fun newArray(size: Int): Array<ReportShow?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        object CreatePoll : ShowInfoAction {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CreatePoll> {
                override fun createFromParcel(parcel: Parcel): CreatePoll {
                    // Consumes the marker int written by writeToParcel.
                    parcel.readInt()
                    return CreatePoll
                }

                override fun newArray(size: Int): Array<CreatePoll?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        object ViewPoll : ShowInfoAction {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ViewPoll> {
                override fun createFromParcel(parcel: Parcel): ViewPoll {
                    // Consumes the marker int written by writeToParcel.
                    parcel.readInt()
                    return ViewPoll
                }

                override fun newArray(size: Int): Array<ViewPoll?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        object TermsOfService : ShowInfoAction {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TermsOfService> {
                override fun createFromParcel(parcel: Parcel): TermsOfService {
                    // Consumes the marker int written by writeToParcel.
                    parcel.readInt()
                    return TermsOfService
                }

                override fun newArray(size: Int): Array<TermsOfService?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        object NoAction : ShowInfoAction {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NoAction> {
                override fun createFromParcel(parcel: Parcel): NoAction {
                    // Consumes the marker int written by writeToParcel.
                    parcel.readInt()
                    return NoAction
                }

                override fun newArray(size: Int): Array<NoAction?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        data class Show(
                val showId: String,
                val showCreatorId: String,
                val showStatus: ShowStatus
        ) : ShowInfoAction {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Show> {
                    // Reads fields in the order writeToParcel writes them. A status name that
                    // matches no ShowStatus constant throws in valueOf.
                    override fun createFromParcel(parcel: Parcel) = Show(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            ShowStatus.valueOf(parcel.readString()!!)
                    )

                    override fun newArray(size: Int): Array<Show?> = arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(showId)
                parcel.writeString(showCreatorId)
                // The status is stored by enum name, so renaming a ShowStatus constant breaks
                // reading of existing parcels.
                parcel.writeString(showStatus.name)
            }
        }
    }

    /**
     * Values the screen renders, built from UiState by mapUiData.
     */
    data class UiData(
            val title: Format,
            val showEditShow: Boolean,
            val showAddToCalendar: Boolean,
            val showAcceptSharedListings: Boolean,
            val showReportButton: Boolean,
            val showLoading: Boolean,
            val addVideoText: Format?,
            val showTags: List<String>?,
            val isShowTagClickable: Boolean,
            val upcomingShows: List<LivestreamUiModel>?,
            val pollText: Format?,
            val hosts: List<HostUiModel>,
            val showSlideShowSwitch: Boolean,
            val isAcceptSharedListingsChecked: Boolean,
            val isGuestListingSlideShowEnabled: Boolean
    )

    /**
     * Reducer state that is stored in the SavedStateHandle after every input. scheduledShows is
     * null until upcoming shows load, and it is also null after a failed load.
     */
    data class UiState(
            val pageInfo: ShowInfoBottomSheet.PageInfo,
            val hasPromoVideo: Boolean,
            val isLoading: Boolean,
            val scheduledShows: List<ShowDetails>?,
            val hasPoll: Boolean,
            val hosts: List<HostInfoModel>,
            val settings: ShowSettings
    ): Parcelable {

        /**
         * The write order here must match createFromParcel exactly, because fields are read back
         * by position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            pageInfo.writeToParcel(parcel, flags)
            parcel.writeInt(if (hasPromoVideo) 1 else 0)
            parcel.writeInt(if (isLoading) 1 else 0)
            // A null list is one 0. A list is 1, then its size, then each item. Example: two shows
            // write 1, 2, show, show.
            if (scheduledShows == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(scheduledShows.size)
                scheduledShows.forEach { parcel.writeParcelable(it, flags) }
            }
            parcel.writeInt(if (hasPoll) 1 else 0)
            // Hosts are written as a count followed by each host's own fields, with no null
            // marker, so the list is never null.
            parcel.writeInt(hosts.size)
            hosts.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeParcelable(settings, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UiState> {
            override fun createFromParcel(parcel: Parcel): UiState {
                // Each argument reads its field in the same position writeToParcel used, and
                // Kotlin evaluates named arguments in the order written here.
                return UiState(
                        pageInfo = parcelableCreator<ShowInfoBottomSheet.PageInfo>().createFromParcel(parcel),
                        hasPromoVideo = parcel.readInt() != 0,
                        isLoading = parcel.readInt() != 0,
                        scheduledShows = if (parcel.readInt() == 0) null else {
                            // Rebuilds the list only when the flag is nonzero, reading the count
                            // and then that many ShowDetails.
                            mutableListOf<ShowDetails>().apply {
                                repeat(parcel.readInt()) {
                                    add(parcel.readParcelable(UiState::class.java.classLoader)!!)
                                }
                            }
                        },
                        hasPoll = parcel.readInt() != 0,
                        hosts = mutableListOf<HostInfoModel>().apply {
                            // Reads the host count, then reads each host with HostInfoModel's own
                            // creator.
                            repeat(parcel.readInt()) {
                                add(parcelableCreator<HostInfoModel>().createFromParcel(parcel))
                            }
                        },
                        settings = parcel.readParcelable(UiState::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<UiState?> {
                return arrayOfNulls(size)
            }
        }
    }

}
