/*
 * Runs a pager of live shows that is either a single fixed page or an endless swipeable list.
 * initialize runs from init and again from retry. It picks the mode, sets the page count and a
 * UiState, and then asks the UI to refresh and jump to page 0. As the pager asks for positions,
 * getShowId moves IDs from serverPool into localCache through appendNext. getMoreShows and a
 * five-minute timer replace the pool with fresh pages from the browsing endpoint. swipeToNextShow
 * puts a suggested show into both lists, or into the saved-state show ID when swiping is off, and
 * keeps its joining data until it is read once.
 */
package com.dravador.ui.fragments.livestream.container

import android.os.CountDownTimer
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.ErrorType
import com.dravador.core.error.DravadorException
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.error.isNetworkDomainError
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.livestream.chat.ReferringUser
import com.dravador.models.livestream.chat.UserJoinedData
import com.dravador.network.payload.livestream.BrowsingShowRequestPayloadJson
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import java.util.LinkedList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The constructor's showId stays fixed at the show the container was opened with, while the
 * handle's KEY_SHOW_ID can be replaced by changeNextShow. Tagged-post lookups compare against the
 * fixed value.
 */
class LiveShowContainerViewModel constructor(
    private val showId: String,
    private val handle: SavedStateHandle,
    private val liveStreamRepository: LiveStreamRepository,
    private val sessionStore: SessionStore

) : BaseViewModel() {

    companion object {
        const val VIEWER_AUDIO_STATE = "viewer_audio_state"
        const val HOST_MIC_STATE = "host_mic_state"
        const val CONTAINER_MODE = "container_mode"
        /**
         * 5 * 60 * 1000 = 300000 ms, five minutes between pool refreshes.
         */
        private const val POOL_TTL_TIME_IN_MILLI_SECONDS = 5 * 60 * 1000L
        /**
         * Cap on localCache size; getShowId drops the oldest ID once the cache reaches it before
         * appending another.
         */
        const val DEFAULT_CACHE_SIZE = 100
    }


    /**
     * Reads the show currently displayed from saved state and throws if the key is absent; in
     * non-scrollable mode changeNextShow overwrites this key.
     */
    private fun getCurrentShowId(): String {
        return handle["KEY_SHOW_ID"]
            ?: throw IllegalArgumentException("Value for \"KEY_SHOW_ID\" not present!!")
    }

    /**
     * Kept in saved state, and read as NOT_SCROLLABLE when unset, so initialize only takes the
     * browsing path when SCROLLABLE was already stored.
     */
    var currentMode: LiveShowContainerMode
        get() = handle[CONTAINER_MODE] ?: LiveShowContainerMode.NOT_SCROLLABLE
        set(value) = handle.set(CONTAINER_MODE, value)

    /**
     * Set by onSwipe only after tracking, so while the event is built it still holds the previous
     * page and separates prev from next.
     */
    var currentPosition = 0

    /**
     * Paging cursor for the browsing endpoint; null means no further page, which makes
     * getMoreShows return at once.
     */
    private var nextMaxId: String? = null

    private val taggedPostId = handle.get<String?>("TAGGED_POST_ID")

    private val openTaggedPosts = handle.get<Boolean?>("OPEN_TAGGED_POSTS")

    private val _uiDetails = MutableStateFlow(
        UiState(
            isContainerVisible = false,
            isErrorScreenVisible = false
        )
    )
    val uiDetail: StateFlow<UiState> = _uiDetails.asStateFlow()

    /**
     * Show IDs in pager order, where index equals adapter position until the oldest entries start
     * being dropped at DEFAULT_CACHE_SIZE.
     */
    private val localCache = LinkedList<String>()

    /**
     * Pool of showIDs from the server
     */
    private var serverPool = emptyList<String>()

    /**
     * Pointer to current position in serverPool
     */
    private var serverPoolCurrentPos = 0

    /**
     * variable to store showId clicked from suggestions
     */
    var clickedShowId: String? = null

    /**
     * Cache of data received by user when he lands on a next show
     * Key - Show Id
     * Value - UserJoinedData received by user
     */
    private val showUserJoinedData = LinkedHashMap<String, UserJoinedData>()

    /**
     * Page count reported by getCount: 1 for a single show, Int.MAX_VALUE for endless scrolling.
     */
    private var showCount = 0

    private var poolTTLTimer: CountDownTimer? = null

    init {
        initialize()
    }

    /**
     * Loads the show the container was opened with. When swiping is allowed and the viewer is neither the
     * creator nor a host of the show, calls the browsing API to fill the pool of shows.
     *
     * If the pool has more than one show, or a single show different from the current one, the container
     * becomes endlessly scrollable and the TTL timer of the pool is started. Otherwise only the current show is shown.
     */
    private fun initialize() {
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading(true))
            clickedShowId = getCurrentShowId()
            // There are three cases and handling changes based on that.
            // case 1: container is not scrollable
            if (currentMode != LiveShowContainerMode.SCROLLABLE) {
                showCount = 1
                currentMode = LiveShowContainerMode.NOT_SCROLLABLE
                localCache.add(getCurrentShowId())
                _uiDetails.value = UiState(true, false)
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(LiveShowContainerUiEvent.NotifyDataSetChanged)
                offerUiEvent(LiveShowContainerUiEvent.SetCurrentPosition(0))
                return@launch
            }

            // case 2 : Show is owned by user being viewed the stream
            try {
                // Show details are fetched only to compare the creator and hosts against the
                // logged-in user.
                val container = liveStreamRepository.getShowDetails(getCurrentShowId(), false)
                // if the viewer of stream is host/creator
                val isCreator = container.show.creator.id == sessionStore.loggedInUser().id
                // The creator check is excluded here, so a creator who is also listed as a host
                // counts only once; either role keeps the container on one page.
                val isHost = sessionStore.loggedInUser().id != container.show.creator.id &&
                    container.show.hosts.any {
                        it.id == sessionStore.loggedInUser().id
                    }
                val isShowOwnedByUser = isCreator || isHost
                if (isShowOwnedByUser) {
                    showCount = 1
                    currentMode = LiveShowContainerMode.NOT_SCROLLABLE
                    localCache.add(getCurrentShowId())
                    _uiDetails.value = UiState(true, false)
                    offerUiEvent(UiEvent.Loading(false))
                    offerUiEvent(LiveShowContainerUiEvent.NotifyDataSetChanged)
                    offerUiEvent(LiveShowContainerUiEvent.SetCurrentPosition(0))
                    return@launch
                }

                // case 3: normal flow from browsing show
                // fetch browsing shows.
                val livestreamPayload = BrowsingShowRequestPayloadJson(maxId = nextMaxId)
                val showsResponse = liveStreamRepository.getBrowsingShows(livestreamPayload)
                nextMaxId = showsResponse.meta.nextMaxId
                serverPool = showsResponse.shows.map { it.id }
                // add current show id in the cache
                localCache.add(getCurrentShowId())
                val serverBrowsingShow = serverPool.firstOrNull()
                // if the single browsing show differs from the current one, or there are more browsing shows,
                // the container becomes scrollable.
                if ((serverPool.size == 1 && serverBrowsingShow != getCurrentShowId()) || serverPool.size > 1) {
                    startPoolTTLTimer()
                    // With an effectively endless count the pager never reaches its end, and
                    // getShowId fills the cache on demand.
                    showCount = Int.MAX_VALUE
                    _uiDetails.value = UiState(true, false)
                } else {
                    currentMode = LiveShowContainerMode.NOT_SCROLLABLE
                    showCount = 1
                    _uiDetails.value = UiState(true, false)
                }
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(LiveShowContainerUiEvent.NotifyDataSetChanged)
                offerUiEvent(LiveShowContainerUiEvent.SetCurrentPosition(0))
            } catch (ex: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                // Any failure here, including from the show-details call, is converted and shown
                // through the error UiState.
                handleShowDetailsException(DravadorExceptionUtils.toDravadorException((ex)))
            }
        }
    }

    private fun handleShowDetailsException(poshException: DravadorException) {
        // A message from the server's error body takes priority over the generic strings below.
        if (poshException.exceptionDetails.errorBody?.userMessage != null) {
            val str = StringOnly(poshException.exceptionDetails.errorBody!!.userMessage!!)
            _uiDetails.value = UiState(false, true, true, str)
        } else {
            // A not-found error deletes the stored promo video of the show the container was
            // opened with.
            if (poshException.exceptionDetails.errorType == ErrorType.HTTP_NOT_FOUND) {
                viewModelScope.launch {
                    liveStreamRepository.deleteLocalPromoVideo(showId = showId)
                }
            }

            // Network-domain errors get a try-again message; every other error gets a generic show
            // error.
            val errMsg = if (DravadorExceptionUtils.toDravadorException(poshException)
                    .exceptionDetails.isNetworkDomainError()
            ) {
                R.string.oh_my_posh_try_again
            } else {
                R.string.something_went_wrong_with_the_show
            }
            val str = StringResOnly(errMsg)
            _uiDetails.value = UiState(false, true, true, str)
        }
    }

    /**
     * Forces SCROLLABLE before rerunning initialize, so the ownership and browsing checks run
     * again instead of taking the single-show path.
     */
    fun retry() {
        enableSwipe()
        initialize()
    }

    /**
     * Appends the next show from the server pool to the cache, skipping it when it repeats the last
     * cached show. Requests more shows when the pool is exhausted.
     */
    private fun appendNext() {
        // LinkedList.last throws on an empty list, hence the guard.
        val lastCachedShow = if (localCache.isNotEmpty()) {
            localCache.last
        } else {
            null
        }

        // getMoreShows only launches a coroutine, so until the new page arrives the reset index
        // replays the existing pool from its start.
        if (serverPoolCurrentPos >= serverPool.size) {
            getMoreShows()
            serverPoolCurrentPos = 0
        }

        // If the next show in pool is same as what is in last position of cache
        // move to next show in pool. If there is no next show we will not append to the cache.
        if (lastCachedShow != null && serverPoolCurrentPos < serverPool.size &&
            serverPool[serverPoolCurrentPos] == lastCachedShow
        ) {
            serverPoolCurrentPos += 1
        }

        // If the skip ran past the end of the pool, nothing is appended this time.
        if (serverPoolCurrentPos < serverPool.size) {
            localCache.addLast(serverPool[serverPoolCurrentPos++])
        }
    }

    /**
     * In SCROLLABLE mode, any position at or past the cache end trims the oldest entry when full
     * and appends one show, then returns the last entry whatever position was asked. Example: at
     * size 100, asking for 100 removes the first entry and appends one, giving size 100 again. In
     * other modes every position maps to the current show.
     */
    fun getShowId(position: Int): String {
        if (currentMode == LiveShowContainerMode.SCROLLABLE) {
            if (position >= localCache.size) {
                if (localCache.size >= DEFAULT_CACHE_SIZE) {
                    localCache.removeFirst()
                }
                appendNext()
                return localCache.last
            }
            return localCache[position]
        } else {
            return getCurrentShowId()
        }
    }

    /**
     * remove makes the data one-shot: a second call for the same show returns null.
     */
    fun getUserJoinedData(showId: String): UserJoinedData? {
        return showUserJoinedData.remove(showId)
    }

    /**
     * Start TTL timer for the pool of browsing shows
     */
    private fun startPoolTTLTimer() {
        // Ticks every second but only onFinish acts, refreshing the pool after five minutes.
        poolTTLTimer?.cancel()
        poolTTLTimer = object : CountDownTimer(POOL_TTL_TIME_IN_MILLI_SECONDS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                resetShows()
            }
        }.start()
    }


    /**
     * After the TTL timer finishes, reset the list of browsing shows
     */
    private fun resetShows() {
        // Restarts paging from the first page and resets the pool position. The timer is started
        // again only on success, so a failed refresh keeps the old pool and schedules nothing.
        viewModelScope.launch {
            try {
                val livestreamPayload = BrowsingShowRequestPayloadJson(maxId = null)
                val showsResponse = liveStreamRepository.getBrowsingShows(livestreamPayload)
                nextMaxId = showsResponse.meta.nextMaxId
                serverPool = showsResponse.shows.map { it.id }
                serverPoolCurrentPos = 0
                startPoolTTLTimer()
            } catch (ex: Exception) {
                //Suppressing all errors
            }
        }
    }

    /**
     * In scrollable mode the suggested show takes the pool slot appendNext will hand out next and
     * is inserted right after the current show in the cache. Otherwise it replaces the saved-state
     * show ID, which getShowId then returns.
     */
    private fun changeNextShow(
        nextShowId: String,
        referringUser: ReferringUser,
        currentShowId: String
    ) {
        if (currentMode == LiveShowContainerMode.SCROLLABLE) {
            showUserJoinedData[nextShowId] = UserJoinedData(currentShowId, referringUser)
            val serverPoolMutable = serverPool.toMutableList()

            // When current position of shows pool is beyond the size, means we need to add this show at end of list.
            // Otherwise we will replace current position show with this.
            if (serverPoolCurrentPos >= serverPool.size) {
                serverPoolMutable.add(nextShowId)
            } else {
                serverPoolMutable[serverPoolCurrentPos] = nextShowId
            }

            serverPool = serverPoolMutable
            // If currentShowId is not cached, indexOf gives -1, so the index is 0.
            val index = localCache.indexOf(currentShowId) + 1

            // If the current show Id does not have any cached show after it, we disregard this new show
            if (index < localCache.size) {
                localCache.add(index, nextShowId)
                offerUiEvent(LiveShowContainerUiEvent.NotifyItemChanged)
            }
        } else {
            showUserJoinedData[nextShowId] = UserJoinedData(currentShowId, referringUser)
            handle["KEY_SHOW_ID"] = nextShowId
        }
    }

    /**
     * Replaces the pool rather than extending it and resets its position; with no cursor left it
     * sends no loading events at all.
     */
    private fun getMoreShows() {
        viewModelScope.launch {
            if (nextMaxId == null) {
                return@launch
            }

            offerUiEvent(UiEvent.Loading(true))
            val livestreamPayload = BrowsingShowRequestPayloadJson(maxId = nextMaxId)
            try {
                val showsResponse = liveStreamRepository.getBrowsingShows(livestreamPayload)
                nextMaxId = showsResponse.meta.nextMaxId
                serverPool = showsResponse.shows.map { it.id }
                serverPoolCurrentPos = 0
                offerUiEvent(UiEvent.Loading(false))
            } catch (ex: Exception) {
                offerUiEvent(UiEvent.Loading(false))
            }
        }
    }

    fun getCount() = showCount

    override fun onCleared() {
        poolTTLTimer?.cancel()
        super.onCleared()
    }

    /**
     * Re-sends the stored position, e.g. after the UI has rebuilt its pager.
     */
    fun setCurrentPosition() {
        offerUiEvent(LiveShowContainerUiEvent.SetCurrentPosition(currentPosition))
    }

    fun disableSwipe() {
        currentMode = LiveShowContainerMode.NOT_SCROLLABLE
    }

    fun enableSwipe() {
        currentMode = LiveShowContainerMode.SCROLLABLE
    }

    /**
     * clicked marks a suggestion the user tapped, recorded in clickedShowId, as opposed to one
     * reached otherwise.
     */
    fun swipeToNextShow(
        suggestedShowId: String,
        referringUser: ReferringUser,
        currentShowID: String,
        clicked: Boolean
    ) {
        if (clicked) {
            clickedShowId = suggestedShowId
        }
        changeNextShow(suggestedShowId, referringUser, currentShowID)
        if (currentMode == LiveShowContainerMode.SCROLLABLE) {
            // Targets the page after the current one, where changeNextShow inserted the suggested
            // show when the cache had a following entry.
            offerUiEvent(LiveShowContainerUiEvent.SwipeToPosition(currentPosition + 1))
        } else {
            // In single-show mode the adapter is rebuilt so that it reads the new saved-state show
            // ID.
            offerUiEvent(LiveShowContainerUiEvent.RecreateAdapter)
        }
    }

    /**
     * Calling getShowId here can append a show to the cache when the position is new.
     */
    fun onSwipe(position: Int) {
        val actionEvent =
            Event.getActionObject("video", if (position < currentPosition) "prev" else "next")
        val screenObject = Event.getScreenObject("screen", "live_show")
        val properties = eventPropertiesOf(
            "unit_position" to position,
            "show_id" to getShowId(position)
        )
        offerUiEvent(TrackingData("swipe", actionEvent, properties, screenObject))
        currentPosition = position
    }

    /**
     * Only the show the container was opened with has a tagged post; for any other show this
     * returns null.
     */
    fun getTaggedPostId(showId: String) =
        if (showId == this.showId) taggedPostId else null

    fun openTaggedPosts(showId: String) =
        if (showId == this.showId) openTaggedPosts else null

    /**
     * Reads the show ID from the fragment's arguments, throwing if it is missing, and takes the
     * repository and session store from the fragment's component; the cast to T is unchecked.
     */
    class Factory constructor(
        private val fragment: PMFragment,
    ) : AbstractSavedStateViewModelFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            val showId = fragment.requireArguments().getString("KEY_SHOW_ID")
                ?: throw IllegalArgumentException("String for \"KEY_SHOW_ID\" not found.")
            val liveStreamRepository = fragment.fragmentComponent.liveStreamRepository
            val sessionStore = fragment.fragmentComponent.sessionStore
            return LiveShowContainerViewModel(
                showId,
                handle,
                liveStreamRepository,
                sessionStore
            ) as T
        }
    }

}
