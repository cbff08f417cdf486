/*
 * Drives a screen that lists Posh Shows, either the shows for one tag or all shows, depending on a
 * mode read from saved state. Construction starts the load right away, and the result is published
 * through a single feed-data state flow as a feed, an empty marker or an error. Clicks and
 * navigation go out as UI events instead. Bookmark toggling changes the clicked item in place and
 * then reports back through a callback. The refresh check compares the stored load timestamp
 * against the current time.
 */
package com.dravador.ui.fragments.livestream.feed

import android.view.View
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.controllers.GlobalDbController
import com.dravador.core.error.ErrorType
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data.models.ShowFeedItem
import com.dravador.environment.Environment
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.livestream.ShowStatus
import com.dravador.network.livestream.ShowFilterRequestConverter
import com.dravador.network.payload.livestream.ShowRequestPayloadJson
import com.dravador.repository.recentbrands.RecentBrandsRepository
import com.dravador.repository.shows.ShowRepository
import com.dravador.repository.user.UserRepository
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.feed.BaseFeedViewModel
import com.dravador.ui.fragments.feed.BaseFeedViewModel.BaseFeedData.EmptyFeedData
import com.dravador.ui.fragments.feed.BaseFeedViewModel.BaseFeedData.ErrorData
import com.dravador.ui.fragments.feed.BaseFeedViewModel.BaseFeedData.FeedData
import com.dravador.ui.fragments.feed.popups.allowpush.models.TrackingInfo
import com.dravador.ui.fragments.livestream.LivestreamUIEvents
import com.dravador.ui.fragments.livestream.LivestreamUIEvents.Launch
import com.dravador.ui.fragments.livestream.trackClick
import com.dravador.ui.fragments.livestream.trackView
import com.dravador.utils.FeatureManager
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.viewpager.indicator.NotificationPermissionUtils
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Only the first five dependencies are kept as fields. The rest are passed straight to
 * BaseFeedViewModel, which supplies offerUiEvent and the feed data types used below.
 */
