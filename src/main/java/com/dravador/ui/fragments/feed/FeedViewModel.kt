/*
 * Drives the home feed screen: it follows the session store for the signed-in user and market,
 * loads the feed from the user repository as a first page or as appended pages, and publishes the
 * result as a state flow. It keeps the story row's collection status in step with a shared status
 * checker. After a new listing is published, it decides on resume whether to show the app-rating
 * flow, a push prompt or an SMS number dialog. One-shot actions go out as FeedUiEvents through the
 * base class's event channel. userId is filled in asynchronously by the init collector, so loads
 * and searches do nothing until a signed-in session has arrived.
 */
package com.dravador.ui.fragments.feed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.controllers.GlobalDbController
import com.dravador.core.error.BaseErrorData
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.error.UiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.utils.meta_data.Market
import com.dravador.data_model.models.FeedItem
import com.dravador.data_model.models.inner_models.FeedContext
import com.dravador.data_model.models.inner_models.FeedItemStoryType
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.environment.Environment
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.listing.publish.PublishListingPresentation
import com.dravador.models.story.StoryCollectionStatus
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.repository.recentbrands.RecentBrandsRepository
import com.dravador.repository.user.UserRepository
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.resources.R
import com.dravador.search.results.ui.SearchResultsFragment
import com.dravador.stories.StoryCollectionStatusChecker
import com.dravador.triggers.PMTrigger
import com.dravador.triggers.PushPromptTrigger
import com.dravador.triggers.RateAppTrigger
import com.dravador.ui.fragments.markets.handlers.UserExperienceHandler
import com.dravador.utils.FeatureManager
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.cache.MarketListCacheHelper
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Only the dependencies declared as private val are used directly here; the rest are passed
 * straight to BaseFeedViewModel.
 */
