/*
 * Backs the shop feed screen: it holds the loaded feed and an auto-refresh flag as state flows,
 * and reports loading and errors as UI events. A watcher on the session store starts a repeating
 * timer when a signed-in user's global market changes or when no feed is loaded yet. Each timer
 * tick raises the refresh flag, and getShopFeed lowers it again before fetching the feed for
 * userId.
 */
package com.dravador.ui.fragments.shop

import android.os.Bundle

import androidx.lifecycle.viewModelScope

import com.dravador.application.PMApplicationSession
import com.dravador.controllers.GlobalDbController
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.Feed
import com.dravador.environment.Environment
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.repository.recentbrands.RecentBrandsRepository
import com.dravador.repository.user.UserRepository
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.search.results.ui.SearchResultsFragment
import com.dravador.ui.fragments.feed.BaseFeedViewModel
import com.dravador.ui.fragments.markets.handlers.UserExperienceHandler
import com.dravador.utils.FeatureManager
import com.dravador.utils.SearchFilterModel

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class ShopFeedViewModel(
    private val userId: String,
    userRepository: UserRepository,
    liveStreamRepository: LiveStreamRepository,
    recentBrandsRepository: RecentBrandsRepository,
    globalDbController: GlobalDbController,
    sessionStore: SessionStore,
    userExperienceHandler: UserExperienceHandler,
    private val autoRefreshDuration: Long,
    featureManager: FeatureManager,
    session: PMApplicationSession,
    localExperience: String,
    environment: Environment,
) : BaseFeedViewModel(
    featureManager,
    session,
    sessionStore,
    localExperience,
    recentBrandsRepository,
    userRepository,
    liveStreamRepository,
    globalDbController,
    environment) {

    /**
     * The one running auto-refresh timer; startJob cancels it before replacing it, so ticks from
     * two timers never overlap.
     */
    private var job: Job? = null
    /**
     * Null until a fetch succeeds, or after resetFeed; the init watcher treats null as a reason to
     * start the timer.
     */
    private val _feedData = MutableStateFlow<Feed?>(null)
    val feedData: StateFlow<Feed?> = _feedData.asStateFlow()
    
    /**
     * Being a StateFlow, setting true while already true emits nothing, so later ticks are only
     * seen after getShopFeed has set it back to false.
     */
    private val _autoRefresh = MutableStateFlow(false)
    val autoRefresh: StateFlow<Boolean> = _autoRefresh.asStateFlow()

    /**
     * Runs on every change of user settings or session info for the life of the view model;
     * session info that is not a UserSessionInfo is ignored.
     */
    init {
        sessionStore
            .userSettings
            .combine(sessionStore.sessionInfo) { userSettings, sessionInfo ->
                if (sessionInfo is UserSessionInfo) {
                    val globalMarketId = userSettings.globalMarket.id
                    // A market switch updates the handler's market while keeping its domain, then
                    // restarts the timer so the flag is raised at once.
                    if (userExperienceHandler.marketId != globalMarketId) {
                        userExperienceHandler.update(userExperienceHandler.domainId, globalMarketId)
                        startJob()
                    } else {
                        // Same market: the timer starts only if nothing is loaded, so an unrelated
                        // settings change does not restart the schedule while a feed is shown.
                        if (_feedData.value == null) {
                            startJob()
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun startJob() {
        job?.cancel()
        job = getJob()
    }

    /**
     * Clearing the feed makes the next settings or session emission with an unchanged market start
     * the timer again.
     */
    fun resetFeed() {
        _feedData.value = null
    }

    fun handleSearchResult(bundle: Bundle, filter: SearchFilterModel?) {
        handleSearchResult(userId, bundle, filter, SearchResultsFragment::class.java)
    }

    /**
     * Stops the ticks but keeps the current feed, so while a feed is loaded the watcher restarts
     * the timer only on a market change.
     */
    fun cancelJob() {
        job?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
    
    // Signals an auto refresh right away, then again after every interval.
    private fun getJob() = viewModelScope.launch {
        // Example: with autoRefreshDuration 60000, the flag is set true at 0 ms, 60000 ms, 120000
        // ms and so on, until cancelled.
        while (true) {
            _autoRefresh.emit(true)
            delay(autoRefreshDuration)
        }
    }

    fun getShopFeed() {
        viewModelScope.launch {
            // Lowered before fetching so that the next timer tick registers as a change.
            _autoRefresh.emit(false)
            offerUiEvent(UiEvent.Loading())
            try {
                val shopFeed = userRepository.getShopFeed(userId)
                offerUiEvent(UiEvent.Loading(false))
                _feedData.emit(shopFeed)
            } catch (e: Exception) {
                // Cancellation, as when the view model is cleared, is swallowed without ending
                // loading or reporting an error.
                if(e is CancellationException){
                    // Ignore this. The coroutine is cancelled.
                } else {
                    offerUiEvent(UiEvent.Loading(false))
                    offerUiEvent(
                        UiEvent.Error(
                            e.toDravadorException()
                                .toUiErrorData()
                        )
                    )
                }
            }
        }
    }
}
