/*
 * Runs a listing search described by the launch mode kept in saved state, pages through the
 * results and turns them into list rows, a trailing loading row or market footer, suggestion
 * bubbles and an optional people-search prompt, all published through one state flow. Each search
 * goes through triggerSearch, which cancels the previous request, calls the repository and
 * rebuilds the whole Data value. loadMore, like toggling, bubble clicks and the filter, market and
 * domain handlers then copy that value. The handlers share _uiData, nextPageID and currentJob.
 * Callers that start a new search clear nextPageID first, and most handlers cast the current value
 * to Data, so they expect at least one search to have finished. User actions are answered by
 * emitting a tracking event, usually followed by a navigation event, through offerUiEvent.
 */
package com.dravador.search.results.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.controllers.GlobalDbController
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.ListingsSuggestedSearchItem
import com.dravador.data_model.models.inner_models.DroppingSoonFeature
import com.dravador.models.domains.Domain
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.models.listing.inventory.availableForPurchase
import com.dravador.models.listing.size.getSizeSetForDisplay
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.search.result.GuidedSearchFiltersData
import com.dravador.models.search.result.UserSearchData
import com.dravador.models.payload.facets.FacetPayload
import com.dravador.models.payload.search.FiltersPayload
import com.dravador.models.payload.search.QueryAndFacetFiltersPayload
import com.dravador.models.payload.search.SearchPayload
import com.dravador.models.payload.search.SizeFilterPayload
import com.dravador.repository.listing.ListingRepository
import com.dravador.repository.recentbrands.RecentBrandsRepository
import com.dravador.repository.v2.search.SearchRepository
import com.dravador.search.filters.ListingFilterSharedViewModel
import com.dravador.search.guided.BubbleItemInfo
import com.dravador.search.results.adapter.SearchListingSummaryInteraction
import com.dravador.search.results.model.BaseListingSummaryUiModel
import com.dravador.search.results.model.FooterWithExperienceUiModel
import com.dravador.search.results.model.LoadingUiModel
import com.dravador.search.results.model.SearchLaunchMode
import com.dravador.search.results.ui.SearchResultsViewModel.UserSearchUiModel
import com.dravador.search.results.model.SearchListingSummaryUiModel
import com.dravador.stories.creation.model.RecentBrand
import com.dravador.ui.fragments.UserListV2Fragment
import com.dravador.ui.fragments.markets.handlers.UserExperienceHandler
import com.dravador.utils.PeopleFilterModel
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.analytics.ExternalAnalyticsHelper
import com.dravador.utils.tracking.analytics.ExternalTrackingData
import com.dravador.utils.getWholeNumberDisplay
import com.dravador.utils.meta_data.Market
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The constructor parameters feed three jobs: repositories for search, likes and recent brands;
 * session, domains and localMarket for formatting prices, sizes and the footer; and two flags that
 * turn the shipping and video highlights on. viewingDomain and localMarket are vars because the
 * market and domain handlers replace them before searching again.
 */
