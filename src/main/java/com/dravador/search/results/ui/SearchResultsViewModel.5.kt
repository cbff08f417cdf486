/*
 * Handles a search screen's query, market and domain changes, and suggestion-bubble scroll
 * analytics. Each handler launches in viewModelScope, rebuilds the search parameters and either
 * triggers a search or emits a UI event. The current search payload and suggested bubbles come
 * from the Data state of _uiData; before Data exists, the payload falls back to getListingMode().
 * localMarket must be assigned before handleSearchQuery takes its brand path, which reads it.
 */
package com.dravador.search.results.ui

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.controllers.GlobalDbController
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.data.meta.Market
import com.dravador.data.models.ListingsSuggestedSearchItem
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.domains.Domain
import com.dravador.repository.recentbrands.RecentBrandsRepository
import com.dravador.search.filters.ListingFilterSharedViewModel
import com.dravador.search.filters.helper.MySizeHelper
import com.dravador.search.quickaccess.BaseSearchBubbleUiModel
import com.dravador.social.SocialInteraction
import com.dravador.stories.creation.model.RecentBrand
import com.dravador.ui.fragments.markets.handlers.UserExperienceHandler
import com.dravador.utils.FeatureManager
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.tracking.Event
import com.dravador.utils.tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.analytics.ExternalAnalyticsHelper
import com.dravador.utils.tracking.analytics.ExternalTrackingData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Also implements SocialInteraction, so instances can be passed to code expecting that interface.
 */
@HiltViewModel
class SearchResultsViewModel @Inject constructor(
    private val sessionStore: SessionStore,
    private val externalTracker: ExternalAnalyticsHelper,
    private val globalDbController: GlobalDbController,
    private val featureManager: FeatureManager,
    private val session: PMApplicationSession,
    private val userExperienceHandler: UserExperienceHandler,
    private val recentBrandsRepository: RecentBrandsRepository,
) : BaseViewModel(), SocialInteraction {

    private var viewingDomain: Domain? = null

    /**
     * lateinit, so reading it before handleMarketUpdated, handleViewingDomainChanged or an outside
     * caller assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var localMarket: String

    private val scope: CoroutineScope = viewModelScope

    /**
     * Single source for searchPayload(), queryText and suggestedFiltersData; starts as
     * Initializing, so all three use their fallbacks until a Data value is stored.
     */
    private val _uiData = MutableStateFlow<SearchResultsUiData>(SearchResultsUiData.Initializing)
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
     * Stores the label of the event's market and the new domain, and updates the user experience
     * before the payload is built and the search is triggered.
     */
    fun handleViewingDomainChanged(domainChanged: ListingFilterSharedViewModel.DomainChanged){
         viewModelScope.launch {
             localMarket = Market.getMarketLabel(domainChanged.marketId)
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
                    channelTemplate = "brand",
                    title = listingSearchTerm.kw!!,
                    searchType = searchType,
                    departmentTitle = listingSearchTerm.kw
                )

                offerUiEvent(
                    SearchListingSummaryUiEvents.LaunchChannelContainer(
                        channelContainerInfo = channelContainerInfo,
                        searchFilterModel = searchFilters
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

}