class LivestreamFeedViewModel(
    handle: SavedStateHandle,
    val notificationPermissionUtils: NotificationPermissionUtils,
    val sessionStore: SessionStore,
    val livestreamRepository: LiveStreamRepository,
    private val showRepository: ShowRepository,
    private val converter: ShowFilterRequestConverter,
    featureManager: FeatureManager,
    session: PMApplicationSession,
    localExperience: String,
    recentBrandsRepository: RecentBrandsRepository,
    userRepository: UserRepository,
    globalDbController: GlobalDbController,
    environment: Environment
) : BaseFeedViewModel(featureManager, session, sessionStore, localExperience, recentBrandsRepository, userRepository, livestreamRepository, globalDbController, environment) {

    /**
     * The mode must be present in the saved state, which the factory seeds from the fragment
     * arguments. Without it, construction fails with IllegalArgumentException.
     */
    val mode: LivestreamFeedFragment.Mode = handle["KEY_MODE"] ?: throw IllegalArgumentException( "Value for \"KEY_MODE\" not present!!")

    /**
     * The tag defaults to an empty string, so the tagged request and the title fall back to an
     * empty value when no tag was passed.
     */
    private val tag = handle.getStateFlow("KEY_TAG", "")
    /**
     * The saved-state key is exposed through QUERY, so callers can put a filter payload in the
     * arguments. A fresh ShowRequestPayloadJson is used when none is supplied.
     */
    private val query = handle.getStateFlow(QUERY, ShowRequestPayloadJson())

    /**
     * Null means nothing has loaded yet. Each later load replaces the value with FeedData,
     * EmptyFeedData or ErrorData.
     */
    private val _feedData: MutableStateFlow<BaseFeedData?> = MutableStateFlow(null)
    val feedData: StateFlow<BaseFeedData?> = _feedData.asStateFlow()


    /**
     * Loading starts at construction, so the first value reaches collectors without any call from
     * the screen.
     */
    init {
        loadData()
    }

    /**
     * Can be called again to reload. Each call launches a new coroutine, and the latest emission
     * wins.
     */
    fun loadData() {
        when (mode) {
            LivestreamFeedFragment.Mode.TAG_LIVESTREAM -> {
                loadTaggedShows()
            }

            LivestreamFeedFragment.Mode.ALL_LIVESTREAM -> {
                loadAllShows()
            }
        }
    }

    /**
     * The tag and query are read inside the coroutine, so the values in saved state at that moment
     * are the ones used.
     */
    private fun loadTaggedShows() {
        offerUiEvent(UiEvent.Loading())
        viewModelScope.launch {
            try {
                val tag = tag.value
                val queryPayload = converter.fromStringToShowFilterRequestJson(query.value)
                val feed = showRepository.getTaggedLivestreams(tag, queryPayload)
                // Duplicates are removed before the emptiness check. A response made only of
                // duplicates of one item still counts as non-empty.
                feed.createHashAndRemoveDups()
                offerUiEvent(UiEvent.Loading(false))
                if (feed.data.isEmpty()) {
                    // The flag is always true on this path, which tells the empty state that it is
                    // showing a tagged feed.
                    _feedData.emit(EmptyFeedData(mode == LivestreamFeedFragment.Mode.TAG_LIVESTREAM))
                } else {
                    // The current time is stored with the feed. checkForNewFeedItems later
                    // measures its age from this value.
                    _feedData.emit(FeedData(feed, false, ZonedDateTime.now()))
                }
            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                // Coroutine cancellation is not reported as a load error. Any other exception
                // clears the loading state and emits ErrorData.
                if (e !is CancellationException) {
                    _feedData.emit(ErrorData)
                }
            }
        }
    }

    /**
     * Fetches the feed for the logged-in user's id. The empty, feed and error handling match the
     * tagged path.
     */
    private fun loadAllShows() {
        viewModelScope.launch {
            try {
                offerUiEvent(UiEvent.Loading())
                val feed = showRepository.getAllShowsFeed(sessionStore.loggedInUser().id)
                feed.createHashAndRemoveDups()
                offerUiEvent(UiEvent.Loading(false))
                if (feed.data.isEmpty()) {
                    // The flag is always false here, because this branch only runs in
                    // ALL_LIVESTREAM mode.
                    _feedData.emit(EmptyFeedData(mode == LivestreamFeedFragment.Mode.TAG_LIVESTREAM))
                } else {
                    _feedData.emit(FeedData(feed, false, ZonedDateTime.now()))
                }
            } catch (e: Exception) {
                // Unlike the tagged path, both clearing the loading state and emitting ErrorData
                // are skipped on cancellation.
                if (e !is CancellationException) {
                    offerUiEvent(UiEvent.Loading(false))
                    _feedData.emit(ErrorData)
                }
            }
        }
    }

    /**
     * The tag is shown as raw text, while the all-shows title comes from a string resource.
     */
    fun getTitle(): Format {
        return when (mode) {
            LivestreamFeedFragment.Mode.TAG_LIVESTREAM -> {
                StringOnly(tag.value)
            }
            LivestreamFeedFragment.Mode.ALL_LIVESTREAM -> {
                StringResOnly(R.string.all_posh_shows)
            }
        }
    }

    /**
     * The tracking event is sent first. The navigation event follows from inside a coroutine,
     * carrying the logged-in user's id.
     */
    fun mySavedShowsClicked() {
        offerUiEvent(trackClick("button", "my_saved_shows"))
        viewModelScope.launch {
            offerUiEvent(Launch.MySavedShows(sessionStore.loggedInUser().id))
        }
    }

    /**
     * Only emits a navigation event with the tag. The feed itself is not reloaded here.
     */
    override fun showTagClicked(tag: String) {
        offerUiEvent(Launch.ShowTag(tag))
    }

    /**
     * Sends the request for the opposite of the item's current bookmark flag. The flag is flipped
     * only after the repository call returns, so a failure leaves the item and its icon unchanged.
     */
    override fun bookmarkClicked(
        show: ShowFeedItem,
        bookmarkIcon: View,
        position: Int,
        bookmarkCallback: (Boolean, View) -> Unit
    ) {
        viewModelScope.launch {
            try {
                // Maps the show status to the tracking value used by the push prompt. Any status
                // other than scheduled or in progress yields null, which becomes an empty string
                // below.
                val status = when (show.status) {
                    ShowStatus.SCHEDULED -> {
                        "future"
                    }
                    ShowStatus.IN_PROGRESS -> {
                        "current"
                    }
                    else -> null
                }

                // Users cannot bookmark their own shows
                if (show.creator.userId == sessionStore.loggedInUser().id) {
                    // Returning here skips the repository call, the HUD, the flag flip and the
                    // callback, so the icon stays as it was.
                    return@launch
                }
                if (show.isBookmarked()) {
                    livestreamRepository.removeBookmarkedShow(
                        show.id,
                        sessionStore.loggedInUser().id
                    )
                } else {
                    // The prompt event is sent before the bookmark is saved and does not stop the
                    // save from going ahead.
                    if (!notificationPermissionUtils.areNotificationsEnabled()) {
                        offerUiEvent(Launch.PushPromptDialog( TrackingInfo.AllShows(show.id, position, status ?: "")))
                    }
                    livestreamRepository.addBookmarkedShow(
                        show.id,
                        sessionStore.loggedInUser().id
                    )
                }

                // Evaluated before the flip, so show.isBookmarked still holds the old state.
                // Unsaving always shows the HUD. Saving shows it only when notifications are
                // enabled; otherwise the push prompt above is shown instead.
                if (notificationPermissionUtils.areNotificationsEnabled() || show.isBookmarked()) {
                    offerUiEvent(
                        LivestreamUIEvents.ShowBookmarkHUD (
                            if (show.isBookmarked()) {
                                StringResOnly(R.string.show_unsaved)
                            } else {
                                StringResOnly(R.string.show_saved)
                            }
                        )
                    )
                }
                // Changes the item in place, so the list keeps the new state without a reload.
                show.setBookmarked(!show.isBookmarked())
                bookmarkCallback(show.isBookmarked(), bookmarkIcon)
                offerUiEvent(BaseFeedUiEvents.FireBookmarkClicked(position))
            }catch (e: Exception) {
                // Any failure is converted into a Dravador exception to read its error type.
                val pme = DravadorExceptionUtils.toDravadorException(e)
                // Hitting the bookmark limit is tracked as a popup view and shown with the
                // server's user message, which may be null. All other errors go through the
                // generic UI error event.
                if (pme.exceptionDetails.errorType == ErrorType.MAX_USER_BOOKMARKS_ERROR) {
                    val properties = eventPropertiesOf("show_id" to show.id, "error_key" to "limit_reached")
                    offerUiEvent(trackView("error_bookmark_show", "popup", properties))
                    offerUiEvent(LivestreamUIEvents.PopupError(pme.exceptionDetails.errorBody?.userMessage))
                } else {
                    offerUiEvent(UiEvent.Error(DravadorExceptionUtils.toUiErrorData(DravadorExceptionUtils.toDravadorException(e))))
                }
            }
        }
    }

    /**
     * Dependencies come from the fragment's component. The fragment arguments act as the default
     * saved state, which is where KEY_MODE, KEY_TAG and QUERY come from.
     */
    class LivestreamTagViewModelFactory(private val fragment: PMFragment) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            val componentProvider = fragment.fragmentComponent
            val featureManager = componentProvider.featureManager
            val notificationPermissionUtils = componentProvider.notificationPermissionUtils
            val sessionStore = componentProvider.sessionStore
            val livestreamRepository = componentProvider.liveStreamRepository
            val showRepository = componentProvider.showRepository
            val converter = componentProvider.showFilterRequestConverter
            val session = componentProvider.session
            val localExperience = fragment.localExperience
            val recentBrandsRepository = componentProvider.recentBrandsRepository
            val userRepository = componentProvider.userRepository
            val globalDbController = GlobalDbController.getGlobalDbController()
            val environment = componentProvider.environment
            // The unchecked cast assumes the requested class is LivestreamFeedViewModel.
            return LivestreamFeedViewModel(
                handle,
                notificationPermissionUtils,
                sessionStore,
                livestreamRepository,
                showRepository,
                converter,
                featureManager,
                session,
                localExperience,
                recentBrandsRepository,
                userRepository,
                globalDbController,
                environment
            ) as T
        }
    }

    /**
     * Does nothing until a non-empty feed has loaded, since null, empty and error states carry no
     * timestamp. For example, a feed stamped at time t gives no bubble at t+299 seconds and shows
     * one at t+301 seconds.
     */
    fun checkForNewFeedItems() {
        val feedData = _feedData.value
        if (feedData is FeedData) {
            // Offer a refresh once the loaded feed is older than five minutes
            if (feedData.timestamp.plusSeconds(300L).isBefore(ZonedDateTime.now())) {
                offerUiEvent(LivestreamUIEvents.ShowRefreshBubble)
            }
        }
    }

    /**
     * The tracking click is sent before the navigation event.
     */
    fun viewAllShows() {
        offerUiEvent(trackClick("button", "view_all_shows"))
        offerUiEvent(Launch.AllLivestreams)
    }

    /**
     * Passes the search term through unchanged, with no tracking event.
     */
    fun launchPoshShowsSearch(searchTerm: String) {
        offerUiEvent(Launch.LaunchPoshShowSearch (searchTerm))
    }

    /**
     * Sends the tracking click and then opens the pre-search screen, without passing a search
     * term.
     */
    fun onSearchBarClicked() {
        offerUiEvent(trackClick("button", "shows_search"))
        offerUiEvent(Launch.LaunchPoshShowPreSearch)
    }

    companion object {
        /**
         * The same key is used to read the query from saved state in this class.
         */
        const val QUERY = "query"
    }


}
