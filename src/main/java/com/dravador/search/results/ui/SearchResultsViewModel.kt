/*
 * Backs the search results screen. On construction it reads the launch mode from saved state,
 * applies any domain or market switch it carries, seeds suggestions and selected quick filters,
 * and starts the search. Results live in a state flow that begins as Init, and the like hook
 * rewrites one entry of the current result list. Social state comes from a Molecule composition on
 * a scope tied to the view model's lifetime.
 *
 * Drives a search results screen, covering the first page of a search and an optional one-time
 * fallback request. triggerSearch resets paging and de-duplication state, cancels any running
 * request, fetches the first page from the repository and publishes one Data snapshot into a state
 * flow, emitting loading and error events around it. onSearchResultsEmpty runs after an empty
 * result and reads that stored snapshot, so it needs a successful triggerSearch first. It either
 * requests fallback results once, with endOfSearch set and fallback disabled, or emits a
 * no-results event. Both paths share the page cursor, the end-of-search flag, the header index and
 * the set of seen IDs.
 *
 * Backs a search results list: it pages in listings from SearchRepository, merges each page into
 * the summary list held in the `_uiData` state flow, and turns list interactions into tracking,
 * navigation and social events. Paging is driven by loadMore, which asks
 * getMoreListingSummaryUiData to rebuild the list. Paging state lives in plain fields
 * (`nextPageID`, `endOfSearch`, `endOfSearchHeaderIndex`, `currentJob`) that only loadMore and its
 * helper change. When the end-of-search feature is on, running out of pages for the term switches
 * once into a second, related-results phase. That phase is marked by a single header row.
 *
 * Drives the search results screen: it holds the screen state in a flow that starts as Loading,
 * keeps the bubbles the user has turned on, and reruns the search when filters or bubbles change.
 * Filter changes and bubble taps update selectedItemList first and then pass a rebuilt
 * SearchPayload to triggerSearch, so the list must be current before each search.
 * getBubbleItemList builds the bubble row in a fixed order: selected items first, then quick
 * filters when the feature is on, then suggested guided search terms. Navigation and tracking go
 * out as UI events through offerUiEvent instead of direct calls.
 *
 * Handles a search screen's query, market and domain changes, and suggestion-bubble scroll
 * analytics. Each handler launches in viewModelScope, rebuilds the search parameters and either
 * triggers a search or emits a UI event. The current search payload and suggested bubbles come
 * from the Data state of _uiData; before Data exists, the payload falls back to getListingMode().
 * localMarket must be assigned before handleSearchQuery takes its brand path, which reads it.
 *
 * Maps listing summaries to grid UI models, builds the toolbar title for category and color
 * searches, sends impression and click tracking, and deletes a saved search once the user
 * confirms. The listing mapper reads shared state: both domains, the user id, two feature flags
 * and the end-of-search header fields. Each mapped listing reflects whatever those fields hold at
 * the time it is mapped. Tracking and navigation are sent as UI events through offerUiEvent rather
 * than returned. Deletion reads the search hash from uiData, calls the repository inside
 * viewModelScope, and then either refreshes bookmark data or emits an error event.
 *
 * Drives the search results screen: it stores the launch mode in saved state and hands its payload
 * to the search steps, toggles the saved-search bookmark by saving the search or asking to confirm
 * its deletion, manages the save-search tooltip and records listing impressions. Screen state
 * lives in _uiData, which methods cast to SearchResultsUiData.Data and then read or replace. The
 * bookmark's enabled flag in that state decides whether onBookMarkClicked saves the search or
 * prompts to delete it. Tracking records and UI events both go out through offerUiEvent, and
 * social actions are forwarded to the supplied SocialInteraction delegate.
 *
 * Holds the search results screen's view model state and declares the closed set of navigation and
 * popup events it sends, each carrying what its destination needs: a listing model, search
 * settings, filter models or buyer and seller ids. Because the event type is sealed, a when over
 * it can cover every case without an else branch.
 *
 * Declares the search results view model's one-shot UI events, each a UiEvent carrying the text,
 * callbacks or bundle the screen needs to act, plus an exception type for failed search requests.
 *
 * Declares the immutable state shapes a search results view model exposes. SearchResultsUiData is
 * either the Init placeholder or a Data snapshot that bundles listing summaries, suggested filter
 * bubbles, optional people-search data, the search payload and toolbar content.
 */
package com.dravador.search.results.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.cash.molecule.AndroidUiDispatcher
import app.cash.molecule.RecompositionClock
import app.cash.molecule.launchMolecule
import com.dravador.application.PMApplicationSession
import com.dravador.controllers.GlobalDbController
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.error.ErrorType
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.utils.meta_data.Market
import com.dravador.data_model.models.ListingsSuggestedSearchItem
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.domains.Domain
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.models.listing.inventory.isAvailable
import com.dravador.models.listing.size.getSizeSetForDisplay
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.payload.search.QueryAndFacetFiltersPayload
import com.dravador.models.payload.search.SearchPayload
import com.dravador.models.payload.search.SizeFilterPayload
import com.dravador.models.search.result.GuidedSearchFiltersData
import com.dravador.models.search.result.UserSearchData
import com.dravador.models.tracking.ElementType
import com.dravador.models.tracking.EventDetail
import com.dravador.models.user.session.UserSessionFlags
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.repository.recentbrands.RecentBrandsRepository
import com.dravador.repository.v2.search.SearchRepository
import com.dravador.resources.R
import com.dravador.search.filters.ListingFilterSharedViewModel
import com.dravador.search.filters.helper.MySizeHelper
import com.dravador.search.guided.BubbleItemInfo
import com.dravador.search.quickaccess.BaseSearchBubbleUiModel
import com.dravador.search.results.adapter.SearchListingSummaryInteraction
import com.dravador.search.results.model.BaseListingSummaryUiModel
import com.dravador.search.results.model.EndOfSearchHeaderUiModel
import com.dravador.search.results.model.FooterWithExperienceUiModel
import com.dravador.search.results.model.LoadingUiModel
import com.dravador.search.results.model.SearchLaunchMode
import com.dravador.search.results.model.SearchListingSummaryUiModel
import com.dravador.social.SocialEvent
import com.dravador.social.SocialHooks
import com.dravador.social.SocialInteraction
import com.dravador.social.SocialState
import com.dravador.stories.creation.model.RecentBrand
import com.dravador.tracking.ScreenTracker
import com.dravador.tracking.impression.ImpressionTracking
import com.dravador.tracking.impression.ImpressionTrackingData
import com.dravador.tracking.model.ScreenTrackingData
import com.dravador.ui.fragments.UserListV2Fragment
import com.dravador.ui.fragments.markets.ExperienceData
import com.dravador.ui.fragments.markets.handlers.UserExperienceHandler
import com.dravador.utils.FeatureManager
import com.dravador.utils.PeopleFilterModel
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.asWholeNumber
import com.dravador.utils.isZero
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.ImpressionData
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.analytics.ExternalAnalyticsHelper
import com.dravador.utils.tracking.analytics.ExternalTrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Calls to SocialInteraction go to the object the factory builds from screenTracker, the same
 * tracker whose screen data the first init block sets.
 *
 * isEndOfSearchEnabled decides whether the end-of-search flag is sent and whether the fallback
 * path exists. disableFallback is passed unchanged only to the first-page request.
 *
 * Also implements SocialInteraction, so instances can be passed to code expecting that interface.
 *
 * userId is the account under which searches are saved, and handle keeps the latest launch mode
 * under the key SEARCH_MODE.
 */