class FeedViewModel(
    private val statusChecker: StoryCollectionStatusChecker,
    private val sessionStore: SessionStore,
    private val userExperienceHandler: UserExperienceHandler,
    private val rateAppTrigger: RateAppTrigger,
    private val pushPromptTrigger: PushPromptTrigger,
    private val notificationManager: NotificationManagerCompat,
    featureManager: FeatureManager,
    session: PMApplicationSession,
    localExperience: String,
    recentBrandsRepository: RecentBrandsRepository,
    userRepository: UserRepository,
    livestreamRepository: LiveStreamRepository,
    globalDbController: GlobalDbController,
    environment: Environment,
) : BaseFeedViewModel(
    featureManager,
    session,
    sessionStore,
    localExperience,
    recentBrandsRepository,
    userRepository,
    livestreamRepository,
    globalDbController,
    environment
) {

    /**
     * Written only by the session collector in init and null when signed out, which turns
     * loadData, handleSearchResult and handleLoginComplete into no-ops.
     */
    var userId: String? = null

    /**
     * Counts pagination loads since the last full reload, which resets it to zero.
     */
    private var pagesScrolled: Int = 0

    /**
     * Holds the current feed together with whether it came from pagination and when it was built;
     * null before the first load and after resetFeed.
     */
    private val _feedData = MutableStateFlow<BaseFeedData.FeedData?>(null)
    val feedData: StateFlow<BaseFeedData.FeedData?> = _feedData.asStateFlow()
    val poshStoryStatusLiveData: LiveData<StoryCollectionStatus> = statusChecker.statusLiveData
    /**
     * Stays -1 until the UI reports the story row's position; while it is -1, status changes still
     * update the model but send no StoryCollectionStatusChanged event.
     */
    private var storyAdapterPosition = -1

    /**
     * Set by setNewListingCreated and consumed once by handleOnResume, which clears it.
     */
    var wasListingCreated = false
    /**
     * Starts as true until a session says otherwise, and a lister never gets the push prompt in
     * showQualifyingPopup.
     */
    var isLister = true
    private var publishListingPresentation: PublishListingPresentation? = null

    init {
        // combine re-runs on each emission of either flow, so userId and isLister follow sign-in
        // changes; the experience handler is updated only when the stored global market differs
        // from its market id, and it keeps its current domain.
        sessionStore.userSettings.combine(
            sessionStore.sessionInfo
        ) { userSettings, localSession ->
            if (localSession is UserSessionInfo) {
                userId = localSession.id
                isLister = localSession.tags.isLister
                val globalMarket = userSettings.globalMarket.id
                if (userExperienceHandler.marketId != globalMarket) {
                    userExperienceHandler.update(userExperienceHandler.domainId, globalMarket)
                }
            } else {
                // Only userId is cleared on a signed-out session; isLister keeps its last value.
                userId = null
            }
        }.launchIn(viewModelScope)
    }

    fun resetFeed() {
        // With no feed held, a later pagination call does nothing, because pages are only appended
        // to an existing feed.
        _feedData.value = null
    }

    /**
     * A full load shows the loading indicator and fetches from the first page. Paging adds the
     * next page only when the current feed has a nextPageMaxValue; if that is null, scrolling
     * further loads nothing and sends no event.
     */
    fun loadData(pagination: Boolean) {
        if (userId != null) {
            if (!pagination) {
                if (pagesScrolled > 0) {
                    pagesScrolled = 0
                }
                offerUiEvent(
                    UiEvent.Loading()
                )
                loadFeed(userId!!, false)
            } else {
                val currentFeed = _feedData.value?.feed
                if (currentFeed != null && currentFeed.nextPageMaxValue != null) {
                    pagesScrolled++
                    loadFeed(userId!!, true, currentFeed.nextPageMaxValue)
                }
            }
        }
    }

    fun setStatus(updateStatus: StoryCollectionStatus) {
        statusChecker.setStatus(updateStatus)
    }

    fun setStoryAdapterPosition(position: Int) {
        storyAdapterPosition = position
    }

    /**
     * The presentation is only stored here; handleOnResume acts on it later, once the feed is on
     * screen again.
     */
    fun setNewListingCreated(
        wasListingCreated: Boolean,
        publishListingPresentation: PublishListingPresentation?
    ) {
        this.wasListingCreated = wasListingCreated
        this.publishListingPresentation = publishListingPresentation
    }

    fun handleOnResume() {
        if (wasListingCreated) {
            handleNewListingCreated(publishListingPresentation)
        }
    }

    /**
     * Forwards to the base overload with SearchResultsFragment as the destination; the call is
     * dropped while signed out.
     */
    fun handleSearchResult(bundle: Bundle, appliedFilter: SearchFilterModel?) {
        if (userId != null) {
            handleSearchResult(
                userId!!,
                bundle,
                appliedFilter,
                SearchResultsFragment::class.java
            )
        }
    }

    fun handleStoryStatus(authorIds: List<String>) {
        val storyFeedItem = getStoryFeedItem()

        // Marks the story collections of the given owners as seen in their FeedContext;
        // the current user's own collection status goes through the status checker instead
        if (storyFeedItem?.storyType?.isStoryOfType(FeedItemStoryType.StoryType.POSH_STORIES_MIFU) == true) {
            storyFeedItem.contentArray.toList().filterIsInstance<UserReference>().forEach {
                val feedContext = it.feedContext
                val userId = it.userId
                if (authorIds.contains(userId) && feedContext != null) {
                    // The current user's own entry goes through the status checker, so
                    // poshStoryStatusLiveData observers hear of it; other authors' contexts are
                    // changed in place with no event.
                    if (userId == this.userId) {
                        setStatus(StoryCollectionStatus.SEEN)
                    } else {
                        feedContext.storyCollectionStatus = StoryCollectionStatus.SEEN
                    }
                }
            }
        }
    }

    /**
     * Writes the status into the current user's own story entry. If there is no story row or no
     * own entry, nothing changes and no event is sent.
     */
    fun handleStoryCollectionStatus(storyCollectionStatus: StoryCollectionStatus) {
        getMyStoryFeedContext()?.let {
            it.storyCollectionStatus = storyCollectionStatus
            if (storyAdapterPosition != -1) {
                offerUiEvent(FeedUiEvents.StoryCollectionStatusChanged(storyAdapterPosition))
            }
        }
    }

    /**
     * Sends UpdateHomeDomain first, then checks whether the selected global market supports the
     * user's home domain. If it does, the handler gets that market id; if not, the market is
     * replaced by the literal "all".
     */
    fun handleLoginComplete() {
        if (userId != null) {
            viewModelScope.launch {
                val user = sessionStore.loggedInUser()
                offerUiEvent(FeedUiEvents.UpdateHomeDomain(user.homeDomain.name))
                val settings = sessionStore.userSettings.value
                val market: Market = MarketListCacheHelper.getMarket(settings.globalMarket.id)
                if (market.isASupportedDomain(user.homeDomain.name)) {
                    userExperienceHandler.update(
                        user.homeDomain.name,
                        settings.globalMarket.id
                    )
                } else {
                    userExperienceHandler.update(user.homeDomain.name, "all")
                }
            }
        }
    }

    /**
     * Clears the flag before the popup work so a repeated resume does not run it again; the
     * presentation is passed along before the field is nulled.
     */
    private fun handleNewListingCreated(listingPresentation: PublishListingPresentation?) {
        wasListingCreated = false
        incrementTriggerCounts()
        showQualifyingPopup(listingPresentation)
        publishListingPresentation = null
    }

    /**
     * The rating view count grows only while that trigger is valid. The push prompt count grows
     * only when no rating prompt is due and notifications are off.
     */
    private fun incrementTriggerCounts() {
        viewModelScope.launch {
            if (rateAppTrigger.isValid()) {
                rateAppTrigger.incrementViewCount()
            }
            if (!rateAppTrigger.shouldFireTrigger() && !areNotificationsEnabled()) {
                pushPromptTrigger.incrementViewCount()
            }
        }
    }

    /**
     * At most one prompt is shown, in priority order: the rating flow, then the push prompt
     * (notifications off, trigger due, user not a lister), and otherwise the SMS dialog, but only
     * if the presentation asks for a phone number.
     */
    private fun showQualifyingPopup(listingPresentation: PublishListingPresentation?) {
        viewModelScope.launch {
            if (rateAppTrigger.shouldFireTrigger()) {
                launchAppRateFlow()
            } else if (
                !areNotificationsEnabled()
                && pushPromptTrigger.shouldFireTrigger()
                && !isLister
            ) {
                launchPushPromptDialog()
            } else {
                if (listingPresentation?.collectPhoneNumberForSms == true) {
                    offerUiEvent(FeedUiEvents.LaunchCollectNumberForSmsDialog)
                }
            }
        }

    }

    private fun launchAppRateFlow() {
        // The trigger is marked INTERACTED before the event is offered, so a due rating prompt is
        // consumed as soon as it launches.
        rateAppTrigger.setNewState(PMTrigger.TriggerState.INTERACTED)
        offerUiEvent(FeedUiEvents.LaunchAppRateFlow)
    }

    private fun launchPushPromptDialog() {
        offerUiEvent(FeedUiEvents.LaunchPushPromptDialog)
    }

    /**
     * On API 26 and above, notifications count as on only if the app-level switch is on and the
     * fixed named channel exists with an importance other than IMPORTANCE_NONE; a missing channel
     * counts as off. Below 26, only the app-level switch is read.
     */
    private fun areNotificationsEnabled(): Boolean {
        val notificationsEnabled = notificationManager.areNotificationsEnabled()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importantChannel: NotificationChannel? = notificationManager
                .getNotificationChannel("DRAVADOR")
            importantChannel != null &&
                    importantChannel.importance != NotificationManager.IMPORTANCE_NONE
                    && notificationsEnabled
        } else {
            notificationsEnabled
        }
    }

    /**
     * Returns null if there is no story row, no entry for the current user, or the entry has no
     * feed context.
     */
    private fun getMyStoryFeedContext(): FeedContext? = getStoryFeedItem()?.contentArray
        ?.filterIsInstance<UserReference>()
        ?.find {
            userId == it.userId
        }?.feedContext

    /**
     * Picks the first item of the POSH_STORIES_MIFU story type in the feed currently held.
     */
    private fun getStoryFeedItem(): FeedItem? =
        feedData.value?.feed?.data?.find {
            it.storyType.isStoryOfType(FeedItemStoryType.StoryType.POSH_STORIES_MIFU)
        }

    /**
     * Runs in viewModelScope. On success it ends the loading state, emits the new or merged feed,
     * then copies the user's own story status into the checker.
     */
    private fun loadFeed(userId: String, isPagination: Boolean, nextPageMaxValue: String? = null) {
        viewModelScope.launch {
            try {
                val feed = userRepository.getFeed(userId, nextPageMaxValue)
                offerUiEvent(
                    UiEvent.Loading(
                        false
                    )
                )
                if (isPagination) {
                    // If the feed was reset while the request was in flight, this throws; the
                    // catch below then reports it as a pagination error with no data.
                    val mergedFeed = checkNotNull(_feedData.value?.feed)
                    // The held feed object is extended in place; a new FeedData wrapper with a
                    // fresh timestamp is what gets emitted.
                    mergedFeed.append(feed)
                    _feedData.emit(
                        BaseFeedData.FeedData(
                            mergedFeed,
                            isPagination,
                            ZonedDateTime.now()
                        )
                    )
                } else {
                    // Duplicates are removed only from a first-page load; appended pages go
                    // through append instead.
                    feed.createHashAndRemoveDups()
                    _feedData.emit(
                        BaseFeedData.FeedData(
                            feed,
                            isPagination,
                            ZonedDateTime.now()
                        )
                    )
                }
                // Whatever status the server returned for the user's own collection is pushed into
                // the checker after every load, paged or not.
                val feedContext = getMyStoryFeedContext()
                feedContext?.storyCollectionStatus?.let {
                    setStatus(it)
                }
            } catch (e: Exception) {
                // Cancellation ends the coroutine quietly, without sending an error event.
                if (e is CancellationException)
                    return@launch
                // Pagination failures send Error with null data; only first-page failures carry a
                // message built from error_load_my_feed.
                val uiErrorData: UiErrorData? = if (isPagination) {
                    null
                } else {
                    DravadorExceptionUtils.toUiErrorData(
                        DravadorExceptionUtils.toDravadorException(e),
                        alternateErrorFormat = StringResOnly(R.string.error_load_my_feed)
                    )
                }
                offerUiEvent(FeedUiEvents.Error(uiErrorData))
            }
        }
    }

    /**
     * One-shot events for the feed screen, offered alongside the base UiEvent types such as
     * Loading.
     */
    sealed class FeedUiEvents : UiEvent {
        data class Error(val errorData: BaseErrorData?) : FeedUiEvents()

        data class StoryCollectionStatusChanged(val position: Int) : FeedUiEvents()

        data class UpdateHomeDomain(val homeDomain: String) : FeedUiEvents()

        object LaunchAppRateFlow : FeedUiEvents()

        object LaunchPushPromptDialog : FeedUiEvents()

        object LaunchCollectNumberForSmsDialog : FeedUiEvents()
    }
}