class SearchResultsViewModelV1(
    private val externalTracker: ExternalAnalyticsHelper,
    private val globalDbController: GlobalDbController,
    private val droppingSoonFeature: DroppingSoonFeature,
    private val appListingDefaultSort: String?,
    private val session: PMApplicationSession,
    private val userExperienceHandler: UserExperienceHandler,
    private val recentBrandsRepository: RecentBrandsRepository,
    internal val searchRepository: SearchRepository,
    internal val listingRepository: ListingRepository,
    private val handle: SavedStateHandle,
    private val homeDomain: Domain,
    private var viewingDomain: Domain,
    private val userId: String,
    private var localMarket: String,
    private val isShippingDiscountGridViewHighlightEnabled: Boolean,
    private val isListingVideoHighlightEnabled: Boolean,
) : BaseViewModel() {

    /**
     * Init is the starting state, held until the first search succeeds; every later emission is a
     * Data value.
     */
    sealed class SearchResultsUiData {
        object Init : SearchResultsUiData()

        /**
         * summary holds the listing rows, with the loading row or footer when present.
         * searchPayload is the payload as requested, selected suggestions included, and later
         * handlers derive their next request from it.
         */
        data class Data(
            val scrollToTop: Boolean,
            val summary: List<BaseListingSummaryUiModel>,
            val suggestedItemsData: SuggestedFiltersUiData,
            val userSearchData: UserSearchUiModel?,
            val searchPayload: SearchPayload,
        ) : SearchResultsUiData()
    }

    /**
     * Read from the saved state each time it is used, so once handleSearchQuery stores a new mode,
     * src, searchTrigger and the query fallback all follow it; requireNotNull throws if no mode
     * was stored.
     */
    internal val listingMode: SearchLaunchMode
        get() = requireNotNull(
            handle.get<SearchLaunchMode>("SEARCH_MODE")
        )

    /**
     * Declared above the init block so it already holds Init when that block starts the first
     * search; Kotlin runs property initializers and init blocks in declaration order.
     */
    internal val _uiData = MutableStateFlow<SearchResultsUiData>(value = SearchResultsUiData.Init)
    /**
     * The state flow is exposed read-only; collectors receive the latest value on subscribing.
     */
    val uiData: SharedFlow<SearchResultsUiData> = _uiData

    /**
     * triggerSearch fills this with the computed scroll position and trackInit true, while a
     * bubble click copies it with scrollToPos -1 and trackInit false.
     */
    data class SuggestedFiltersUiData(
        val suggestedItemsData: List<BubbleItemInfo>,
        val scrollToPos: Int,
        val trackInit: Boolean = false,
    )

    /**
     * Holds the job of the latest search or page load. triggerSearch cancels it, and loadMore does
     * nothing while it is active. Like requests and handler wrappers run in their own untracked
     * coroutines.
     */
    private var currentJob: Job? = null
    /**
     * Paging cursor from the last response. Null means no further page, which decides between the
     * loading row and the footer. Every caller that starts a fresh search clears it so the first
     * page is requested.
     */
    internal var nextPageID: String? = null

    /**
     * The first search starts as soon as the view model is built, using the payload from the saved
     * launch mode; nextPageID is still null here, so page one is fetched.
     */
    init {
        triggerSearch(searchPayload = listingMode.searchPayload)
    }

    /**
     * The toolbar is shown only when the launch mode carries a keyword source, which is also what
     * enables the suggested-filter limit in requests.
     */
    fun showSearchToolBar(): Boolean = listingMode.src != null

    private fun triggerSearch(searchPayload: SearchPayload) {
        Timber.d("triggerSearch SearchPayload $searchPayload")

        // Cancelling the running search or page load stops a slower, older response from
        // overwriting the state this search is about to publish.
        if (currentJob?.isActive == true) currentJob?.cancel()

        currentJob = viewModelScope.launch {
            offerUiEvent(UiEvent.Loading(true))
            try {

                // A keyword source means up to 40 suggested filters are requested; without one the
                // repository gets null for suggestedFilters.
                val limit = if (listingMode.src != null) 40 else null

                // Only the request drops the selected suggestions. The searchPayload kept in the ui data
                // (and used later by loadMore and the filter handlers) still carries the original
                // value.
                val updatedSearchPayload = searchPayload.copy(
                    queryAndFacetFiltersPayload = searchPayload.queryAndFacetFiltersPayload?.copy(
                        selectedSuggestions = null,
                    ),
                )

                // nextPageID is sent as the page value, so a new search depends on its caller
                // having reset it; during the first search it is still null.
                val searchResults = searchRepository.getSearchResults(
                    suggestedFilters = limit,
                    summarize = true,
                    searchString = updatedSearchPayload,
                    searchTrigger = listingMode.searchTrigger,
                    keywordSource = listingMode.src,
                    nextPageValue = nextPageID,
                    saveSearch = false,
                )

                // The cursor must be stored before the rows are built, because
                // getListingSummaryUiData reads it to pick the loading row or the footer.
                nextPageID = searchResults.more?.nextMaxId
                val summaryList = getListingSummaryUiData(searchResults.data)
                // The unmodified payload is used here so the suggestions the user already picked
                // come back as selected bubbles ahead of the server's new ones.
                val suggestedFiltersData = getBubbleItemList(
                    searchPayload,
                    searchResults.suggestedFilters,
                )

                val scrollToPos = getScrollToPos(suggestedFiltersData)

                // scrollToTop is true because this replaces the whole list; page loads, like
                // toggles and bubble toggles emit copies with it false or unchanged.
                val uiData = SearchResultsUiData.Data(
                    scrollToTop = true,
                    summary = summaryList,
                    suggestedItemsData = SuggestedFiltersUiData(
                        suggestedItemsData = suggestedFiltersData,
                        scrollToPos = scrollToPos,
                        trackInit = true,
                    ),
                    userSearchData = getDisplayUserSearchData(
                        searchPayload,
                        searchResults.userSearchData,
                    ),
                    searchPayload = searchPayload,
                )

                // Loading is switched off before the new state is set, so the UI never shows new
                // rows still under a loading indicator.
                offerUiEvent(UiEvent.Loading(false))
                _uiData.value = uiData
            } catch (error: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                // A cancellation comes from a newer search replacing this one, so it is neither
                // logged nor shown as an error.
                if (error !is CancellationException) {
                    // The failure is wrapped with the payload that was being searched so the log
                    // shows which request failed.
                    Timber.e(
                        SearchRequestException(
                            " triggerSearch Exception and SearchPayload   :  :${error}  $searchPayload ",
                        ),
                    )
                    // The exception is turned into the app's error type, then into UI error data,
                    // and sent as one Error event.
                    DravadorExceptionUtils.toUiErrorData(
                        DravadorExceptionUtils.toDravadorException(
                            error,
                        ),
                    ).let {
                        offerUiEvent(UiEvent.Error(it))
                    }
                }
            }
        }
    }

    /**
     * Used only to carry a descriptive message into the error log.
     */
    class SearchRequestException(message: String) : Exception(message)

    /**
     * Builds the rows for a first page. Each listing's position is its index, and the trailing row
     * depends on nextPageID: 3 listings with a cursor give rows 0 to 2 plus the loading row;
     * without a cursor they get the footer unless the market is "all", and otherwise nothing.
     */
    private fun getListingSummaryUiData(
        summaryData: List<ListingSummary>,
    ): List<BaseListingSummaryUiModel> {
        val retList = summaryData
            .mapIndexed<ListingSummary, BaseListingSummaryUiModel> { index, it -> it.toSearchListingSummaryUiModel(index) }
            .toMutableList()

        if (nextPageID != null) {
            retList.add(LoadingUiModel)
        } else if (canShowFooterExperience()) {
            addFooterExperience(retList)
        }
        return retList
    }

    /**
     * The footer names the current market in its text and carries "all" as its experience, which
     * OnMarketChange later passes to the experience handler when the button is tapped.
     */
    private fun addFooterExperience(list: MutableList<BaseListingSummaryUiModel>) {
        // if user's local experience is not All then show end of results footer.
        val marketName = Market.getLoaderMessage(localMarket)
        list.add(
            FooterWithExperienceUiModel(
                FooterWithExperienceUiModel.ExperienceMode.EXPERIENCE_CHANGE,
                footerText = StringResArgs(
                    R.string.listing_footer_message,
                    *arrayOf(marketName),
                ),
                buttonText = StringResOnly(R.string.see_all_listings),
                marketExperience = "all",
            ),
        )
    }

    /**
     * The comparison ignores case, so "all" or "ALL" both suppress the footer.
     */
    private fun canShowFooterExperience(): Boolean = !"all".equals(localMarket, true)

    /**
     * Loads the next page into the existing list. It needs a Data value, since the cast throws
     * while the state is Init, and it reuses the payload stored there rather than the launch
     * mode's.
     */
    fun loadMore() {
        val searchPayload = (_uiData.value as SearchResultsUiData.Data).searchPayload
        val isLoading = currentJob?.isActive == true
        // Skipped while a search or an earlier page load is still running, so pages are not
        // requested twice or appended on top of a newer search.
        if (!isLoading) {
            if (nextPageID != null) {
                currentJob = viewModelScope.launch {
                    // Page failures are only logged: nextPageID keeps its value, so the same page
                    // can be requested again by calling loadMore once more.
                    try {
                        val searchResults = searchRepository.getSearchResults(
                            suggestedFilters = if (listingMode.src != null) 40 else null,
                            summarize = true,
                            searchString = searchPayload,
                            searchTrigger = listingMode.searchTrigger,
                            keywordSource = listingMode.src,
                            nextPageValue = nextPageID,
                            saveSearch = false,
                        )
                        // The cursor is updated before the rows are merged, because
                        // getMoreListingSummaryUiData drops the loading row once it is null.
                        nextPageID = searchResults.more?.nextMaxId
                        // scrollToTop false keeps the scroll position while rows are appended; the
                        // bubbles and user-search data are carried over unchanged.
                        _uiData.value = (_uiData.value as SearchResultsUiData.Data).copy(
                            scrollToTop = false,
                            summary = getMoreListingSummaryUiData(searchResults.data),
                        )
                    } catch (error: Exception) {
                        if (error !is CancellationException) {
                            Timber.e(error)
                        }
                    }
                }
            }
        }
    }

    /**
     * Merges a new page into the current rows. Example: [A0, A1, A2, Loading] plus two listings
     * puts B3 and B4 before Loading; if nextPageID is now null, Loading is removed and the footer
     * may be appended. Positions continue from the row index, so each position stays equal to its
     * list index.
     */
    internal fun getMoreListingSummaryUiData(
        summaryData: List<ListingSummary>,
    ): List<BaseListingSummaryUiModel> {
        val retList = searchSummaryListData.toMutableList()
        // new items go in front of the loading indicator
        val loadingIndex = retList.indexOf(LoadingUiModel)
        // Each new item's position is its row in the merged list.
        val firstNewPosition = if (loadingIndex != -1) loadingIndex else retList.size
        val newItems = summaryData.mapIndexed { index, it -> it.toSearchListingSummaryUiModel(firstNewPosition + index) }
        // With no loading row present, the page is appended and a loading row is added, which the
        // check below removes again if there is no next page.
        if (loadingIndex != -1) {
            retList.addAll(loadingIndex, newItems)
        } else {
            retList.addAll(newItems)
            retList.add(LoadingUiModel)
        }
        if (nextPageID == null) {
            retList.remove(LoadingUiModel)
            if (canShowFooterExperience()) {
                addFooterExperience(retList)
            }
        }
        return retList
    }

    /**
     * Reads the rows of the current Data state; like the other getters that cast, it throws while
     * the state is still Init.
     */
    private val searchSummaryListData: List<BaseListingSummaryUiModel>
        get() {
            return (_uiData.value as SearchResultsUiData.Data).summary
        }

    /*
     * @param newList // new filter list
     * @return scroll To Position for suggestion selected
     * */
    private fun getScrollToPos(
        newList: List<BubbleItemInfo>,
    ): Int {
        // iterate from the end so the last selected item is picked.
        var scrollToPos = newList.listIterator(newList.size).run {
            // The iterator starts past the end and walks backwards. After previous() returns an
            // element, nextIndex() equals that element's index, so for [selected, selected,
            // unselected] the result is 1. Because getBubbleItemList puts the selected bubbles
            // first, this is the last selected one.
            var index = -1
            while (hasPrevious()) {
                if (previous().isSelected) {
                    index = nextIndex()
                    break
                }
            }
            index
        }

        if (scrollToPos == -1) {
            scrollToPos = 0 // no selected item, stay at the start.
        }

        return scrollToPos
    }

    /**
     * Returns null when the payload has no query, which also covers the Init payload of a category
     * or brand search without text.
     */
    private fun getDisplayUserSearchData(
        searchPayload: SearchPayload,
        userSearchData: UserSearchData?,
    ): UserSearchUiModel? {
        val searchQuery = searchPayload.query ?: return null

        // The prompt is enabled when the server asks for it or reports a matching username; either
        // case implies userSearchData is not null.
        val enableUserSearch = userSearchData?.displayUserSearch == true ||
            userSearchData?.matchingUser?.username != null

        // requireNotNull on userSearchData cannot fail in this branch, because enableUserSearch is
        // true only when userSearchData is non-null.
        return if (enableUserSearch) {
            UserSearchUiModel(
                userSearchEnabled = enableUserSearch,
                displayUserSearchData = userSearchData?.displayUserSearch ?: false,
                useSearchString = getUserSearchString(requireNotNull(userSearchData)),
                userHandle = userSearchData.matchingUser?.username,
                peopleSearchTerm = requireNotNull(searchPayload.query),
            )
        } else {
            null
        }
    }

    /**
     * The "more" wording is used only when the server both asks for the prompt and returns a
     * matching user; otherwise the plain people-search text is used.
     */
    private fun getUserSearchString(userSearchData: UserSearchData): StringResOnly {
        return if (userSearchData.displayUserSearch && userSearchData.matchingUser != null) {
            StringResOnly(R.string.user_more_search_by_people)
        } else {
            StringResOnly(R.string.user_search_by_people)
        }
    }

    /**
     * One-off events for the screen to act on. The data classes carry navigation targets, and
     * Track carries analytics data built by track().
     */
    sealed class SearchListingSummaryUiEvents : UiEvent {
        data class LaunchSearchRequest(
            val searchQuery: String,
            val departmentId: String?,
        ) :
            SearchListingSummaryUiEvents()

        /**
         * The bundle holds the matched username under "NAME".
         */
        data class LaunchUserCloset(val closetBundle: Bundle) : SearchListingSummaryUiEvents()

        /**
         * The bundle holds the list mode under "MODE", and the filter model carries the search
         * name.
         */
        data class LaunchPeopleSearch(val searchBundle: Bundle, val peopleFilterModel: PeopleFilterModel) : SearchListingSummaryUiEvents()

        @Deprecated("Should be removed once we are away from using ListingSummary Dependency in shareFlowFragment")
        data class LaunchShare(
            val listingSummaryUiModel: SearchListingSummaryUiModel,
        ) : SearchListingSummaryUiEvents()

        @Deprecated("Should be removed once we are away from using BundleActionHelper")
        data class LaunchAddToBundle(
            val listingSummaryUiModel: SearchListingSummaryUiModel,
        ) : SearchListingSummaryUiEvents()

        data class LaunchListingDetails(
            val listingSummaryUiModel: SearchListingSummaryUiModel,
        ) : SearchListingSummaryUiEvents()

        data class QueryTextChanged(
            val queryText: String,
            val searchModeUpdate: SearchLaunchMode,
        ) : SearchListingSummaryUiEvents()

        /**
         * Sent after the experience handler has been updated so the screen can react to the market
         * change.
         */
        data class UpdateMarket(val footerWithExperienceUiModel: FooterWithExperienceUiModel) : SearchListingSummaryUiEvents()

        data class LaunchChannelContainer(
            val launchInfo: ChannelContainerInfo,
            val model: SearchFilterModel,
        ) : SearchListingSummaryUiEvents()

        data class LaunchLongPressActionPopup(
            val listingSummaryUiModel: SearchListingSummaryUiModel,
            val position: Int,
        ) : SearchListingSummaryUiEvents()

        /**
         * Built only through track(); a Track event reaches the screen only when a handler passes
         * it to offerUiEvent.
         */
        data class Track(val trackingData: TrackingData) : SearchListingSummaryUiEvents()
    }

    /**
     * Dispatches list interactions. In most branches a Track event is emitted first, then the
     * navigation or update event, so analytics always precede the screen's reaction.
     */
    fun handleSearchListingSummaryInteraction(interaction: SearchListingSummaryInteraction) {
        when (interaction) {
            is SearchListingSummaryInteraction.LikeClicked -> {
                // Likes are handled separately because they change ui state and call the
                // repository.
                handleLikeAction(interaction)
            }

            // This screen's footers only offer the market change, so a domain change has nothing
            // to act on here.
            is SearchListingSummaryInteraction.OnDomainChange -> {}

            is SearchListingSummaryInteraction.AddToBundleClicked -> {
                // The add-to-bundle click is tracked with the listing, its lister, the viewing
                // buyer and its row position.
                track(
                    "click",
                    Event.getActionObject("button", "add_to_bundle"),
                    eventPropertiesOf(
                        "listing_id" to interaction.listingSummaryUiModel.listingId,
                        "buyer_id" to interaction.listingSummaryUiModel.buyerId,
                        "lister_id" to interaction.listingSummaryUiModel.userId,
                        "unit_position" to interaction.listingSummaryUiModel.position,
                    ),
                ).also {
                    offerUiEvent(it)
                }
                offerUiEvent(SearchListingSummaryUiEvents.LaunchAddToBundle(interaction.listingSummaryUiModel))
            }

            is SearchListingSummaryInteraction.LaunchSearch -> {
                // The search bar reopens with the current query and the first selected department,
                // both read from the Data state.
                Event.getActionObject("button", "search_bar")
                    .let { track("click", it, eventPropertiesOf()) }
                    .also {
                        offerUiEvent(it)
                        offerUiEvent(
                            SearchListingSummaryUiEvents.LaunchSearchRequest(
                                searchQuery = getQueryText(),
                                departmentId = this.currentDepartment,
                            ),
                        )
                    }
            }
            is SearchListingSummaryInteraction.OnCoverShotLongPressed -> {
                // A long press is tracked, then the popup event carries the model and its row
                // position.
                track(
                    "long_press",
                    Event.getActionObject("image", "listing"),
                    eventPropertiesOf(
                        "listing_id" to interaction.listingSummaryUiModel.listingId,
                    ),
                ).also {
                    offerUiEvent(it)
                    offerUiEvent(
                        SearchListingSummaryUiEvents.LaunchLongPressActionPopup(
                            listingSummaryUiModel = interaction.listingSummaryUiModel,
                            position = interaction.listingSummaryUiModel.position,
                        ),
                    )
                }
            }

            is SearchListingSummaryInteraction.ListingSummaryItemClicked -> {
                // The listing's row position goes into analytics before the details screen is
                // opened with the same model.
                track(
                    "click",
                    Event.getActionObject("image", "listing"),
                    eventPropertiesOf(
                        "listing_id" to interaction.listingSummaryUiModel.listingId,
                        "unit_position" to interaction.listingSummaryUiModel.position,
                        "buyer_id" to interaction.listingSummaryUiModel.buyerId,
                        "lister_id" to interaction.listingSummaryUiModel.userId,
                    ),
                ).also {
                    offerUiEvent(it)
                    offerUiEvent(SearchListingSummaryUiEvents.LaunchListingDetails(interaction.listingSummaryUiModel))
                }
            }

            is SearchListingSummaryInteraction.ShareClicked -> {
                // The share click is tracked with the same listing properties before the share
                // event is emitted.
                track(
                    "click",
                    Event.getActionObject("button", "share"),
                    eventPropertiesOf(
                        "listing_id" to interaction.listingSummaryUiModel.listingId,
                        "unit_position" to interaction.listingSummaryUiModel.position,
                        "buyer_id" to interaction.listingSummaryUiModel.buyerId,
                        "lister_id" to interaction.listingSummaryUiModel.userId,
                    ),
                ).also {
                    offerUiEvent(it)
                    offerUiEvent(SearchListingSummaryUiEvents.LaunchShare(interaction.listingSummaryUiModel))
                }
            }

            is SearchListingSummaryInteraction.TriggerClosetClick -> {
                // The closet link is tracked before the closet is opened.
                track(
                    "click",
                    Event.getActionObject("link", "closet"),
                    eventPropertiesOf(
                        "content_type" to "listings",
                    ),
                ).also {
                    offerUiEvent(it)
                }
                // The user handle must be present on the model here; the non-null assertion throws
                // if it is null.
                onMatchingUserClick(interaction.uiModel.userHandle!!)
            }

            is SearchListingSummaryInteraction.TriggerPeopleSearch -> {
                // The people-search link is tracked before the search event is built.
                track(
                    "click",
                    Event.getActionObject("link", "search_people"),
                    eventPropertiesOf(
                        "content_type" to "listings",
                    ),
                ).also {
                    offerUiEvent(it)
                }
                // The search term comes from the query stored when the user-search model was
                // built.
                triggerPeopleSearch(interaction.uiModel.peopleSearchTerm)
            }

            is SearchListingSummaryInteraction.OnMarketChange -> {
                // The footer button is tracked before the market experience is changed.
                track(
                    "click",
                    Event.getActionObject("button", "see_all_listings"),
                    eventPropertiesOf(),
                ).also {
                    offerUiEvent(it)
                }
                // The experience handler is told to switch the session's local viewing domain to
                // the footer's experience, which addFooterExperience sets to "all".
                session.localViewingDomain.also {
                    userExperienceHandler.update(it, interaction.uiModel.marketExperience)
                }
                SearchListingSummaryUiEvents.UpdateMarket(interaction.uiModel).also {
                    offerUiEvent(it)
                }
            }
        }
    }

    /**
     * Builds a people-filter model named after the term, wraps it with a people-search mode bundle
     * and emits one LaunchPeopleSearch event.
     */
    private fun triggerPeopleSearch(peopleSearchTerm: String) {
        PeopleFilterModel().apply {
            setSearchName(peopleSearchTerm)
        }.also {
            bundleOf(
                "MODE" to UserListV2Fragment.USER_LIST_MODE.PEOPLE_SEARCH_MODE.name,
            ).let { searchBundle ->
                SearchListingSummaryUiEvents.LaunchPeopleSearch(
                    searchBundle = searchBundle,
                    peopleFilterModel = it,
                )
            }.also {
                offerUiEvent(it)
            }
        }
    }

    /**
     * The closet screen receives only the username, under the "NAME" key.
     */
    private fun onMatchingUserClick(userHandle: String) {

        val userIntentBundle = bundleOf(
            "NAME" to userHandle,
        )

        val event = SearchListingSummaryUiEvents.LaunchUserCloset(userIntentBundle)
        offerUiEvent(event)
    }

    /**
     * The tracked action is chosen from the like state before the toggle, so tapping a liked item
     * is tracked as "unlike".
     */
    private fun handleLikeAction(
        likeInteraction: SearchListingSummaryInteraction.LikeClicked,
    ) {
        val listingSummaryUiModel = likeInteraction.listingSummaryUiModel

        val properties = eventPropertiesOf(
            "listing_id" to listingSummaryUiModel.listingId,
            "lister_id" to listingSummaryUiModel.userId,
            "unit_position" to listingSummaryUiModel.position,
            "buyer_id" to listingSummaryUiModel.buyerId,
        )

        track(
            "click",
            Event.getActionObject("button", if (listingSummaryUiModel.isLiked) "unlike" else "like"),
            properties,
        ).also {
            offerUiEvent(it)
        }

        // In fire-and-forget mode the list updates at once, before the request runs, and a failed
        // request is only logged.
        if (likeInteraction.isFireAndForget) {
            updateLikeInUiData(listingSummaryUiModel, listingSummaryUiModel.position)
            viewModelScope.launch {
                try {
                    if (listingSummaryUiModel.isLiked) {
                        listingRepository.unLike(listingSummaryUiModel.listingId)
                    } else {
                        listingRepository.like(listingSummaryUiModel.listingId)
                    }
                } catch (error: Exception) {
                    if (error !is CancellationException) {
                        Timber.e(error)
                    }
                }
            }
        } else {
            // Otherwise the list changes only after the request succeeds, with a loading indicator
            // and a liked or unliked message; on failure only the loading indicator is cleared.
            viewModelScope.launch {
                offerUiEvent(UiEvent.Loading(true))
                try {
                    val toastMessage = if (listingSummaryUiModel.isLiked) {
                        listingRepository.unLike(listingSummaryUiModel.listingId)
                        // The message matches the call made: unliked after unLike, liked after
                        // like.
                        R.string.unliked // Show message for liked and unliked respectively
                    } else {
                        listingRepository.like(listingSummaryUiModel.listingId)
                        R.string.liked
                    }
                    offerUiEvent(UiEvent.Loading(false))
                    offerUiEvent(UiEvent.AutoHideMessage(StringResOnly(toastMessage)))

                    // Updating after the request keeps the shown state in line with what the
                    // server accepted.
                    updateLikeInUiData(listingSummaryUiModel, listingSummaryUiModel.position)
                } catch (error: Exception) {
                    offerUiEvent(UiEvent.Loading(false))
                }
            }
        }
    }

    /**
     * Flips the like flag of the row at the given position. Position is used as the list index,
     * which holds because positions are assigned from row indexes on every page: position 4
     * replaces summary[4] with a copy whose isLiked is negated.
     */
    private fun updateLikeInUiData(
        listingSummaryUiModel: SearchListingSummaryUiModel,
        position: Int,
) {
        // The new value comes from the interaction's model, not from the row currently in the
        // list.
        val updatedLikeValue = !listingSummaryUiModel.isLiked
        val listSummaryCopy: MutableList<BaseListingSummaryUiModel> =
            searchSummaryListData.toMutableList()
        listSummaryCopy[position] = listingSummaryUiModel.copy(isLiked = updatedLikeValue)

        // scrollToTop false so the list does not jump when a single row changes.
        _uiData.value = (_uiData.value as SearchResultsUiData.Data).copy(
            scrollToTop = false,
            summary = listSummaryCopy,
        )
    }

    /**
     * Method to merge lists and create bubble list used for showing in UI.
     *
     * @param searchPayload - SearchPayload is used for getting previous query facet filter
     * selected suggestions
     * @param suggestedFilters - filters from searchResults used for showing
     */
    private fun getBubbleItemList(
        searchPayload: SearchPayload,
        suggestedFilters: GuidedSearchFiltersData?,
    ): List<BubbleItemInfo> {
        // Selected suggestions from the request come first, marked selected, followed by the
        // server's suggestions marked unselected. Terms are not de-duplicated, so a term that is
        // both selected and suggested shows up twice.
        val selectedFilters = searchPayload.queryAndFacetFiltersPayload?.selectedSuggestions
        val bubbleItemList = mutableListOf<BubbleItemInfo>()

        if (!selectedFilters.isNullOrEmpty()) {
            selectedFilters.forEach {
                val bubbleItemInfo = BubbleItemInfo(it, true)
                bubbleItemList.add(bubbleItemInfo)
            }
        }

        suggestedFilters?.bubbleTexts?.forEach {
            val bubbleItemInfo = BubbleItemInfo(it)
            bubbleItemList.add(bubbleItemInfo)
        }

        return bubbleItemList
    }

    /**
     * Returns only the first selected department, or null when none is set; it needs the Data
     * state.
     */
    private val currentDepartment: String?
        get() {
            val department = (_uiData.value as SearchResultsUiData.Data).searchPayload.filtersPayload.department
            return department?.firstOrNull()
        }
    /**
     * Replaces the filters, the query and facet filters, and the sort from the filter screen while
     * keeping the rest of the stored payload, then searches again from page one.
     */
    fun onFilterChange(filterChanged: ListingFilterSharedViewModel.FilterChanged) {
        viewModelScope.launch {
            nextPageID = null
            val searchPayload = (_uiData.value as SearchResultsUiData.Data).searchPayload
            val updatedSearchPayload = searchPayload.copy(
                filtersPayload = filterChanged.facetPayload.filtersPayload,
                queryAndFacetFiltersPayload = filterChanged.facetPayload.queryAndFacetFiltersPayload,
                sortBy = filterChanged.facetPayload.sortBy,
            )
            triggerSearch(updatedSearchPayload)
        }
    }

    /**
     * Method to call when user click on Bubble item array.
     *
     * @param bubbleInfo which is clicked.
     */
    fun onBubbleItemClick(bubbleInfo: BubbleItemInfo) {
        // Bubble clicks need the Data state; the clicked bubble is looked up in the list currently
        // shown.
        val suggestedItemsData = (_uiData.value as SearchResultsUiData.Data).suggestedItemsData
        val indexOfSelectedItem = suggestedItemsData.suggestedItemsData.indexOf(bubbleInfo)
        Timber.d("onBubbleClicked index value$indexOfSelectedItem")
        // A bubble not found in the current list is ignored: no state change, tracking or search.
        if (indexOfSelectedItem != -1) {
            // this is done to toggle the selected state, as well as to update to new list.
            // so that current selection state will be updated in ui.
            val updatedList = suggestedItemsData.suggestedItemsData.toMutableList()
            // The entry is rebuilt with the opposite selection state so the toggle shows at once,
            // before the new search returns.
            updatedList[indexOfSelectedItem] =
                BubbleItemInfo(bubbleInfo.searchTerm, !bubbleInfo.isSelected)
            // scrollToPos -1 and trackInit false tell this update apart from a search result,
            // which sets a real position and trackInit true.
            val updatedData = suggestedItemsData.copy(updatedList, scrollToPos = -1, trackInit = false)
            val updatedSearchPayload = (_uiData.value as SearchResultsUiData.Data).searchPayload

            _uiData.value = (_uiData.value as SearchResultsUiData.Data).copy(
                suggestedItemsData = updatedData,
            )

            // Starts from the suggestions already stored in the payload, or an empty list when
            // there are none.
            val selectedSuggestion = (
                updatedSearchPayload
                    .queryAndFacetFiltersPayload
                    ?.selectedSuggestions
                    ?: emptyList()
                ).toMutableList()

            // isSelected is the state before the click. Example: with ["red"] stored, clicking the
            // selected "red" gives [] and a deselect event, while clicking an unselected "boots"
            // gives ["red", "boots"] and a select event.
            if (bubbleInfo.isSelected) {
                selectedSuggestion.remove(bubbleInfo.searchTerm)
                BubbleSelection(
                    indexOfSelectedItem,
                    bubbleInfo.searchTerm,
                    "guided_search_deselect",
                )
            } else {
                selectedSuggestion.add(bubbleInfo.searchTerm)
                BubbleSelection(
                    indexOfSelectedItem,
                    bubbleInfo.searchTerm,
                    "guided_search_select",
                )
            }.also {
                trackBubbleSelection(it)
            }

            // The toggled selection is a new search, so paging starts again from the first page.
            nextPageID = null
            // A default query and facet payload is built when the stored payload has none, so the
            // selection always has somewhere to go.
            val queryAndFacetFiltersPayload = (
                updatedSearchPayload
                    .queryAndFacetFiltersPayload
                    ?: QueryAndFacetFiltersPayload.Builder().build()
                ).copy(
                selectedSuggestions = selectedSuggestion,
            )

            val updatedSearchPayload1 =
                updatedSearchPayload.copy(queryAndFacetFiltersPayload = queryAndFacetFiltersPayload)
            // The search result rebuilds the bubbles from the new selection, replacing the
            // optimistic toggle made above.
            triggerSearch(updatedSearchPayload1)
        }
    }

    /**
     * Records the bubble's index, its text and whether it was selected or deselected.
     */
    private fun trackBubbleSelection(item: BubbleSelection) {
        val properties = eventPropertiesOf(
            "unit_position" to item.position,
            "content_type" to "extra_text",
            "content" to item.bubbleText,
        )

        track(
            "click",
            Event.getActionObject("button", item.buttonElementName),
            properties,
        ).also {
            offerUiEvent(it)
        }
    }

    /**
     * Builds a scroll event for the suggestion bar from the visible index range and the bubbles
     * currently held.
     */
    fun trackBubbleScroll(actionType: String, firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {
        val properties = eventPropertiesOf()
        if (actionType === "scroll_init") {
            properties["initiated_by"] = "system"
        }

        val list = mutableListOf<String>()
        val suggestions =
            suggestedFiltersData?.suggestedItemsData ?: emptyList<BubbleItemInfo>()

        // Terms are collected only when the range lies inside the list. Example: first 1, last 3
        // over five bubbles gives the terms at 1, 2 and 3 joined with commas; a reversed or
        // out-of-range span adds no content.
        if (suggestions.isNotEmpty() && firstVisibleItemPosition >= 0 && lastVisibleItemPosition < suggestions.size && firstVisibleItemPosition <= lastVisibleItemPosition) {
            for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                list.add(suggestions[i].searchTerm)
            }
        }
        val result = if (list.isNotEmpty()) TextUtils.join(",", list) else null
        if (result != null) {
            properties["content"] = result
        }
        // The last visible index is recorded even when no content was collected.
        properties["last_visible_index"] = lastVisibleItemPosition

        val directObject =
            Event.getActionObject("list_item", "search_suggestion")

        track(
            actionType,
            directObject,
            properties,
        ).also {
            offerUiEvent(it)
        }
    }

    /**
     * The market is stored before searching so the new results choose the footer by the new
     * market.
     */
    fun handleMarketUpdated(marketChanged: ListingFilterSharedViewModel.MarketUpdated) {
        viewModelScope.launch {
            nextPageID = null
            localMarket = marketChanged.marketId
            val searchPayload = (_uiData.value as SearchResultsUiData.Data).searchPayload
            val updatedSearchPayload = searchPayload.copy(
                filtersPayload = marketChanged.searchFilters.filters,
                queryAndFacetFiltersPayload = marketChanged.searchFilters.queryAndFacetFiltersPayload,
                sortBy = marketChanged.searchFilters.sortType,
            )
            triggerSearch(updatedSearchPayload)
        }
    }

    /**
     * Both the market and the viewing domain are stored before searching, since size labels are
     * built from viewingDomain and the footer from localMarket.
     */
    fun handleViewingDomainChanged(domainChanged: ListingFilterSharedViewModel.DomainChanged) {
        viewModelScope.launch {
            nextPageID = null
            localMarket = domainChanged.marketId
            viewingDomain = domainChanged.viewingDomain
            val searchPayload = (_uiData.value as SearchResultsUiData.Data).searchPayload
            val updatedSearchPayload = searchPayload.copy(
                filtersPayload = domainChanged.searchFilters.filters,
                queryAndFacetFiltersPayload = domainChanged.searchFilters.queryAndFacetFiltersPayload,
                sortBy = domainChanged.searchFilters.sortType,
            )
            triggerSearch(updatedSearchPayload)
        }
    }

    /**
     * Follows the saved launch mode, so it changes when handleSearchQuery stores a new one.
     */
    val screenTag
        get() = listingMode.searchTrigger

    /**
     * Only builds the Track event; callers emit it themselves, which is why each one is followed
     * by offerUiEvent.
     */
    private fun track(
        verb: String,
        directObject: Event.EventDetails,
        properties: EventProperties<String, Any>? = null,
    ) = SearchListingSummaryUiEvents.Track(
        TrackingData(
            verb,
            directObject,
            properties,
        ),
    )

    /**
     * Prefers the query of the last search; before any result it falls back to the launch mode.
     * Either branch throws when the query is null.
     */
    fun getQueryText(): String {
        return if (_uiData.value is SearchResultsUiData.Data) {
            (_uiData.value as SearchResultsUiData.Data).searchPayload.query!!
        } else {
            requireNotNull(listingMode.searchPayload.query)
        }
    }

    /**
     * Handles a chosen suggestion. A brand opens the channel container with a filter model; any
     * other type replaces the launch mode and searches again here. The chosen term is also
     * recorded in saved searches and external tracking.
     */
    fun handleSearchQuery(
        listingSearchTerm: ListingsSuggestedSearchItem,
        isUserTypedQuery: Boolean,
        marketIdToSwitch: String?,
    ) {
        val isMySizeSet = session.isMySizeSet()
        val availabilityFilter = droppingSoonFeature.availabilityFilter
        // The user's size filter applies only when a size set exists and the current market is not
        // a wholesale market.
        val mySizeFilterEnabled = isMySizeSet && !Market.isWholesaleMarket(localMarket)

        val derivedSrc: String
        val deptFromSuggestedSearch: String?
        if ("brand" == listingSearchTerm.type) {
            // The recent-brand entry needs an id, so brands without one are not recorded.
            if (listingSearchTerm.id != null) {
                addBrandToRecents(listingSearchTerm)
            }
            derivedSrc = "br"
        } else {
            derivedSrc = "sl"
        }
        // The query text and default sort are set only for a keyword search; on the brand path
        // both stay null, and the null sort is passed on.
        val queryText: String? = if (derivedSrc == "sl") listingSearchTerm.kw else null
        val sortBy: String? = if (derivedSrc == "sl") appListingDefaultSort else null
        // A department of "ALL" counts as no department, the same as null.
        deptFromSuggestedSearch =
            if (listingSearchTerm.department != null && "ALL" != listingSearchTerm.department) {
                listingSearchTerm.department
            } else {
                null
            }
        // The saved-search lookup runs before the term is added below; the other way round, every
        // query would already be found and reported as history.
        val isSavedSearch = globalDbController.isKeywordInSavedSearches(
            listingSearchTerm.kw,
            listingSearchTerm.type,
            deptFromSuggestedSearch,
        )
        // A typed query wins over history, and history wins over autocomplete.
        val keywordSource: String = if (isUserTypedQuery) {
            "dir"
        } else if (isSavedSearch) {
            "hst"
        } else {
            "ac"
        }

        val query = listingSearchTerm.kw
        externalTracker.track(ExternalTrackingData.SearchData(query))

        // The raw department, including "ALL", is what gets saved with the term.
        globalDbController.addNewSearchToSavedSearches(
            listingSearchTerm,
            listingSearchTerm.type,
            listingSearchTerm.department,
        )

        // Only brand suggestions reach this branch, so the inner type check always picks setBrand
        // here.
        if ("br" == derivedSrc) {
            SearchFilterModel().apply {
                setAvailability(availabilityFilter)
                enableMySizeFilter(mySizeFilterEnabled)
                if (deptFromSuggestedSearch != null) {
                    setDepartmentToFacetFilters(deptFromSuggestedSearch)
                } else {
                    addAllDepartmentsToFacetFilters()
                }
                setSearchTrigger(derivedSrc)
                if ("brand" == listingSearchTerm.type) {
                    setBrand(listingSearchTerm.kw)
                } else {
                    setQueryText(listingSearchTerm.kw)
                }
                setSortBy(sortBy)
                // Set the facets to request
                setFacet("category_v2")
                setFacet("brand")
                setFacet("size")
                setFacet("color")
                setFacet("category_feature")
                setFacet("department")
            }.also { searchFilterModel ->

                val channelContainerInfo = ChannelContainerInfo(
                    channelGroup = "brand",
                    channelType = listingSearchTerm.kw!!,
                    keywordSource = keywordSource,
                    channel = listingSearchTerm.kw,
                )

                // The channel's type and name are both the brand term; the non-null assertion
                // throws if the term is null.
                val event = SearchListingSummaryUiEvents.LaunchChannelContainer(channelContainerInfo, searchFilterModel)
                offerUiEvent(event)
            }
        } else {
            viewModelScope.launch {
                // A new keyword search starts from the first page.
                nextPageID = null
                val filtersPayload = FiltersPayload.Builder().apply {
                    if (deptFromSuggestedSearch != null) {
                        setDepartment(listOf(deptFromSuggestedSearch))
                    }
                    setInventoryStatus(
                        listOf(availabilityFilter),
                    )
                    // The size filter is sent as the text form of the boolean.
                    setSizePayload(SizeFilterPayload(null, mySizeFilterEnabled.toString()))
                }

                // The keyword path requires query text; the non-null assertion throws when the
                // suggestion has no keyword.
                val searchPayload = SearchPayload.Builder()
                    .setSortBy(sortBy)
                    .setFilterPayload(filtersPayload)
                    .setQuery(queryText!!)
                    .build()

                val facets = listOf(
                    "category_v2",
                    "size",
                    "color",
                    "category_feature",
                    "department",
                    "brand",
                )

                val facetPayload = FacetPayload.Builder()
                    .setFacets(facets)
                    .setFilterPayload(filtersPayload)
                    .setQuery(queryText)
                    .setSortBy(sortBy)
                    .build()

                // The new mode keeps the keyword source, so the toolbar and the suggested-filter
                // limit stay on for this search.
                val launchMode = SearchLaunchMode(searchPayload, facetPayload, src = keywordSource)

                // The mode is written before the search starts because triggerSearch reads src and
                // searchTrigger from the saved mode.
                handle["SEARCH_MODE"] = launchMode

                // The screen learns the new query and mode before the results arrive.
                val event = SearchListingSummaryUiEvents.QueryTextChanged(queryText, launchMode)
                offerUiEvent(event)
                triggerSearch(searchPayload = searchPayload)
            }
        }

        // A requested market switch is applied on both paths through the experience handler, for
        // the session's local viewing domain.
        if (marketIdToSwitch != null) {
            userExperienceHandler.update(
                session.localViewingDomain,
                marketIdToSwitch,
            )
        }
    }

    /**
     * Records the brand as recent for the signed-in user, stamped with the current time;
     * requireNotNull throws if the name or id is missing.
     */
    private fun addBrandToRecents(toolBarSearchQuery: ListingsSuggestedSearchItem) {
        viewModelScope.launch {
            val recentBrand = RecentBrand(
                session.requireUserId(),
                requireNotNull(toolBarSearchQuery.kw),
                requireNotNull(toolBarSearchQuery.id),
                Date(),
            )
            recentBrandsRepository.insert(recentBrand)
        }
    }

    /**
     * Null until the first search succeeds; trackBubbleScroll treats that as an empty list.
     */
    val suggestedFiltersData: SuggestedFiltersUiData?
        get() = if (_uiData.value is SearchResultsUiData.Data) {
            (_uiData.value as SearchResultsUiData.Data).suggestedItemsData
        } else {
            null
        }

    /**
     * Maps a listing to its row model. Prices are formatted for homeDomain, sizes for homeDomain
     * and viewingDomain, and the large cover falls back to the plain uri. index and position both
     * equal the row position, and buyerId is this view model's userId, named with this@ rather
     * than any member of the receiver.
     */
    private fun ListingSummary.toSearchListingSummaryUiModel(position: Int): SearchListingSummaryUiModel {
        return SearchListingSummaryUiModel(
            listingId = this.id,
            userId = this.creatorId,
            title = this.title,
            price = this.price.getWholeNumberDisplay(homeDomain),
            listingCreator = StringResArgs(
                R.string.by_label_format,
                *arrayOf(this.creatorUserName),
            ),
            originalPrice = this.originalPrice.getWholeNumberDisplay(homeDomain),
            coverShotUrl = this.covershot.uriSmall,
            largeCoverShotUrl = this.covershot.uriLarge ?: this.covershot.uri,
            size = StringResArgs(
                R.string.size_label,
                *arrayOf(this.displaySize.getSizeSetForDisplay(homeDomain, viewingDomain)),
            ),
            showPoshPassIcon = this.isPoshPassEligible,
            isLiked = this.callerHasLiked,
            isAvailableForPurchase = this.inventory.availableForPurchase,
            availabilityStatus = this.inventory.status.name,
            makeAvailableAt = this.makeAvailableAt,
            listingStatus = this.inventory.status,
            nwtStatus = when (this.condition) {
                // Only these three conditions get a label; every other condition leaves the label
                // null. The shipping highlight below needs its flag, an available listing and a
                // discount type, and the video highlight needs its flag and at least one video.
                ListingCondition.NEW_WITH_TAGS -> StringResOnly(R.string.nwt)
                ListingCondition.RETAIL -> StringResOnly(R.string.boutique)
                ListingCondition.WHOLE_SALE -> StringResOnly(R.string.wholesale)
                else -> null
            },
            isAddedToBundle = inBundle,
            buyerId = this@SearchResultsViewModelV1.userId,
            showShippingDiscountHighlight = isShippingDiscountGridViewHighlightEnabled && inventory.availableForPurchase && shippingDiscountType != null,
            shippingDiscountType = shippingDiscountType,
            showListingVideoHighlight = isListingVideoHighlightEnabled && videos?.isNotEmpty() == true,
            totalLikes = aggregates.likes,
            listingSummary = this,
            index = position,
            position = position,
        )
    }
}
