/*
 * Backs the search results screen. On construction it reads the launch mode from saved state,
 * applies any domain or market switch it carries, seeds suggestions and selected quick filters,
 * and starts the search. Results live in a state flow that begins as Init, and the like hook
 * rewrites one entry of the current result list. Social state comes from a Molecule composition on
 * a scope tied to the view model's lifetime.
 */
package com.dravador.search.results.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.cash.molecule.AndroidUiDispatcher
import app.cash.molecule.RecompositionClock
import app.cash.molecule.launchMolecule
import com.dravador.application.PMApplicationSession
import com.dravador.controllers.GlobalDbController
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.domains.Domain
import com.dravador.models.tracking.ElementType
import com.dravador.models.tracking.EventDetail
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.repository.recentbrands.RecentBrandsRepository
import com.dravador.repository.v2.search.SearchRepository
import com.dravador.search.guided.BubbleItemInfo
import com.dravador.search.quickaccess.BaseSearchBubbleUiModel
import com.dravador.search.results.model.SearchLaunchMode
import com.dravador.search.results.model.SearchListingSummaryUiModel
import com.dravador.social.SocialHooks
import com.dravador.social.SocialInteraction
import com.dravador.social.SocialState
import com.dravador.tracking.ScreenTracker
import com.dravador.tracking.model.ScreenTrackingData
import com.dravador.ui.fragments.markets.ExperienceData
import com.dravador.ui.fragments.markets.handlers.UserExperienceHandler
import com.dravador.utils.FeatureManager
import com.dravador.utils.tracking.analytics.ExternalAnalyticsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Calls to SocialInteraction go to the object the factory builds from screenTracker, the same
 * tracker whose screen data the first init block sets.
 */