// Nested holder types for search results, suggested filters, toolbar titles and user search.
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

    /**
     * Toolbar bookmark state. enabled is treated as meaning the current search is saved, and show
     * gates the tooltip. Both default to false.
     */
    data class SavedSearchBookMark(
        val enabled: Boolean = false,
        val show: Boolean = false,
    )

    /**
     * Records the cancel click on a confirmation alert. BOOKMARK maps to the limit-reached alert
     * screen, and any other value, such as DELETE, maps to the delete confirmation screen.
     */
    internal fun handleLeftButtonConfirmationClick(actionType: ActionType){
        val screenObject = when (actionType) {
            ActionType.BOOKMARK -> Event.getScreenObject("alert", "limit_reached")
            else               -> Event.getScreenObject("alert", "delete_saved_search_confirmation")
        }
        val actionObject = Event.getActionObject("button", "cancel")
        val event = TrackingData("click", actionObject , null, screenObject)
        offerUiEvent(event)
    }

    /**
     * When enabled is true, this method only emits tracking and a delete confirmation alert; it
     * makes no repository call, and the alert's right-button callback is empty. When enabled is
     * false, it saves the search first. The flag toggle, tooltip dismissal and success toast run
     * only if that save returns without throwing.
     */
    fun onBookMarkClicked() {
        viewModelScope.launch {
            try {
                if (getBookMarkState()) {

                    val event = TrackingData("click", Event.getActionObject("button", "delete"), null)
                    offerUiEvent(event)



                    val screenObject = TrackingData("view", Event.getScreenObject("alert", "delete_saved_search_confirmation"), null)
                    offerUiEvent(screenObject)

                    offerUiEvent(
                        SearchListingSummaryUiEvents.ShowConfirmationAlert(
                            StringResOnly(R.string.explicit_delete_search_title),
                            StringResOnly(R.string.explicit_delete_search_description),
                            StringResOnly(R.string.explicit_delete_search_left_button),
                            StringResOnly(R.string.explicit_delete_search_right_button),
                            ActionType.DELETE,
                            { handleLeftButtonConfirmationClick(ActionType.DELETE) },
                            { },
                        )
                    )
                } else {
                            // Save the current search with a copy of its query and facets
                            val queryPayLoad =
                                getListingMode().searchPayload.queryAndFacetFiltersPayload?.copy()
                            // If queryAndFacetFiltersPayload is null, queryPayLoad is null as
                            // well, and null is stored.
                            searchRepository.saveExplicitSearch(
                                userId,
                                getListingMode().searchPayload.copy(queryAndFacetFiltersPayload = queryPayLoad)
                            )
                    val event = TrackingData("click", Event.getActionObject("button", "save"), null)
                    offerUiEvent(event)

                            // Flips enabled from false to true, so the next click takes the delete
                            // branch.
                            updateBookMarkData()
                            dismissToolTip()
                            offerUiEvent(
                                SearchListingSummaryUiEvents.ShowToast(
                                    StringResOnly(R.string.explicit_toast_search_saved_success)
                                )
                            )
                }
            } catch (e: Exception) {
                // Cancellation, for example when viewModelScope is cancelled mid-save, produces no
                // error event. It is not rethrown either.
                if (e !is CancellationException) {
                    val dravadorException = e.toDravadorException()
                    // Only the saved-search limit error gets its own alert; every other failure
                    // becomes a generic UiEvent.Error.
                    if (dravadorException.exceptionDetails.errorType == ErrorType.SAVED_SEARCH_LIMIT_EXCEEDED_ERROR) {

                        val screenObject = TrackingData("view", Event.getScreenObject("alert", "limit_reached"), null)
                        offerUiEvent(screenObject)

                        // The alert body is the message from the error body. If errorBody or
                        // userMessage is null, requireNotNull throws IllegalArgumentException from
                        // inside the catch block, and nothing here catches it.
                        val userMessage = requireNotNull(dravadorException.exceptionDetails.errorBody?.userMessage)

                        offerUiEvent(
                            SearchListingSummaryUiEvents.ShowConfirmationAlert(
                                StringResOnly(R.string.explicit_limit_exceeded_title),
                                StringOnly(userMessage),
                                StringResOnly(R.string.explicit_limit_exceeded_left_button),
                                StringResOnly(R.string.explicit_limit_exceeded_right_button),
                                ActionType.BOOKMARK,
                                { handleLeftButtonConfirmationClick(ActionType.BOOKMARK) },
                                { },
                            )
                        )
                    }
                    else {
                        offerUiEvent(UiEvent.Error(e.toDravadorException().toUiErrorData()))
                    }
                }
            }
        }
    }

    /**
     * Emits the dismiss event and a tooltip cancel click, then marks the tooltip as seen in the
     * session store from a coroutine. This method also runs after every successful save, so saving
     * counts as dismissing the tooltip.
     */
    fun dismissToolTip() {

        offerUiEvent(SearchListingSummaryUiEvents.DismissToolTip)

        val tooltipObject = Event.getScreenObject("tooltip", "save_search_tooltip")
        val actionObject = Event.getActionObject("button", "cancel")
        val tooltipClickEvent = track("click", actionObject, null ,tooltipObject)
        offerUiEvent(tooltipClickEvent)

        // Save the saved search tooltip seen in session
        viewModelScope.launch { sessionStore.updateSavedSearchTooltipSeen(true) }
    }

    /**
     * Builds the toggled Data once, from the state read at entry. The loop then retries
     * compareAndSet with that same value until it succeeds.
     */
    private fun updateBookMarkData() {
        var viewState = _uiData.value as SearchResultsUiData.Data
        var toolbarViewState = viewState.toolBarSavedSearchBookMark
        val updatedViewState = viewState.copy(
            toolBarSavedSearchBookMark = toolbarViewState.copy(
                enabled = !toolbarViewState.enabled
            )
        )
        while (true) {
            val old = _uiData.value
            val updated = updatedViewState
            if (_uiData.compareAndSet(old, updated)) break
        }
    }

    /**
     * Casts to Data without a check, so it throws if _uiData holds another subtype.
     */
    private fun getBookMarkState(): Boolean = (_uiData.value as SearchResultsUiData.Data).toolBarSavedSearchBookMark.enabled

    /**
     * The steps run in a fixed order: the mode is stored, then the query text event is sent, and
     * the selected list is cleared before appendSearchSuggestions and updateSelectedItemList run.
     * The search is triggered last. searchPayload.query must be non-null, or the !! throws
     * NullPointerException.
     */
    fun handleSearchFromMode(searchLaunchMode: SearchLaunchMode) {

        handle.set(key = "SEARCH_MODE", value  = searchLaunchMode)

        val searchPayload = searchLaunchMode.searchPayload

        offerUiEvent(
           SearchListingSummaryUiEvents.QueryTextChanged(
               searchPayload.query!!,
               searchLaunchMode
           )
        )

        // Update market domain
        if (searchLaunchMode.marketIdSwitch != null || searchLaunchMode.domainSwitch != null) {
            // Runs only when the mode carries a market id switch or a domain switch.
            updateMarketIfNeeded()
        }

        this.resetSelectedItemList()

        // Append those search suggestions selected from prelaunch
        appendSearchSuggestions(searchPayload)

        // Maintain the state of top selected items in search results page
        updateSelectedItemList(searchPayload)

        // Trigger fresh search
        triggerSearch(searchPayload)
    }

    /**
     * Closing the tooltip runs dismissToolTip. Tapping it runs the same flow as the bookmark
     * button, so it saves the search or prompts to delete it.
     */
    fun getToolTipData(): SearchListingSummaryUiEvents.ShowSavedSearchToolTip {
        return SearchListingSummaryUiEvents.ShowSavedSearchToolTip(
            toolTipCloseClick = this::dismissToolTip,
            toolTipClick = this::onBookMarkClicked,
        )
    }

    /**
     * Returns true only when the state is Data, show is true, enabled is false and the session
     * says the tooltip has not been seen. Example: show true, enabled false and
     * savedSearchTooltipSeen false give true. Once dismissToolTip sets the flag to seen, the
     * result is false.
     */
    fun showToolTip() : Boolean {
        val isTooltipVisibleState: Boolean = if (_uiData.value is SearchResultsUiData.Data) {
            val topBarSavedSearchBookMark = (_uiData.value as SearchResultsUiData.Data).toolBarSavedSearchBookMark
            topBarSavedSearchBookMark.show && !topBarSavedSearchBookMark.enabled
        } else {
            false
        }
        // Holds the negation of savedSearchTooltipSeen, so it is true while the tooltip is still
        // unseen. The cast throws if the flow holds a value that is not UserSessionFlags.
        val isTooltipSeen: Boolean = !(sessionStore.userSessionFlags.value as UserSessionFlags).savedSearchTooltipSeen
        Timber.d("toolTip seen $isTooltipSeen")
        return isTooltipVisibleState && isTooltipSeen
    }

    private val _impressions = MutableSharedFlow<ImpressionTracking>(extraBufferCapacity = 1)

    /**
     * Visible ranges reported by the list's scroll callback, collected by the screen and handed
     * back to handleImpressions.
     */
    val impressions: SharedFlow<ImpressionTracking> = _impressions

    fun emitImpressionInstance(impression: ImpressionTracking) {
        _impressions.tryEmit(impression)
    }

    /**
     * Lets every listing now shown be tracked again on its next impression.
     */
    private fun resetImpressionTracking() {
        getSearchSummaryListData().filterIsInstance<SearchListingSummaryUiModel>().forEach { it.impressed = false }
    }

    /**
     * Sends at most one impression per listing item object across calls.
     */
    fun handleImpressions(impression: ImpressionTracking) {
        val firstCompletelyVisible = impression.firstCompletelyVisible
        val lastCompletelyVisible = impression.lastCompletelyVisible

        val currentUiData = uiData.value

        if (currentUiData is SearchResultsUiData.Data) {
            // The range is used only when both ends fall inside summary and first is not after
            // last. Negative indices such as -1, or a null summary, skip tracking entirely.
            currentUiData.let { data ->

                if (data.summary != null && firstCompletelyVisible >= 0 && firstCompletelyVisible < data.summary.size
                    && lastCompletelyVisible >= 0 && lastCompletelyVisible < data.summary.size
                    && firstCompletelyVisible <= lastCompletelyVisible) {
                    // Example: first 2 and last 4 visit items 2, 3 and 4, and any item that is not
                    // a listing is skipped. impressed is set on the item object itself, so a later
                    // call with an overlapping range does not track that item again.
                    for (i in firstCompletelyVisible..lastCompletelyVisible) {

                        when (val item = data.summary[i]) {
                            is SearchListingSummaryUiModel -> {
                                val listingItem = item as SearchListingSummaryUiModel
                                if (!listingItem.impressed) {
                                    item.impressed = true
                                    trackImpression(
                                        ImpressionTrackingData(
                                            listingItem.listingId, i, listingItem.userId, listingItem.promotionId
                                        )
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops the selections kept from the previous search.
     */
    private fun resetSelectedItemList() {
        selectedItemList.clear()
    }

    /**
     * Base type for this screen's UI events. They are sent through offerUiEvent alongside the
     * tracking records.
     */
     // UI events the search results screen sends to its view.
	/**
	 * Being sealed, a `when` over these events can be exhaustive without an else branch.
	 */
     sealed class SearchListingSummaryUiEvents : UiEvent {
         data class LaunchListingDetails(val listingSummaryUiModel: SearchListingSummaryUiModel) : SearchListingSummaryUiEvents()

        @Deprecated(message = "Should be removed once we are away from using BundleActionHelper")
        data class LaunchAddToBundle(val listingSummaryUiModel: SearchListingSummaryUiModel) :
            SearchListingSummaryUiEvents()

         /**
          * Holds everything needed to start a new search; localMarket here is non-null, unlike the
          * nullable field above.
          */
         data class LaunchSearchRequest(
             val searchQuery: String,
             val departmentId: String?,
             val isPreSearchEnabled: Boolean,
             val showTabs: Boolean,
             val localDomain: String,
             val localMarket: String
         ) : SearchListingSummaryUiEvents()

         data class LaunchPeopleSearch(
             val searchBundle: Bundle,
             val peopleFilterModel: PeopleFilterModel
         ) : SearchListingSummaryUiEvents()

         data class LaunchBundle(val buyerId: String, val sellerId: String) :
             SearchListingSummaryUiEvents()

         @Deprecated(message = "Should be removed once we are away from using ListingSummary Dependency in shareFlowFragment")
         data class LaunchShare(val listingSummaryUiModel: SearchListingSummaryUiModel) :
             SearchListingSummaryUiEvents()

         /**
          * Singleton objects suit events that carry no data, so every instance is the same one.
          */
         object DismissToolTip : SearchListingSummaryUiEvents()

         data class LaunchLongPressActionPopup(
             val listingSummaryUiModel: SearchListingSummaryUiModel,
             val index: Int
         ) : SearchListingSummaryUiEvents()

         data class LaunchChannelContainer(
             val launchInfo: ChannelContainerInfo,
             val model: SearchFilterModel
         ) : SearchListingSummaryUiEvents()

         object LaunchMySavedSearch : SearchListingSummaryUiEvents()
		data class ShowToast(val message: Format) : SearchListingSummaryUiEvents()

		/**
		 * Each button callback receives the event's type, so one handler can tell which action was
		 * confirmed.
		 */
		data class ShowConfirmationAlert(
			val title: Format,
			val description: Format,
			val leftButton: Format,
			val rightButton: Format,
			val type: ActionType,
			val rightButtonActionClick: (ActionType) -> Unit,
			val leftButtonActionClick: (ActionType) -> Unit
		) : SearchListingSummaryUiEvents()

		data class ShowNoResults(
			val userSearchData: UserSearchUiModel?
		) : SearchListingSummaryUiEvents()

		data class ShowSavedSearchToolTip(
			val toolTipCloseClick: () -> Unit,
			val toolTipClick: () -> Unit
		) : SearchListingSummaryUiEvents()

		data class QueryTextChanged(val queryText: String, val searchModeUpdate : SearchLaunchMode) :
			SearchListingSummaryUiEvents()

		/**
		 * An object, because it carries no data; every emission is the same instance.
		 */
		object ScrollToTop : SearchListingSummaryUiEvents()

		data class LaunchUserCloset(val closetBundle : Bundle) : SearchListingSummaryUiEvents()
		data class UpdateMarket(val footerWithExperienceUiModel: FooterWithExperienceUiModel): SearchListingSummaryUiEvents()
    }

    /**
     * Cursor for the next page. It is null before the first response and when the server returns
     * no further page, and that null decides whether a loading row or a footer ends the list.
     *
     * Cursor for the next page. Null means the current phase has no more pages.
     */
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
                    summary = list,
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

    /**
     * Builds a scroll analytics event for the visible suggestion bubbles and offers it as a UI
     * event. "scroll_init" marks the event as system-initiated; any other actionType leaves
     * initiated_by unset.
     */
    fun trackBubbleScroll(actionType: String,
                          firstVisibleItemPosition: Int,
                          lastVisibleItemPosition: Int){
        val trackingEventProperties: EventProperties<String, Any> = eventPropertiesOf()
        if(actionType == "scroll_init") {
            trackingEventProperties["initiated_by"] = "system"
        }

        val bubbleTextList = mutableListOf<String>()
        val suggestedItemsList = suggestedFiltersData?.suggestedItemsData ?: listOf()

        // Reads bubbles only when the visible range is ordered and inside the list. For example,
        // first 2, last 4 and size 6 read indices 2 to 4, while last 6 with size 6 reads nothing.
        // Without this check an out-of-range index would throw.
        when(suggestedItemsList.isNotEmpty() &&  firstVisibleItemPosition in 0..lastVisibleItemPosition  && lastVisibleItemPosition <  suggestedItemsList.size ){
            true -> {
                for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                    val suggestedItemsModel = suggestedItemsList[i]
                    // The when is exhaustive over the two bubble models and takes searchTerm from
                    // each, so a new BaseSearchBubbleUiModel subtype would have to be added here.
                    val suggestedItemText = when (suggestedItemsModel) {
                        is BaseSearchBubbleUiModel.GuidedSearchUiModel -> suggestedItemsModel.bubbleItem.searchTerm
                        is BaseSearchBubbleUiModel.QuickFilterUiModel -> suggestedItemsModel.bubbleItem.searchTerm
                    }
                    bubbleTextList.add(suggestedItemText)
                }
            }
            false -> {}
        }
        // Terms are comma-joined, so "a", "b", "c" give "a,b,c". With no terms the content
        // property is left out, but last_visible_index is always sent.
        val suggestedItemsText = if(bubbleTextList.isNotEmpty()) TextUtils.join(",", bubbleTextList) else null

        suggestedItemsText?.let { text-> trackingEventProperties["content"] = text }
        trackingEventProperties["last_visible_index"] = lastVisibleItemPosition

        val firstActionObject = Event.getActionObject("list_item", "search_suggestion")
        val trackingData = track(actionType, firstActionObject, trackingEventProperties)
        offerUiEvent(trackingData)

    }

    /**
     * Stores the new market, then builds a payload that keeps the current one but takes filters,
     * query, facet payload and sort from the event, updates the user experience and searches.
     */
    fun handleMarketUpdated(marketChanged: ListingFilterSharedViewModel.MarketUpdated){
        viewModelScope.launch {
            localMarket = marketChanged.marketId
            // The copy arguments are positional and fill the payload's first four constructor
            // parameters in declaration order, so reordering that constructor would silently swap
            // fields.
            val searchPayload = searchPayload().copy(
                marketChanged.searchFilters.filters,
                marketChanged.searchFilters.query,
                marketChanged.searchFilters.queryAndFacetFiltersPayload,
                marketChanged.searchFilters.sortType
            )
            userExperienceHandler.update(session.localViewingDomain, marketChanged.marketId)
            triggerSearch(searchPayload)
        }

    }
    /**
     * Stores the event's market id and the new domain, and updates the user experience
     * before the payload is built and the search is triggered.
     */
    fun handleViewingDomainChanged(domainChanged: ListingFilterSharedViewModel.DomainChanged){
         viewModelScope.launch {
             localMarket = domainChanged.marketId
             viewingDomain = domainChanged.viewingDomain
             userExperienceHandler.update(session.localViewingDomain, domainChanged.marketId)
             val searchPayload = searchPayload().copy(
                 domainChanged.searchFilters.filters,
                 domainChanged.searchFilters.query,
                 domainChanged.searchFilters.queryAndFacetFiltersPayload,
                 domainChanged.searchFilters.sortType
             )
             triggerSearch(searchPayload)
         }

    }
    /**
     * Returns the Data state's payload, or the listing mode's payload in any other state, such as
     * Initializing.
     */
    fun searchPayload() = when (val data = _uiData.value) {
        is SearchResultsUiData.Data -> data.searchPayload
        else -> getListingMode().searchPayload
    }

    /**
     * Throws if the chosen payload has no query: !! raises a NullPointerException in the Data case
     * and requireNotNull raises an IllegalArgumentException otherwise.
     */
    val queryText get() = when(val data = _uiData.value) {
        is SearchResultsUiData.Data -> data.searchPayload.query!!
        else -> requireNotNull(getListingMode().searchPayload.query)
    }

    /**
     * Routes a chosen suggestion. Brand items open a brand channel container; all other items run
     * a listing search. The suggestion is logged to external analytics and to saved searches, and
     * the experience switches market when marketIdToSwitch is given.
     */
    fun handleSearchQuery(listingSearchTerm: ListingsSuggestedSearchItem, isUserTypedQuery: Boolean, marketIdToSwitch: String?){
        viewModelScope.launch {
        resetSelectedItemList()
        val isMySizeSet: Boolean = session.isMySizeSet()
        val availabilityFilter: String? = featureManager.droppingSoonFeature.availabilityFilter
        val mySizeSetting = sessionStore.userSessionFlags().mySizeSetting
        val mySizeHelper = MySizeHelper(featureManager, isMySizeSet, mySizeSetting, session)

        // A "brand" type gives trigger "br" and every other type gives "sl". A brand without an id
        // still opens the container but is not added to recents.
        var searchTrigger = if ("brand" == listingSearchTerm.type) {
            //search for brands, and add the brand to the recently viewed list
            if (listingSearchTerm.id != null) {
                addBrandToRecents(listingSearchTerm)
            }
            "br"
        } else "sl"

        // Keyword text and the default sort apply only to "sl" searches; brand searches pass null
        // for both.
        val searchText =
            if (searchTrigger == "sl") listingSearchTerm.kw else null
        val defaultSort =
            if (searchTrigger == "sl") featureManager.appListingDefaultSort else null
        // "ALL" is treated like no department, so the brand path then adds every department to the
        // facet filters.
        val department =
            if (listingSearchTerm.department != null && "ALL" != listingSearchTerm.department) listingSearchTerm.department else null
        // Check whether the search is a direct, auto-complete or history search
        // this will give details about the search i.e whether the user search on header by text or selected it on autocomplete
        // lists or selected it history list
        val listingSearchType =
            globalDbController.isKeywordInSavedSearches(listingSearchTerm.kw, listingSearchTerm.type, department)
        // Priority is typed query "dir", then a saved-search match "hst", then autocomplete "ac".
        var searchType: String = "ac"
        if (isUserTypedQuery)
            searchType = "dir"
        else if (listingSearchType) {
            searchType = "hst"
        }
        // Report the search to external analytics
        val query = listingSearchTerm.kw!!
        externalTracker.track(ExternalTrackingData.SearchData(query))
        // Saved only after the history check above, so the current search cannot count itself as
        // history.
        globalDbController.addNewSearchToSavedSearches(
            listingSearchTerm,
            listingSearchTerm.type,
            listingSearchTerm.department
        )

        // open the brand channel container if the user selected a brand
        if (searchTrigger == "br") {
            // Fresh filter model for the brand channel: availability, My Size for localMarket,
            // department or all departments, brand and the facets requested for results.
            val searchFilters = SearchFilterModel()
            searchFilters.availability = availabilityFilter
            searchFilters.enableMySizeFilter(mySizeHelper.enableMySize(localMarket))
            if (department != null)
                searchFilters.setDepartmentToFacetFilters(department)
            else
                searchFilters.addAllDepartmentsToFacetFilters()
            searchFilters.searchTrigger = searchTrigger

            if ("brand" == listingSearchTerm.type)
                searchFilters.brand = listingSearchTerm.kw
            else
                searchFilters.queryText = listingSearchTerm.kw

            searchFilters.sortBy = defaultSort
            searchFilters.setFacet("category_v2")
            searchFilters.setFacet("brand")
            searchFilters.setFacet("size")
            searchFilters.setFacet("color")
            searchFilters.setFacet("category_feature")
            searchFilters.setFacet("department")
                val channelContainerInfo = ChannelContainerInfo(
                    channelGroup = "brand",
                    channelType = listingSearchTerm.kw!!,
                    keywordSource = searchType,
                    channel = listingSearchTerm.kw
                )

                offerUiEvent(
                    SearchListingSummaryUiEvents.LaunchChannelContainer(
                        launchInfo = channelContainerInfo,
                        model = searchFilters
                    )
                )

        } else {
            // Search runs in its own coroutine, so the market switch below does not wait for it to
            // finish.
            viewModelScope.launch {
                runSearchQueryLaunch(
                    defaultSort,
                    searchText,
                    searchType,
                    marketIdToSwitch = marketIdToSwitch,
                    listingSearchResultsViewModel = this@SearchResultsViewModel,
                    department,
                    availabilityFilter,
                    mySizeHelper
                )
            }

        }

        //Switch the user experience to the selected market
        if(marketIdToSwitch != null){
            userExperienceHandler.update(session.localViewingDomain, marketIdToSwitch)
        }
    }}

    /**
     * Maps an availability setting to filter values. null and unknown values give ["available"],
     * and "available_coming_soon" gives ["available", "coming_soon"].
     */
    internal fun setAvailabilityFilter(availability: String?) = buildList<String> {
        when (availability) {
            null -> add("available")
            "available_coming_soon" -> {
                add("available")
                add("coming_soon")
            }
            "all_items" -> add("all_items")
            "sold_out" -> add("sold_out")
            "coming_soon" -> add("coming_soon")
            "available" -> add("available")
            else -> add("available")
        }
    }.toList()
    /**
     * Add brand to the list of recently viewed brands
     */
    private fun addBrandToRecents(toolBarSearchQuery: ListingsSuggestedSearchItem) {
        // Runs in its own coroutine, so a missing kw or id throws there without stopping the
        // caller's search flow.
        viewModelScope.launch {
            // fire and forget save brand to recently searched items
            val recentBrands = RecentBrand(
                session.requireUserId(),
                requireNotNull(toolBarSearchQuery.kw),
                requireNotNull(toolBarSearchQuery.id),
                Date()
            )
            recentBrandsRepository.insert(recentBrands)
        }
    }

    /**
     * Null unless the state is Data, so trackBubbleScroll then sends no content.
     */
    val suggestedFiltersData get() = when (val data = _uiData.value) {
        is SearchResultsUiData.Data -> data.suggestedItemsData
        else -> null
    }

    /**
     * Wraps the loadMore failure text, which includes the search payload, so it can be logged
     * through Timber as an exception.
     *
   * Holds only a message, with no cause attached.
   */
    class SearchRequestException(message: String) : Exception(message)

    fun triggerSearch(searchPayloadOriginal: SearchPayload) {
        // A payload without selected suggestions is passed through updateSelectedSuggestions;
        // otherwise it is used as is.
        val searchPayload =
            if (searchPayloadOriginal.queryAndFacetFiltersPayload?.selectedSuggestions.isNullOrEmpty()) {
                updateSelectedSuggestions(searchPayloadOriginal)
            } else {
                searchPayloadOriginal
            }
        Timber.d("triggerSearch SearchPayload $searchPayload")
        if (currentJob?.isActive == true) {
            currentJob?.cancel()
        }
        currentJob = viewModelScope.launch {
            // The mode is stored with the new payload before any request, so the later
            // getListingMode calls in this block see it.
            handle["SEARCH_MODE"] = getListingMode().copy(searchPayload = searchPayload)
            listingIds.clear()
            offerUiEvent(UiEvent.Loading(true))
            try {
                // Every new search starts fresh, so the first request never carries a cursor or
                // the end-of-search flag.
                nextPageID = null
                endOfSearch = false
                endOfSearchHeaderIndex = null
                // Requests with a src are capped at 40 results. Otherwise null is passed as the
                // limit.
                val maxLimit = if (getListingMode().src != null) 40 else null
                // The request is sent without the selected suggestions.
                val requestPayload = searchPayload.copy(
                    queryAndFacetFiltersPayload = searchPayload.queryAndFacetFiltersPayload?.copy(
                        selectedSuggestions = null
                    )
                )
                // endOfSearch is sent as false when the feature is on and as null when it is off.
                val results = searchRepository.getSearchResults(
                    maxLimit,
                    true,
                    requestPayload,
                    getListingMode().searchTrigger,
                    getListingMode().src,
                    nextPageID,
                    saveSearch = false,
                    endOfSearch = if (isEndOfSearchEnabled) endOfSearch else null,
                    disableFallback = disableFallback,
                )
                nextPageID = results.more?.nextMaxId
                val listings = getListingSummaryUiData(results.data)
                // Bubble items are built from the full payload, including selected suggestions,
                // not from the stripped request payload.
                val bubbleItems = getBubbleItemList(searchPayload, results.suggestedFilters)
                // A missing saved flag counts as false. The second value is true whenever the
                // server returned a hash id.
                val bookmark = SavedSearchBookMark(
                    results.searchSaved ?: false,
                    results.searchHashId != null
                )
                val suggestedFiltersUiData = SuggestedFiltersUiData(bubbleItems, getScrollToPos(bubbleItems), true)
                val userSearchData = getDisplayUserSearchData(searchPayload, results.userSearchData)
                val title: ToolbarTitle? = getSearchTitle()
                val searchResultsData = SearchResultsUiData.Data(
                    listings,
                    suggestedFiltersUiData,
                    userSearchData,
                    searchPayload,
                    title,
                    bookmark,
                    false,
                    results.searchHashId,
                    true,
                )
                // Loading is turned off before the snapshot is published.
                offerUiEvent(UiEvent.Loading(false))
                _uiData.update {
                    searchResultsData
                }
            } catch (exception: Exception) {
                // Loading is cleared on every failure, including cancellation by a newer search.
                // Only failures other than cancellation are logged and shown as errors.
                offerUiEvent(UiEvent.Loading(false))
                if (exception !is CancellationException) {
                    Timber.e(SearchRequestException(" triggerSearch Exception and SearchPayload:$exception  $searchPayload "))
                    offerUiEvent(
                        UiEvent.Error(
                            DravadorExceptionUtils.toUiErrorData(
                                DravadorExceptionUtils.toDravadorException(
                                    exception
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Keeps the first occurrence of each ID, but promoted listings (those with tracking info) are
     * always kept. For example, with {a} already seen, the list [a, b, promoted a, b] yields [b,
     * promoted a].
     */
    private fun removeDuplicates(newList: List<ListingSummary>): List<ListingSummary> {
        val deDupedList = mutableListOf<ListingSummary>()

        newList.forEach { listingSummary ->
            val listingId = listingSummary.id
            if (listingSummary.promotionContext?.trackingInfo != null) {
                listingIds.add(listingId)
                deDupedList.add(listingSummary)
            } else if (!listingIds.contains(listingId)) {
                listingIds.add(listingId)
                deDupedList.add(listingSummary)
            }
        }

        return deDupedList
    }

    /**
     * Steps run in this order: de-duplicate, decide on the header, map with an index offset,
     * append the trailing item, then insert the header at position 0.
     */
    private fun getListingSummaryUiData(
        summaryData: List<ListingSummary>,
    ): List<BaseListingSummaryUiModel> {
        val deDupedList = removeDuplicates(summaryData)
        // The header appears only when the feature is on, the fallback is active and at least one
        // listing survived de-duplication.
        val endOfSearchHeader = if (isEndOfSearchEnabled && endOfSearch && deDupedList.isNotEmpty()) {
            endOfSearchHeaderIndex = 0 //should be first element always
            EndOfSearchHeaderUiModel(
                StringResOnly(R.string.no_exact_matches),
                false
            )
        } else null

        // The offset makes each listing's index match its final position. With a header, the first
        // listing gets index 1.
        val offset = if(endOfSearchHeader != null) 1 else 0

        val searchListingSummaryUiList = deDupedList.mapIndexedTo(mutableListOf<BaseListingSummaryUiModel>()) { index: Int, listingSummary: ListingSummary ->
            listingSummary.toSearchListingSummaryUiModel(index + offset)
        }
        // When the feature is off or the fallback has run, a remaining cursor adds a loading row
        // and no cursor adds an optional footer. Before the fallback runs with the feature on, a
        // loading row is always added, even if the cursor is null.
        if (!isEndOfSearchEnabled || endOfSearch) {
            if (nextPageID == null) {
                if(canShowFooterExperience()) {
                    addFooterExperience(searchListingSummaryUiList)
                }
            } else {
                searchListingSummaryUiList.add(LoadingUiModel)
            }
        } else {
            searchListingSummaryUiList.add(LoadingUiModel)
        }
        if(endOfSearchHeader != null) {
            searchListingSummaryUiList.add(0, endOfSearchHeader)
        }

        return searchListingSummaryUiList
    }

    /**
     * Builds a footer that offers switching to the "all" market, with a message based on the
     * loader message for localMarket.
     */
    private fun addFooterExperience(searchListingSummaryUiList: MutableList<BaseListingSummaryUiModel>) {
        val market = Market.getLoaderMessage(localMarket)
        val footerMessage = StringResArgs(R.string.listing_footer_message, *arrayOf(market))
        val footerTitle = StringResOnly(R.string.see_all_listings)
        val courseChangeItem = FooterWithExperienceUiModel(
            mode = FooterWithExperienceUiModel.ExperienceMode.EXPERIENCE_CHANGE,
            footerText = footerMessage,
            buttonText = footerTitle,
            marketExperience = "all",
        )
        searchListingSummaryUiList.add(courseChangeItem)
    }

    /**
     * No footer is shown when the market is already "all", compared case-insensitively.
     */
    private fun canShowFooterExperience(): Boolean =
        !"all".equals(localMarket, ignoreCase = true)

    /**
     * With end of search enabled, loads the fallback results once before showing no results.
     */
    @SuppressLint("TimberArgCount")
    fun onSearchResultsEmpty() {
        // Expects the snapshot to be Data.
        val searchData = _uiData.value as SearchResultsUiData.Data
        if (isEndOfSearchEnabled && !endOfSearch) {
            // The new job replaces currentJob without cancelling an earlier one.
            currentJob = viewModelScope.launch {
                offerUiEvent(UiEvent.Loading(true))
                val searchPayloadOriginal = searchData.searchPayload
                try {
                    // The flag is set before the request so that it is sent and so that
                    // getListingSummaryUiData adds the no-exact-matches header.
                    endOfSearch = true
                    val maxLimit = if (getListingMode().src != null) 40 else null
                    // Reuses the stored payload, selected suggestions included, and the cursor
                    // left by the first page.
                    val results = searchRepository.getSearchResults(
                        maxLimit,
                        true,
                        searchPayloadOriginal,
                        getListingMode().searchTrigger,
                        getListingMode().src,
                        nextPageID,
                        saveSearch = false,
                        endOfSearch = endOfSearch,
                        disableFallback = true,
                    )
                    // An empty fallback leaves the snapshot unchanged and only emits the
                    // no-results event.
                    if (results.data.isEmpty()) {
                        offerUiEvent(UiEvent.Loading(false))
                        val userSearchData = (_uiData.value as SearchResultsUiData.Data).userSearchData
                        offerUiEvent(SearchListingSummaryUiEvents.ShowNoResults(userSearchData))
                        return@launch
                    }
                    nextPageID = results.more?.nextMaxId
                    val listings =
                        getListingSummaryUiData(results.data)
                    offerUiEvent(UiEvent.Loading(false))
                    //persist data
                    _uiData.update {
                        // Replaces only the listings and keeps the rest of the earlier snapshot.
                        searchData.copy(summary = listings)
                    }
                } catch (exception: Exception) {
                    offerUiEvent(UiEvent.Loading(false))
                    if(exception !is CancellationException) {
                        Timber.e(SearchRequestException(" End of Search Exception and SearchPayload:$exception  $searchPayloadOriginal "))
                        offerUiEvent(
                            UiEvent.Error(
                                DravadorExceptionUtils.toUiErrorData(
                                    DravadorExceptionUtils.toDravadorException(
                                        exception
                                    )
                                )
                            )
                        )
                    }
                }
            }
        } else {
            // This branch runs when the feature is off or the fallback was already tried, so no
            // request is made.
            val userSearchData = searchData.userSearchData
            offerUiEvent(SearchListingSummaryUiEvents.ShowNoResults(userSearchData))
        }
    }

    val uiData: StateFlow<SearchResultsUiData> = _uiData

    // Builds one grid cell model from this summary, pairing the summary's own fields with view
    // model state such as domains, flags and header index; the raw summary is kept in the model as
    // summary.
    private fun ListingSummary.toSearchListingSummaryUiModel(
        itemPosition: Int
    ): SearchListingSummaryUiModel {
        // The display size is resolved against the home and viewing domains, then wrapped in the
        // size label string.
        val listingSize: String =
            displaySize.getSizeSetForDisplay(
                homeDomain,
                viewingDomain,
            )
        val listingSizeMessage = StringResArgs(R.string.size_label, *arrayOf(listingSize))
        // Copied into a local because a mutable property cannot be smart-cast after the null
        // check. Example: with the header at index 10, item 12 gets endOfSearchPosition 12 - 10 -
        // 1 = 1.
        val positionOffset = endOfSearchHeaderIndex
        return SearchListingSummaryUiModel(
            listingId = id,
            userId = creatorId,
            title = title,
            price = price.asWholeNumber(homeDomain),
            listingCreator = StringResArgs(R.string.by_label_format, *arrayOf(creatorUserName)),
            originalPrice = originalPrice.asWholeNumber(homeDomain),
            coverShotUrl = covershot.uriSmall,
            largeCoverShotUrl = covershot.uriLarge ?: covershot.uri,
            size = listingSizeMessage,
            showPoshPassIcon = isPoshPassEligible,
            isLiked = callerHasLiked,
            isAvailableForPurchase = inventory.isAvailable,
            availabilityStatus = inventory.status.name,
            makeAvailableAt = makeAvailableAt,
            listingStatus = inventory.status,
            nwtStatus =
                if (ListingCondition.NEW_WITH_TAGS == condition) {
                    // Only new-with-tags, retail and wholesale conditions get a label; every other
                    // condition yields null.
                    StringResOnly(R.string.nwt)
                } else if (ListingCondition.RETAIL == condition) {
                    StringResOnly(R.string.boutique)
                } else if (ListingCondition.WHOLE_SALE == condition) {
                    StringResOnly(R.string.wholesale)
                } else null,
            isAddedToBundle = inBundle,
            buyerId = this@SearchResultsViewModel.userId,
            showShippingDiscountHighlight =
                isShippingDiscountGridViewHighlightEnabled &&
                    inventory.isAvailable &&
                    shippingDiscountType != null,
            shippingDiscountType = shippingDiscountType,
            showListingVideoHighlight = isListingVideoHighlightEnabled && !videos.isNullOrEmpty(),
            totalLikes = aggregates.likes,
            hideOriginalPriceIfZero = originalPrice.isZero(),
            index = itemPosition,
            // Position counted from the end-of-search header, when there is one
            position =
                if (positionOffset != null) itemPosition - positionOffset - 1 else itemPosition,
            location = "relevance_results".takeIf { endOfSearch },
            promotionId = promotionContext?.trackingInfo,
            listingSummary = this
        )
    }

    // Wraps its arguments into TrackingData in the same order; properties and the target object
    // default to null.
    private fun track(
        verb: String,
        directObject: Event.EventDetails,
        properties: EventProperties<String, Any>? = null,
        on: Event.EventDetails? = null
    ): TrackingData {
        return TrackingData(
            verb,
            directObject,
            properties,
            on
        )
    }

    // Emits an "observe" impression on the listing image carrying the listing id, unit position
    // and lister id.
    fun trackImpression(item: ImpressionTrackingData) {
        val properties =
            eventPropertiesOf(
                "listing_id" to item.listingId,
                "unit_position" to item.position,
                "lister_id" to item.userId
            )
        // The promoted tracking info is added only for promoted listings, meaning those with a
        // non-null promotionId.
        item.promotionId?.let { properties["promoted_listing_tracking_info"] = it }

        val on = Event.getActionObject("image", "listing")
        offerUiEvent(ImpressionData("observe", on, properties))
    }

    // Title for category and color searches; other search triggers have none.
    private suspend fun getSearchTitle(): ToolbarTitle? {
        // Only the "ct" and "clr" triggers produce a title; every other trigger returns null.
        val searchTrigger = getListingMode().searchTrigger
        return if (searchTrigger == "ct") {
            // An empty but non-null category list means the department names the title. A null
            // list falls to the else branch, where the missing first category gives "all
            // categories".
            if (searchPayload().queryAndFacetFiltersPayload?.category?.isEmpty() == true) {
                val departmentId =
                    searchPayload()
                        .queryAndFacetFiltersPayload
                        ?.department
                        ?.firstOrNull()
                if (departmentId == null) {
                    StringResOnly(R.string.all_categories).let { ToolbarTitle.TextTitle(it) }
                } else {
                    // If the department is not found, its name becomes an empty string inside the
                    // filter label.
                    val filterLabel: Format =
                        StringResArgs(
                            R.string.filter_label,
                            *arrayOf(catalogRepository.getDepartmentById(departmentId)?.name.orEmpty())
                        )
                    ToolbarTitle.TextTitle(filterLabel)
                }
            } else {
                val categoryId =
                    searchPayload()
                        .queryAndFacetFiltersPayload
                        ?.category
                        ?.firstOrNull()
                if (categoryId == null) {
                    StringResOnly(R.string.all_categories).let { ToolbarTitle.TextTitle(it) }
                } else {
                    val filterLabel: Format =
                        StringResArgs(
                            R.string.filter_label,
                            *arrayOf(catalogRepository.getCategoryFromId(categoryId)?.canonicalName.orEmpty())
                        )
                    ToolbarTitle.TextTitle(filterLabel)
                }
            }
        } else if (searchTrigger == "clr") {
            // An empty color list gives "all colors". Otherwise each color name is paired with its
            // catalog message id, which is null when the catalog has no match. requireNotNull
            // throws if the color list is null.
            if (searchPayload().queryAndFacetFiltersPayload?.color?.isEmpty() == true) {
                StringResOnly(R.string.all_colors).let { ToolbarTitle.TextTitle(it) }
            } else
                requireNotNull(searchPayload().queryAndFacetFiltersPayload?.color)
                    .map { colorName ->
                        colorName to catalogRepository.getColorFromName(colorName)?.messageId
                    }
                    .let { ToolbarTitle.ColorTitle(it) }
        } else {
            null
        }
    }

    // DELETE removes the saved search, and BOOKMARK tracks the manage-searches click and then
    // opens saved searches; any other type does nothing.
    internal fun handleRightButtonConfirmationClick(type: ActionType) {
        when (type) {
            ActionType.DELETE -> {
                handleDelete()
            }
            ActionType.BOOKMARK -> {
                val on = Event.getScreenObject("alert", "limit_reached")
                val directObject = Event.getActionObject("button", "manage_searches")
                // The click is tracked before the navigation event is offered.
                offerUiEvent(TrackingData("click", directObject, null, on))

                offerUiEvent(SearchListingSummaryUiEvents.LaunchMySavedSearch)
            }
            else -> {}
        }
    }

    // Requires uiData to hold the Data state, because the cast fails for any other state.
    private fun getHashId(): String? {
        return (uiData.value as SearchResultsUiData.Data).searchHashId
    }

    private fun handleDelete() {
        // With no hash id, nothing is deleted and no event is emitted.
        getHashId()?.let { hashId ->
            viewModelScope.launch {
                try {
                    // Deletes the search for the logged-in user's id. If this call throws,
                    // tracking and the refresh are skipped.
                    searchRepository.deleteExplicitSearch(
                        sessionStore.loggedInUser().id,
                        hashId
                    )
                    // Tracking and the bookmark refresh run only after the delete call returns
                    // successfully.
                    val on = Event.getScreenObject("alert", "delete_saved_search_confirmation")
                    val directObject = Event.getActionObject("button", "delete")
                    offerUiEvent(TrackingData("click", directObject, null, on))
                    updateBookMarkData()
                } catch (e: Exception) {
                    // Any exception is converted to UI error data and emitted as an error event,
                    // so no failure escapes the coroutine.
                    val error = e.toDravadorException().toUiErrorData()
                    offerUiEvent(UiEvent.Error(error))
                }
            }
        }
    }

    /**
     * Holds the latest search job. triggerSearch cancels a still-active one so that an older
     * response cannot overwrite newer data.
     *
     * Holds the running page request so that loadMore never starts a second one while it is
     * active.
     */
    private var currentJob: Job? = null

    /**
     * A set, so each listing id is held once however often it is added.
     *
     * IDs already shown since the last triggerSearch. Because the set is cleared only there,
     * de-duplication spans the first page and the fallback page.
     */
    private val listingIds = mutableSetOf<String>()

    /**
     * Once true it is never reset here. It marks that requests now ask for related results, and it
     * changes failure handling and long-press tracking.
     */
    // When true, every mapped listing carries "relevance_results" as searchIdTrackingInfo; when
    // false, that field is null.
    private var endOfSearch: Boolean = false
    /**
     * Set the first time the end-of-search header is inserted. From then on it being non-null
     * stops the header from being added again.
     */
    // Index of the end-of-search header in the results list, or null when there is no header; it
    // shifts endOfSearchPosition for mapped listings.
    private var endOfSearchHeaderIndex: Int? = null

    /**
     * Either true or null, never false.
     */
    private val disableFallback: Boolean? = if (isEndOfSearchEnabled) true else null

    fun loadMore() {
        val searchPayload = (_uiData.value as SearchResultsUiData.Data).searchPayload
        // Skips the call while a request is running. With no cursor it also stops when the related
        // phase is already used or the feature is off. So with the feature on, the first
        // cursorless call is let through to start the related phase.
        if (currentJob?.isActive == true || (nextPageID == null && (endOfSearch || !isEndOfSearchEnabled))) {
            return
        }

        currentJob =
            viewModelScope.launch {
                try {
                    // turn on endOfSearch when hit the end of each term search
                    if (isEndOfSearchEnabled && nextPageID == null) {
                        endOfSearch = true
                    }
                    // This is null when the feature is off, so the repository gets no relevance
                    // flag at all.
                    val inRelevanceResults = if (isEndOfSearchEnabled) endOfSearch else null

                    val searchResults =
                        searchRepository.getSearchResults(
                            null,
                            true,
                            searchPayload.copy(maxId = nextPageID),
                            getListingMode().searchTrigger,
                            getListingMode().src,
                            nextPageID,
                            false,
                            inRelevanceResults,
                            disableFallback,
                        )
                    // This must be set before the list is rebuilt, because
                    // getMoreListingSummaryUiData uses it to decide whether to append a new
                    // loading row.
                    nextPageID = searchResults.more?.nextMaxId?.toString()
                    val moreListingSummaryUiData =
                        getMoreListingSummaryUiData(searchResults.data)

                    _uiData.update { (it as SearchResultsUiData.Data).copy(summary = moreListingSummaryUiData, paginationRequest = true) }
                } catch (e: Exception) {
                    // Cancelling the job is normal, so it is neither logged nor shown to the user.
                    if (e is CancellationException) return@launch
                    val message = "loadMore Exception and SearchPayload:$e$searchPayload"
                    Timber.e(SearchRequestException(message))
                    // If a related-results page fails, the user sees no error. The trailing
                    // loading row is simply dropped so the list ends cleanly.
                    if (endOfSearch) {
                        val updatedSummaryData = getSearchSummaryListData().toMutableList()
                        updatedSummaryData.remove(LoadingUiModel)
                        _uiData.update {
                            (it as SearchResultsUiData.Data)
                                .copy(summary = updatedSummaryData)
                        }
                    } else {
                        // In the normal phase the failure is sent to the UI as an error event. The
                        // loading row stays in place.
                        offerUiEvent(UiEvent.Error(e.toDravadorException().toUiErrorData()))
                    }
                }
            }
    }

    /**
     * Clears the scroll-to-top flag of the current `_uiData` state.
     * */
    fun resetScroll() {
        // It also restarts impression tracking, but only when that feature is enabled.
        _uiData.update { (it as SearchResultsUiData.Data).copy(scrollToTop = false) }
        if (featureManager.isImpressionTrackingEnabled()) {
            resetImpressionTracking()
        }
    }

    private fun getSearchSummaryListData(): List<BaseListingSummaryUiModel> {
        return (_uiData.value as SearchResultsUiData.Data).summary
    }

    /**
     * Rebuilds the full list: it takes the old rows, removes the loading row, optionally adds the
     * end-of-search header, then adds the new listings. It appends a loading row only if another
     * page exists. Each listing's position equals its index in the rebuilt list.
     */
    private fun getMoreListingSummaryUiData(summaryData: List<ListingSummary>): List<BaseListingSummaryUiModel> {
        // The new page is passed through removeDuplicates before it is merged.
        val newList = removeDuplicates(summaryData)
        val updatedSummaryData = getSearchSummaryListData().toMutableList()

        val prevLength = updatedSummaryData.size
        val loadingItemIndex = updatedSummaryData.indexOf(LoadingUiModel)

        // If it is a new endOfSearch result, add endOfSearch header
        val endOfSearchHeaderUiModel =
            if (isEndOfSearchEnabled && endOfSearch && endOfSearchHeaderIndex == null && newList.isNotEmpty()) {
                // The header takes the loading row's old slot, or slot 0 when there was no loading
                // row.
                endOfSearchHeaderIndex = max(loadingItemIndex, 0)
                EndOfSearchHeaderUiModel(
                    StringResOnly(R.string.some_additional_related_items),
                    true,
                )
            } else {
                null
            }

        val endOfSearchHeaderIncrement = if (endOfSearchHeaderUiModel != null) 1 else 0

        if (loadingItemIndex != -1) {
            //  if loading item alr existed, update listing item before loading item
            updatedSummaryData.removeAt(loadingItemIndex)
            // Example: 10 listings plus a loading row gives a size of 11. The loading row sits at
            // 10, so the offset is 10. With a new header the new listings get positions 11, 12 and
            // so on, right after the header at 10.
            val sectionHeaderIncrement = prevLength - 1

            endOfSearchHeaderUiModel?.let { updatedSummaryData.add(endOfSearchHeaderUiModel) }

            // Positions are computed from the list length before the loading row was removed,
            // minus that row, plus one if a header was added.
            newList.forEachIndexed { index, listing ->
                updatedSummaryData.add(
                    listing.toSearchListingSummaryUiModel(index + sectionHeaderIncrement + endOfSearchHeaderIncrement),
                )
            }
        } else {
            // With no loading row, new listings simply follow the old rows. Example: 8 rows and no
            // header give positions 8, 9 and so on.
            endOfSearchHeaderUiModel?.let { updatedSummaryData.add(it) }
            newList.forEachIndexed { index, listing ->
                updatedSummaryData.add(
                    listing.toSearchListingSummaryUiModel(index + prevLength + endOfSearchHeaderIncrement),
                )
            }
        }

        // `nextPageID` here is already the cursor returned by the latest response.
        if (nextPageID != null) {
            updatedSummaryData.add(LoadingUiModel)
        }
        return updatedSummaryData
    }

    fun handleSearchListingSummaryInteraction(interaction: SearchListingSummaryInteraction) {
        when (interaction) {
            is SearchListingSummaryInteraction.ListingSummaryItemClicked -> {
                // These four properties are always sent. Location and promotion info are added
                // below only when they are non-null.
                val eventProperties = eventPropertiesOf(
                    "listing_id" to interaction.listingSummaryUiModel.listingId,
                    "unit_position" to interaction.listingSummaryUiModel.position,
                    "buyer_id" to interaction.listingSummaryUiModel.buyerId,
                    "lister_id" to interaction.listingSummaryUiModel.userId,
                )
                interaction.listingSummaryUiModel.location?.let {
                    eventProperties["location"] = it
                }
                interaction.listingSummaryUiModel.promotionId?.let {
                    eventProperties["promoted_listing_tracking_info"] = it
                }
                val elementDetail = Event.getActionObject("image", "listing")

                // The tracking event is offered before the navigation event.
                offerUiEvent(track("click", elementDetail, eventProperties))
                offerUiEvent(SearchListingSummaryUiEvents.LaunchListingDetails(interaction.listingSummaryUiModel))
            }

            is SearchListingSummaryInteraction.LikeClicked -> {
                val listingSummary = interaction.listingSummaryUiModel.listingSummary
                takeEvent(SocialEvent.Like(listingSummary, false, interaction.listingSummaryUiModel.index))
            }

            is SearchListingSummaryInteraction.AddToBundleClicked -> {
                val listingSummary = interaction.listingSummaryUiModel.listingSummary
                // This runs in a coroutine because the owner id is read from the session store
                // inside it.
                viewModelScope.launch {
                    takeEvent(
                        SocialEvent.AddToBundle(
                            listing = listingSummary,
                            buyerId = sessionStore.loggedInUser().id,
                            position = interaction.listingSummaryUiModel.index,
                        ),
                    )
                }
            }

            is SearchListingSummaryInteraction.ShareClicked -> {
                val listingSummary = interaction.listingSummaryUiModel.listingSummary
                takeEvent(SocialEvent.Share(listingSummary, interaction.listingSummaryUiModel.index))
            }

            is SearchListingSummaryInteraction.OnCoverShotLongPressed -> {
                val listingSummary = interaction.listingSummaryUiModel.listingSummary
                val screenDetail = EventDetail.Screen(
                    ElementType.Screen,
                    "search_results",
                )

                // Long presses made after the switch to related results are tagged
                // "relevance_results" for tracking.
                val inRelevanceResults = if (endOfSearch) "relevance_results" else null

                takeEvent(
                    SocialEvent.LongPress(
                        listingSummary,
                        interaction.listingSummaryUiModel.index,
                        screenDetail,
                        inRelevanceResults,
                    ),
                )
            }

            is SearchListingSummaryInteraction.OnMarketChange -> {
                val elementDetail = Event.getActionObject("button", "see_all_listings")

                offerUiEvent(track("click", elementDetail, eventPropertiesOf()))

                offerUiEvent(
                    SearchListingSummaryUiEvents.UpdateMarket(
                        interaction.uiModel,
                    ),
                )
            }

            // This screen's footers only offer the market change, so a domain change has nothing
            // to act on here.
            is SearchListingSummaryInteraction.OnDomainChange -> {}

            is SearchListingSummaryInteraction.LaunchSearch -> {
                val elementDetail = Event.getActionObject("button", "search_bar")

                offerUiEvent(track("click", elementDetail, eventPropertiesOf()))
                // The domain and market come from the listing mode's switch values when present.
                // Otherwise it falls back to the viewing domain and the local market.
                offerUiEvent(
                    SearchListingSummaryUiEvents.LaunchSearchRequest(
                        queryText,
                        getCurrentDepartment(),
                        isPreSearchEnabled,
                        true,
                        getListingMode().domainSwitch ?: viewingDomain.name,
                        getListingMode().marketIdSwitch ?: localMarket,
                    ),
                )
            }

            is SearchListingSummaryInteraction.TriggerPeopleSearch -> {
                val elementDetail = Event.getActionObject("link", "search_people")
                offerUiEvent(track("click", elementDetail, eventPropertiesOf("content_type" to "listings")))

                val peoplePageSerchTerm = interaction.uiModel.peopleSearchTerm
                triggerPeopleSearch(peopleSearchTerm = peoplePageSerchTerm)
            }

            is SearchListingSummaryInteraction.TriggerClosetClick -> {
                val elementDetail = Event.getActionObject("link", "closet")
                offerUiEvent(track("click", elementDetail, eventPropertiesOf("content_type" to "listings")))

                // The non-null assertion throws if the tapped model has no handle, so this
                // interaction needs a non-null userHandle.
                val userHandle = interaction.uiModel.userHandle!!
                onMatchingUserClick(userHandle)
            }
        }
    }

    /**
     * Cleared by resetSelectedItemList at the start of every handleSearchFromMode call.
     *
     * Shared by the selection, bubble-building and suggestion methods below; its order is the
     * order selected bubbles show at the front of the row and the order guided terms are sent as
     * selectedSuggestions.
     */
    private val selectedItemList = mutableListOf<BaseSearchBubbleUiModel>()
    /**
     * Fixed quick filter models, each with its value set to true.
     *
     * These four fixed models are always selected and act as the entries that stand for active
     * quick filters in selectedItemList.
     */
    private val mySizeSelected =
        BaseSearchBubbleUiModel.QuickFilterUiModel(
            bubbleItem = BubbleItemInfo(
                searchTerm = "My Size",
                isSelected = true
            )
        )

    private val justInSelected =
        BaseSearchBubbleUiModel.QuickFilterUiModel(
            bubbleItem = BubbleItemInfo(
                searchTerm = "Just In",
                isSelected = true
            )
        )

    private val nwtSelected =
        BaseSearchBubbleUiModel.QuickFilterUiModel(
            bubbleItem = BubbleItemInfo(
                searchTerm = "New With Tags",
                isSelected = true
            )
        )

    private val freeShippingSelected =
        BaseSearchBubbleUiModel.QuickFilterUiModel(
            bubbleItem = BubbleItemInfo(
                searchTerm = "Free Shipping",
                isSelected = true
            )
        )


    /**
     * The match is exact and case-sensitive, so only the sort value "added_desc" turns on Just In.
     */
    private fun isJustInEnabled(sortBy: String?) = sortBy?.equals("added_desc") ?: false

    private fun isMySizeEnabled(sizeFilterPayload: SizeFilterPayload?) =
        sizeFilterPayload?.mySizeV2?.toBoolean() ?: false

    /**
     * Case-insensitive, so a condition list such as ["NWT", "nwc"] turns on New With Tags.
     */
    private fun isNWTEnabled(condition: List<String>?) =
        condition?.any { it.lowercase() == "nwt" } ?: false

    private fun isFreeShippingEnabled(shippingDiscountType: List<String>?) =
        shippingDiscountType?.any {
            it.lowercase() == "free"
        } ?: false

    private fun selectedItemsHas(uiModel: BaseSearchBubbleUiModel): Boolean {
        return selectedItemList.contains(uiModel)
    }

    /**
     * Brings the four quick filter entries in line with the payload: each is added when the
     * payload turns it on and it is absent, removed when off and present, and otherwise left
     * alone, so each appears at most once. Newly enabled filters go to the end; for example sortBy
     * "added_desc" with condition ["nwt"] appends Just In, then New With Tags.
     */
    private fun updateSelectedItemList(searchPayload: SearchPayload) {
        if (!selectedItemsHas(justInSelected) && isJustInEnabled(searchPayload.sortBy)) {
            selectedItemList.add(justInSelected)
        } else if (selectedItemsHas(justInSelected) && !isJustInEnabled(searchPayload.sortBy)) {
            selectedItemList.remove(justInSelected)
        }

        if (!selectedItemsHas(mySizeSelected) && isMySizeEnabled(searchPayload.filtersPayload.sizePayload)) {
            selectedItemList.add(mySizeSelected)
        } else if (selectedItemsHas(mySizeSelected) && !isMySizeEnabled(searchPayload.filtersPayload.sizePayload)) {
            selectedItemList.remove(mySizeSelected)
        }

        if (!selectedItemsHas(nwtSelected) && isNWTEnabled(searchPayload.filtersPayload.condition)) {
            selectedItemList.add(nwtSelected)
        } else if (selectedItemsHas(nwtSelected) && !isNWTEnabled(searchPayload.filtersPayload.condition)) {
            selectedItemList.remove(nwtSelected)
        }

        if (!selectedItemsHas(freeShippingSelected) && isFreeShippingEnabled(searchPayload.filtersPayload.shippingDiscountType)) {
            selectedItemList.add(freeShippingSelected)
        } else if (selectedItemsHas(freeShippingSelected) && !isFreeShippingEnabled(searchPayload.filtersPayload.shippingDiscountType)) {
            selectedItemList.remove(freeShippingSelected)
        }
    }

    /**
     * Appends every selected suggestion as a selected guided bubble without checking for entries
     * already in the list.
     */
    private fun appendSearchSuggestions(searchPayload: SearchPayload) {
        searchPayload.queryAndFacetFiltersPayload?.selectedSuggestions?.let { selectedSuggestions ->
            selectedItemList.addAll(selectedSuggestions.map { term ->
                BaseSearchBubbleUiModel.GuidedSearchUiModel(BubbleItemInfo(term, true))
            })
        }
    }


    /**
     * A quick filter whose isSelected is true is skipped below when an equal model is already in
     * selectedItemList, so an active filter shows once, at the front, and not again in the quick
     * filter group.
     */
    private fun getBubbleItemList(searchPayload: SearchPayload, suggestedFilters: GuidedSearchFiltersData?): List<BaseSearchBubbleUiModel> {
        val list = mutableListOf<BaseSearchBubbleUiModel>()
        list.addAll(selectedItemList) // Always add selected items and keep them at the beginning.

        if (featureManager.isQuickAccessFiltersEnabled()) {
            val quickFilterList = mutableListOf<BaseSearchBubbleUiModel>()
            val justInBubbleUiModel = BaseSearchBubbleUiModel.QuickFilterUiModel(
                BubbleItemInfo(
                    "Just In",
                    isJustInEnabled(searchPayload.sortBy)
                )
            )
            val mySizeBubbleUiModel = BaseSearchBubbleUiModel.QuickFilterUiModel(
                BubbleItemInfo(
                    "My Size",
                    isMySizeEnabled(searchPayload.filtersPayload.sizePayload)
                )
            )
            val nwtUiModel = BaseSearchBubbleUiModel.QuickFilterUiModel(
                BubbleItemInfo(
                    "New With Tags",
                    isNWTEnabled(searchPayload.filtersPayload.condition)
                )
            )
            val freeShippingBubbleUiModel = BaseSearchBubbleUiModel.QuickFilterUiModel(
                BubbleItemInfo(
                    "Free Shipping",
                    isFreeShippingEnabled(searchPayload.filtersPayload.shippingDiscountType)
                )
            )
            // Add the bubble to the list only if it's not already added.
            if (!selectedItemsHas(justInBubbleUiModel)) {
                quickFilterList.add(justInBubbleUiModel)
            }
            // The My Size bubble is offered only when the session has a size set for the user.
            if (session.isMySizeSet() && !selectedItemsHas(mySizeBubbleUiModel)) {
                quickFilterList.add(mySizeBubbleUiModel)
            }
            if (!selectedItemsHas(nwtUiModel)) {
                quickFilterList.add(nwtUiModel)
            }
            if (!selectedItemsHas(freeShippingBubbleUiModel)) {
                quickFilterList.add(freeShippingBubbleUiModel)
            }
            list.addAll(quickFilterList)
        }
        suggestedFilters?.bubbleTexts?.forEach { bubbleItemText ->
            list.add(BaseSearchBubbleUiModel.GuidedSearchUiModel(BubbleItemInfo(bubbleItemText)))
        }
        return list
    }

    /**
     * Without quick filters the row scrolls to its last selected bubble; indexOfLast gives -1 when
     * none is selected, which becomes 0. For example, selected bubbles at 0 and 1 give 1. With
     * quick filters on, the row always starts at 0.
     */
    private fun getScrollToPos(newList: List<BaseSearchBubbleUiModel>) = if (!featureManager.isQuickAccessFiltersEnabled()) {
        newList.indexOfLast {
            it.bubbleItem.isSelected
        }.let {
            if (it > 0) it else 0
        }
    } else {
        0
    }

    /**
     * The user search block shows only for a text query when the data asks for it or names a
     * matching user. Either case means userSearchData is not null, so the requireNotNull calls
     * pass. The expanded view follows displayUserSearch alone.
     */
    private fun getDisplayUserSearchData(searchPayload: SearchPayload, userSearchData: UserSearchData?) =
        if (searchPayload.query != null && (userSearchData?.displayUserSearch ?: false || userSearchData?.matchingUser?.username != null)) {
            UserSearchUiModel(
                userSearchEnabled = true,
                displayUserSearchData = userSearchData?.displayUserSearch ?: false,
                useSearchString = getUserSearchString(requireNotNull(userSearchData)),
                userHandle = userSearchData.matchingUser?.username,
                peopleSearchTerm = requireNotNull(searchPayload.query)
            )
        } else {
            null
        }

    /**
     * The "more" title is chosen only when user search is on and a matching user exists as well;
     * otherwise the plain title is used.
     */
    private fun getUserSearchString(userSearchData: UserSearchData): StringResOnly =
        if (userSearchData.displayUserSearch && userSearchData.matchingUser != null)
            StringResOnly(R.string.user_more_search_by_people)
        else
            StringResOnly(R.string.user_search_by_people)

    /**
     * Starts people search for the term by sending the mode name and a filter model carrying the
     * term in a UI event.
     */
    private fun triggerPeopleSearch(peopleSearchTerm: String) {
        val model = PeopleFilterModel()
        model.setSearchName(peopleSearchTerm)
        val bundle = bundleOf(
            "MODE" to UserListV2Fragment.USER_LIST_MODE.PEOPLE_SEARCH_MODE.name
        )
        offerUiEvent(SearchListingSummaryUiEvents.LaunchPeopleSearch(bundle, model))
    }

    /**
     * Opens the closet of the given user handle through a UI event.
     */
    private fun onMatchingUserClick(userHandle: String) {
        val bundle = bundleOf("NAME" to userHandle)
        offerUiEvent(SearchListingSummaryUiEvents.LaunchUserCloset(bundle))
    }

    /**
     * Gives the first department of the current filters, or null when there is none.
     */
    private fun getCurrentDepartment(): String? {
        return searchPayload().filtersPayload.department?.firstOrNull()
    }

    /**
     * The toolbar is shown only when the listing mode has a src.
     */
    fun showSearchToolBar(): Boolean {
        return getListingMode().src != null
    }


    /**
     * Keeps the current query and replaces only the filters and sort with the values from the
     * filter screen.
     */
    fun onFilterChange(filterChanged: ListingFilterSharedViewModel.FilterChanged) {
        viewModelScope.launch {
            val searchPayload: SearchPayload = searchPayload()
            var payload: SearchPayload? =
                searchPayload
            val sortBy = filterChanged.facetPayload.sortBy
            payload = payload?.copy(
                filtersPayload = filterChanged.facetPayload.filtersPayload,
                sortBy = sortBy
            )

            // The My Size choice is saved to the session only when quick filters and sticky My
            // Size are both enabled; a missing size payload saves false.
            if (featureManager.isQuickAccessFiltersEnabled() && featureManager.isQuickAccessFiltersMySizeStickyEnabled()) {
                session.updateQuickFilterMySizeSticky(payload?.filtersPayload?.sizePayload?.mySizeV2?.toBoolean() ?: false)
            }

            // The selection is updated before the search so the next bubble row matches the new
            // filters.
            payload?.let {
                updateSelectedItemList(it)
                triggerSearch(it)
            }


        }
    }


    /**
     * Flips one guided bubble in place: it copies the shown list, swaps in the toggled model,
     * stops the auto scroll with -1 and clears loading. A bubble that is not in the shown list
     * does nothing at all.
     */
    fun onBubbleItemClick(uiModel: BaseSearchBubbleUiModel.GuidedSearchUiModel) {
        val bubbleItemInfo = uiModel.bubbleItem
        val data = (_uiData.value as SearchResultsUiData.Data).suggestedItemsData
        val position = data.suggestedItemsData.indexOf(uiModel)
        Timber.d("onBubbleClicked index value$position")
        if (position != -1) {
            val list1: MutableList<BaseSearchBubbleUiModel> = mutableListOf()
            list1.addAll(data.suggestedItemsData)
            val updatedGuidedSearchUiModel = BaseSearchBubbleUiModel.GuidedSearchUiModel(
                BubbleItemInfo(bubbleItemInfo.searchTerm, !bubbleItemInfo.isSelected)
            )
            list1[position] = updatedGuidedSearchUiModel
            val updatedData = data.copy(
                suggestedItemsData = list1,
                scrollToPos = -1,
                trackInit = false
            )
            val searchPayloadOriginal = (_uiData.value as SearchResultsUiData.Data).searchPayload
            _uiData.update {
                (it as SearchResultsUiData.Data).copy(
                    suggestedItemsData = updatedData
                )
            }
            // The old isSelected decides the action: a selected bubble is removed, an unselected
            // one is stored as selected, so the stored model equals the one shown after the toggle
            // and a later removal finds it.
            if (bubbleItemInfo.isSelected) {
                selectedItemList.remove(uiModel)
                trackBubbleSelection(
                    BubbleSelection(
                        position = position,
                        bubbleText = bubbleItemInfo.searchTerm,
                        buttonElementName = "guided_search_deselect"
                    )
                )
            } else {
                selectedItemList.add(uiModel.copy(uiModel.bubbleItem.copy(isSelected = true)))
                trackBubbleSelection(
                    BubbleSelection(
                        position = position,
                        bubbleText = bubbleItemInfo.searchTerm,
                        buttonElementName = "guided_search_select"
                    )
                )
            }
            // The search reuses the payload taken before the state update, with
            // selectedSuggestions rebuilt from the new selection.
            triggerSearch(updateSelectedSuggestions(searchPayloadOriginal))
        }
    }

    /**
     * Only tracks the tap; the filter itself changes through onFilterChange. The search term picks
     * the tracked content type and value, with empty strings for unknown terms, and the state
     * before the tap picks select or deselect. The position is -1 if the bubble is not in the
     * shown list.
     */
    fun trackQuickAccessFilterItemClick(uiModel: BaseSearchBubbleUiModel.QuickFilterUiModel) {
        val bubbleItemInfo = uiModel.bubbleItem
        val data = (_uiData.value as SearchResultsUiData.Data).suggestedItemsData
        val position = data.suggestedItemsData.indexOf(uiModel)
        val (contentType, content) = when (uiModel.bubbleItem.searchTerm) {
            "My Size" -> "size" to "my_size"
            "Just In" -> "sort_by" to "added_desc"
            "New With Tags" -> "condition" to "nwt"
            "Free Shipping" -> "shipping" to "free"
            else -> "" to ""
        }
        val trackingData = track(
            verb = "click",
            directObject = Event.getActionObject("button",
                if (bubbleItemInfo.isSelected)
                    "quick_filter_deselect"
                else "quick_filter_select"),
            properties = eventPropertiesOf(
                "unit_position" to position,
                "content_type" to contentType,
                "content" to content,
                "location" to "filter"
            )
        )
        offerUiEvent(trackingData)
    }

    /**
     * Starts from an empty query payload when the original has none, then sets selectedSuggestions
     * to the guided terms in selectedItemList in order; quick filter entries are left out.
     */
    private fun updateSelectedSuggestions(searchPayloadOriginal: SearchPayload): SearchPayload {
        val queryAndFacetFiltersPayload =
            searchPayloadOriginal.queryAndFacetFiltersPayload
                ?: QueryAndFacetFiltersPayload.Builder().build()
        return searchPayloadOriginal.copy(
            queryAndFacetFiltersPayload = queryAndFacetFiltersPayload.copy(
                selectedSuggestions = selectedItemList.filterIsInstance<BaseSearchBubbleUiModel.GuidedSearchUiModel>().map { it.bubbleItem.searchTerm }
            )
        )
    }

    /**
     * Tracks a guided bubble tap as a click event with its position and bubble text.
     */
    private fun trackBubbleSelection(trackingData: BubbleSelection) {
        val trackingAction = track(verb = "click", directObject = Event.getActionObject("button", trackingData.buttonElementName), properties = eventPropertiesOf(
            "unit_position" to trackingData.position, "content_type" to "extra_text", "content" to trackingData.bubbleText
        ))

        offerUiEvent(trackingAction)
    }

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

    /**
     * A toolbar title is exactly one of two subclasses, so an exhaustive when over it must handle
     * both text and color forms.
     */
    sealed class ToolbarTitle {
        data class TextTitle(val format: Format) : ToolbarTitle()
        data class ColorTitle(val colorList: List<Pair<String, String?>>) : ToolbarTitle()
    }

    sealed class SearchResultsUiData {
        /**
         * Every field except searchHashId must be supplied. copy() carries the paginationRequest
         * and scrollToTop flags over unless they are reset.
         */
        data class Data(
            val summary: List<BaseListingSummaryUiModel>,
            val suggestedItemsData: SuggestedFiltersUiData,
            val userSearchData: UserSearchUiModel?,
            val searchPayload: SearchPayload,
            val toolBarTitle: ToolbarTitle?,
            val toolBarSavedSearchBookMark: SavedSearchBookMark,
            val paginationRequest: Boolean,
            val searchHashId: String? = null,
            val scrollToTop: Boolean,
        ) : SearchResultsUiData()

        /**
         * A single shared instance that holds no data, standing for the state before any Data
         * snapshot exists.
         */
        object Init : SearchResultsUiData()
    }

    /**
     * trackInit defaults to false, so it is true only when a caller passes it explicitly.
     */
    data class SuggestedFiltersUiData(
        val suggestedItemsData: List<BaseSearchBubbleUiModel>,
        val scrollToPos: Int,
        val trackInit: Boolean = false,
    )

    /**
     * userSearchEnabled has a default but displayUserSearchData does not, so each caller sets the
     * two flags independently. userHandle may be null.
     */
    data class UserSearchUiModel(
        val userSearchEnabled: Boolean = false,
        val displayUserSearchData: Boolean,
        val useSearchString: StringResOnly,
        val userHandle: String?,
        val peopleSearchTerm: String
    )
}