class SearchResultsViewModel(
    private val sessionStore: SessionStore,
    private val externalTracker: ExternalAnalyticsHelper,
    private val globalDbController: GlobalDbController,
    private val featureManager: FeatureManager,
    private val session: PMApplicationSession,
    private val userExperienceHandler: UserExperienceHandler,
    private val recentBrandsRepository: RecentBrandsRepository,
    private val searchRepository: SearchRepository,
    private val catalogRepository: CatalogRepository,
    private val handle: SavedStateHandle,
    private val homeDomain: Domain,
    private var viewingDomain: Domain,
    private val userId: String,
    private var localMarket: String,
    private val isShippingDiscountGridViewHighlightEnabled: Boolean,
    private val isListingVideoHighlightEnabled: Boolean,
    private val isPreSearchEnabled: Boolean,
    private val isEndOfSearchEnabled: Boolean,
    screenTracker: ScreenTracker,
    socialInteractionFactory: SocialInteraction.Factory,
) : BaseViewModel(), SocialInteraction by socialInteractionFactory(screenTracker) {
    init {
        // Tags the shared tracker with the search results page as its screen.
        screenTracker.setScreenData(
            ScreenTrackingData(
                EventDetail.Screen(ElementType.Page, "search_results")
            )
        )
    }

    /**
     * AndroidUiDispatcher.Main carries the frame clock that RecompositionClock.ContextClock reads
     * from the context. Reusing viewModelScope's context keeps its Job, so the composition ends
     * when the view model is cleared.
     */
    private val scope = CoroutineScope(viewModelScope.coroutineContext + AndroidUiDispatcher.Main)
    private var nextPageID: String? = null
    private val socialHooks = SocialHooks(
        { listingSummary, index ->
            // Toggles the liked state of the listing shown at the given position
            val userLiked = !listingSummary.callerHasLiked
            // Example: a like on index 3 whose summary has callerHasLiked false writes a copy
            // there with isLiked true and callerHasLiked true, then publishes the new list. The
            // entry at that index must be a listing summary model, and the state must already be
            // Data.
            val list = getSearchSummaryListData().toMutableList()
            list[index] = (list[index] as SearchListingSummaryUiModel).copy(
                isLiked = userLiked,
                listingSummary = listingSummary.copy(callerHasLiked = userLiked),
            )
            _uiData.update {
                (it as SearchResultsUiData.Data).copy(
                    listingSummaries = list,
                    dissolveSearchBubbles = false,
                )
            }
        },
        { listing, buyerId, _ ->
            offerUiEvent(
                SearchListingSummaryUiEvents.LaunchBundle(
                    buyerId,
                    listing.creatorId,
                )
            )
        },
    )

    /**
     * Emits a new SocialState each time the presenter recomposes with these hooks.
     */
    val socialState: StateFlow<SocialState> =
        scope.launchMolecule(RecompositionClock.ContextClock) { present(socialHooks) }

    /**
     * Holds Init until results are published; the like hook casts the value to Data.
     */
    private val _uiData: MutableStateFlow<SearchResultsUiData> =
        MutableStateFlow(SearchResultsUiData.Init)
    val uiData: StateFlow<SearchResultsUiData> = _uiData
    private var currentJob: Job? = null

    /**
     * A set, so each listing id is held once however often it is added.
     */
    private val listingIds = mutableSetOf<String>()

    private var endOfSearch: Boolean = false
    private var endOfSearchHeaderIndex: Int? = null

    /**
     * Either true or null, never false.
     */
    private val disableFallback: Boolean? = if (isEndOfSearchEnabled) true else null

    private val selectedItemList = mutableListOf<BaseSearchBubbleUiModel>()
    /**
     * Fixed quick filter models, each with its value set to true.
     */
    private val mySizeSelected =
        BaseSearchBubbleUiModel.QuickFilterUiModel(
            quickFilterItem = BubbleItemInfo(
                filterText = "My Size",
                filterValue = true
            )
        )

    private val justInSelected =
        BaseSearchBubbleUiModel.QuickFilterUiModel(
            quickFilterItem = BubbleItemInfo(
                filterText = "Just In",
                filterValue = true,
            )
        )

    private val nwtSelected =
        BaseSearchBubbleUiModel.QuickFilterUiModel(
            quickFilterItem = BubbleItemInfo(
                filterText = "New With Tags",
                filterValue = true
            )
        )

    private val freeShippingSelected =
        BaseSearchBubbleUiModel.QuickFilterUiModel(
            quickFilterItem = BubbleItemInfo(
                filterText = "Free Shipping",
                filterValue = true
            )
        )

    /**
     * Every property above is already initialized here, because Kotlin runs initializers and init
     * blocks in declaration order. localMarket is replaced before any later step reads it.
     */
    init {
        val searchPayload = getListingMode().searchPayload
        // A market switch in the launch mode overrides the injected market. Without a switch, the
        // injected market is kept.
        localMarket = getListingMode().marketIdSwitch ?: localMarket
        updateMarketIfNeeded()
        appendSearchSuggestions(searchPayload)
        updateSelectedItemList(searchPayload)
        triggerSearch(searchPayload)
    }

    /**
     * Looks the key up on every call and throws IllegalArgumentException if it is absent.
     */
    private fun getListingMode(): SearchLaunchMode =
        requireNotNull(handle.get<SearchLaunchMode>("SEARCH_MODE"))

    private fun updateMarketIfNeeded() {
        // The handler is left untouched when the launch mode carries neither switch.
        if (getListingMode().domainSwitch != null || getListingMode().marketIdSwitch != null) {
            val experienceData = getExperienceData(
                getListingMode().domainSwitch,
                getListingMode().marketIdSwitch
            )
            userExperienceHandler.update(
                experienceData.domainId,
                experienceData.marketId
            )
        }
    }

    /**
     * Null or empty arguments fall back to the viewing domain's name and localMarket. The last two
     * fields report whether each chosen value differs from the current one. On the path from init,
     * localMarket already equals any market switch, so the market flag comes out false. For
     * example, with no domain switch and a market switch, the result holds the viewing domain
     * name, the switched market, false and false.
     */
    private fun getExperienceData(curDomain: String?, curMarket: String?): ExperienceData {
        val domainId = if (curDomain.isNullOrEmpty()) {
            viewingDomain.name
        } else {
            curDomain
        }
        val marketId = if (curMarket.isNullOrEmpty()) {
            localMarket
        } else {
            curMarket
        }
        return ExperienceData(
            domainId,
            marketId,
            viewingDomain.name != domainId,
            localMarket != marketId
        )
    }
}
