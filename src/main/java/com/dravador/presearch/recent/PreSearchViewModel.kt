/*
 * Drives a pre-search screen. It reads a SearchLaunchMode from the SavedStateHandle under
 * "SEARCH_MODE", builds a list of PreSearchData rows and publishes it through uiData. One-shot
 * effects such as tracking, navigation and handing results back go out as PreSearchUiActions
 * through offerUiEvent. initializeData picks one of three builders from the launch mode:
 * typed-query suggestions, the default page (category row, recent terms and feed), or a plain
 * saved-search list. Every row click runs in the same order: emit a Track event, store the last
 * search department, then either pass a result map back or, for deep-link launches, run
 * handleSearchQuery here.
 */
package com.dravador.presearch.recent

import android.app.Activity
import android.content.ContentResolver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.controllers.GlobalDbController
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.Feed
import com.dravador.data_model.models.ListingsSuggestedSearchItem
import com.dravador.data_model.models.inner_models.DroppingSoonFeature
import com.dravador.db.saved_search.model.SavedSearch
import com.dravador.local.data.store.session.SessionStore
import com.dravador.presearch.LaunchMode
import com.dravador.presearch.SearchLaunchMode
import com.dravador.models.payload.facets.FacetPayload
import com.dravador.models.payload.search.FiltersPayload
import com.dravador.models.payload.search.SearchPayload
import com.dravador.models.payload.search.SizeFilterPayload
import com.dravador.repository.listing.ListingRepository
import com.dravador.repository.recentbrands.RecentBrandsRepository
import com.dravador.repository.user.UserRepository
import com.dravador.search.filters.helper.MySizeHelper
import com.dravador.search.results.ui.ChannelContainerInfo
import com.dravador.stories.creation.model.RecentBrand
import com.dravador.utils.FeatureManager
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.analytics.ExternalAnalyticsHelper
import com.dravador.utils.tracking.analytics.ExternalTrackingData
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * isMultiDepartmentMarket is called once, here, for marketId. isInAllMarket is called each time an
 * escape-hatch row is built, and it gets the session's current local market rather than marketId.
 * appListingDefaultSort only affects keyword searches, never brand searches.
 */
class PreSearchViewModel(
    private val handle: SavedStateHandle,
    private val sessionStore: SessionStore,
    private val featureManager: FeatureManager,
    val marketId: String,
    private val globalDbController: GlobalDbController,
    private val contentResolver: ContentResolver,
    private val userRepository: UserRepository,
    private val listingRepository: ListingRepository,
    private val isDoNotSetAllStickyEnabled: Boolean,
    private val applicationSession: PMApplicationSession,
    isMultiDepartmentMarket: (String) -> Boolean,
    private val isInAllMarket: (String) -> Boolean,
    private val droppingSoonFeature: DroppingSoonFeature,
    private val recentBrandsRepository: RecentBrandsRepository,
    private val appListingDefaultSort: String?,
    private val externalTracker: ExternalAnalyticsHelper,
) : BaseViewModel() {

    companion object {
        /**
         * Same value as the default requestCode of CategoryClickEvent, so a result coming back for
         * that request reaches handleCategoryRequest.
         */
        const val CATEGORY_REQUEST = 1
    }

    /**
     * Holds Init only until one of the builders publishes its first Data. Every later update
     * replaces the whole Data.
     */
    private val _uiData = MutableStateFlow<PreSearchUiState>(PreSearchUiState.Init)
    val uiData: StateFlow<PreSearchUiState> = _uiData
    /**
     * Upper bound on recent or saved-search rows, applied after duplicate display texts are
     * removed. It is also passed to the department-scoped saved-search lookup.
     */
    val limit = 12
    /**
     * Evaluated once at construction, so a later market change in the session does not change it.
     */
    private val isMultiMarket = isMultiDepartmentMarket(marketId)
    /**
     * Filled only by createPreSearchData. createDataBasedOnQuery reuses it when the keyword
     * becomes blank. The published Data refers to this same list instance, so the list is cleared
     * and refilled in place rather than swapped.
     */
    private val localPreSearchCache: MutableList<PreSearchData> = mutableListOf()
    private val defaultDepartment = "ALL"

    /**
     * The properties above are declared before this block, so they are already initialized when
     * initializeData runs. A handle without "SEARCH_MODE" makes construction throw, through the
     * searchLaunchMode getter.
     */
    init {
        initializeData()
    }

    /**
     * No backing field: every access reads the handle again, so writes to "SEARCH_MODE" show up at
     * once in query and in every click handler.
     */
    val searchLaunchMode
        get() = handle.get<SearchLaunchMode>("SEARCH_MODE")
            ?: throw IllegalArgumentException("Value for \"SEARCH_MODE\" not present!!")

    val query
        get() = searchLaunchMode.query

    /**
     * Checks in priority order: a non-blank query wins over both flags. For example, query "boots"
     * with showPreSearch true builds suggestions, not the default page. With no query and neither
     * flag set, it publishes an empty Data.
     */
    private fun initializeData() {
        val query = searchLaunchMode.query
        if (!query.isNullOrBlank()) {
            createDataBasedOnQuery(query)
        } else if (searchLaunchMode.showPreSearch) {
            createPreSearchData()
        } else if (searchLaunchMode.showSavedSearch) {
            createQueryData()
        } else {
            _uiData.value =
                PreSearchUiState.Data(items = emptyList(), toolBarSuffix = null)
        }
    }

    /**
     * Called on each text change. A non-blank keyword loads the escape hatch, saved searches and
     * server suggestions. A blank or null keyword restores the cached default page, or rebuilds it
     * when the cache is empty. Both paths first write the keyword into "SEARCH_MODE".
     */
    fun createDataBasedOnQuery(keyword: String?) {
        if (!keyword.isNullOrBlank()) {
            val preData = mutableListOf<PreSearchData>()
            // copy keeps the department, launcher and flags and changes only the query text.
            val state = searchLaunchMode.copy(query = keyword)
            handle["SEARCH_MODE"] = state
            // Each call starts its own coroutine. Stale server results are dropped inside
            // fetchServerSuggested by comparing against the current query.
            viewModelScope.launch {
                addAllMarketQuery(keyword)?.let { all -> preData.addAll(all) }
                // Saved searches are read only when the launch mode allows them, and in parallel
                // with the server request.
                val recent =
                    if (state.showSavedSearch) async { addSavedSearches(keyword) } else null

                val servers = async {
                    fetchServerSuggested(
                        keyword,
                    )
                }
                // Awaits in a fixed order, so rows always come out as escape hatch, saved
                // searches, server suggestions, whichever finishes first. A null part adds
                // nothing.
                recent?.await()?.let { preData.addAll(it) }
                servers.await()?.let { preData.addAll(it) }
                if (keyword != query) return@launch
                _uiData.value = if (isMultiMarket) {
                    PreSearchUiState.Data(
                        items = preData,
                        toolBarSuffix = null,
                    )
                } else {
                    PreSearchUiState.Data(
                        items = preData,
                        toolBarSuffix = null,
                    )
                }
            }
        } else {
            val state = searchLaunchMode.copy(query = keyword)
            handle["SEARCH_MODE"] = state

            // The cache is empty when the default page was never built, for example when the
            // screen opened with a query or in saved-search mode.
            if (localPreSearchCache.isEmpty()) {
                initializeData()
            } else {
                _uiData.value =
                    PreSearchUiState.Data(localPreSearchCache, null, true)
            }
        }
        // Emitted right after the branch is chosen, without waiting for the launched loading to
        // finish.
        offerUiEvent(PreSearchUiActions.ScrollToTop)
    }

    /**
     * Returns a single row offering to repeat the query in the All market. Returns null when the
     * session's local market already is that market, so no row is shown.
     */
    private fun addAllMarketQuery(query: String): List<PreSearchData.AllMarketEscapeHatch>? {
        val id = sessionStore.userSettings.value.localMarket.id
        val isAllMarket = isInAllMarket(id)
        return if (!isAllMarket) {
            listOf(
                PreSearchData.AllMarketEscapeHatch(
                    query = query,
                    subTitle = StringResOnly(com.dravador.resources.R.string.search_display_escape_hatch),
                    onAllMarketEscapeHatchClick = ::onAllMarketEscapeHatchClicked,
                )
            )
        } else {
            null
        }
    }

    /**
     * The result map carries MARKET_TO_SWITCH_TO "all" and no DEPARTMENT_ID. IS_USER_QUERY is true
     * because the row repeats what the user typed.
     */
    private fun onAllMarketEscapeHatchClicked(
        position: Int,
        data: PreSearchData.AllMarketEscapeHatch
    ) {
        val eventProperties = eventPropertiesOf(
            "unit_position" to position,
            "user_input" to data.query,
            "content" to data.query,
            "experience" to "all"
        )
        val track = track(Event.getActionObject("list_item", "user_query"), eventProperties)
        offerUiEvent(track)

        val resultData = mapOf(
            "SEARCH_KW" to data.query,
            "SEARCH_TYPE" to "kw",
            "IS_USER_QUERY" to true,
            "MARKET_TO_SWITCH_TO" to "all"
        )

        viewModelScope.launch {
            // The department is stored before navigation is requested, so it is in place when the
            // next screen reads the session.
            saveLastSearchDepartment(searchLaunchMode.depId)
            if (searchLaunchMode.launcher != LaunchMode.DEEP_LINK) {
                offerUiEvent(PreSearchUiActions.PassBackResults(resultData))
            } else {
                // Deep-link launches have no caller to return to, so a keyword suggestion is built
                // and searched here. The true flag makes the provider "dir".
                val suggestion = ListingsSuggestedSearchItem()
                suggestion.department = searchLaunchMode.depId
                suggestion.kw = data.query
                suggestion.type = "kw"

                handleSearchQuery(suggestion, true)
            }
        }
    }

    /**
     * Saved-search mode, reached only with a null or empty query. It shows a loading state around
     * the database read, drops repeated display texts (keeping the first), keeps at most limit
     * rows and leaves the keyboard visible.
     */
    private fun createQueryData() {
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading(true))
            val searches = mutableListOf<PreSearchData>()
            val user = sessionStore.loggedInUser()
            val recentSearches =
                globalDbController.getAllSavedSearches(null, user.id, contentResolver)
                    .distinctBy { it.display }
            val mapped =
                recentSearches.take(limit).map {
                    PreSearchData.RecentSearchListTerm(
                        layoutType = com.dravador.app.R.layout.saved_search_list_item,
                        query = query,
                        recentItem = SearchTerm(it.type, it.display, isBrand = it.type == "brand", brandId = it.serverId),
                        onRecentSearchTermClick = ::onQueryRecentSearchTermClick
                    )
                }
            searches.addAll(mapped)
            offerUiEvent(UiEvent.Loading(false))
            _uiData.value =
                PreSearchUiState.Data(items = searches, toolBarSuffix = null, hideKeyboard = false)
        }
    }

    /**
     * The category row is added before the coroutine starts, so it always comes first. Recent
     * terms and the feed load in parallel and each is added only when non-null, giving category,
     * recent, feed.
     */
    private fun createPreSearchData() {
        val list: MutableList<PreSearchData> = mutableListOf()
        val categoryItem = PreSearchData.CategoryItem(
            com.dravador.app.R.layout.pre_search_category_item,
            StringResOnly(com.dravador.resources.R.string.all_categories),
            searchLaunchMode.depId,
            ::onCategoryItemClick
        )
        list.add(categoryItem)
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading(true))
            val recentJob = async { addRecentSearchTerms() }
            val feedJob = async { addFeedData() }
            recentJob.await()?.let { recentSearches ->
                list.add(recentSearches)
            }
            feedJob.await()?.let { feed ->
                list.add(feed)
            }
            offerUiEvent(UiEvent.Loading(false))
            // cache the list so it can be shown again when the query is cleared
            localPreSearchCache.clear()
            localPreSearchCache.addAll(list)
            _uiData.value = PreSearchUiState.Data(localPreSearchCache, null, true)
        }
    }

    /**
     * Any failure yields null, so the page still shows without the feed. Cancellation is excluded
     * from logging but also ends in null.
     */
    private suspend fun addFeedData(): PreSearchData? {
        return try {
            val user = sessionStore.loggedInUser()
            val feed = userRepository.getPreSearchFeed(user.id)
            PreSearchData.FeedData(feedItems = feed)
        } catch (e: Exception) {
            if (e !is CancellationException) {
                Timber.e(PreSearchFeedException("Exception which fetching PreSearchFeed ${e.message}"))
            }
            null
        }
    }

    /**
     * Uses the same read, deduplication and cap as the saved-search list, but packs the terms into
     * one row. Example: 15 stored searches with 3 repeated display texts give 12 distinct terms,
     * and all 12 are kept.
     */
    private suspend fun addRecentSearchTerms(): PreSearchData.RecentSearchTerms? {
        val user = sessionStore.loggedInUser()
        val savedSearches: List<SearchTerm> =
            globalDbController.getAllSavedSearches(null, user.id, contentResolver)
                .distinctBy { it.display }
                .take(limit)
                .map { SearchTerm(it.type, it.display, isBrand = it.type == "brand", brandId = it.serverId) }
        // No row at all when there is no history, instead of an empty one.
        if (savedSearches.isEmpty()) {
            return null
        }
        return PreSearchData.RecentSearchTerms(
            layoutType = com.dravador.app.R.layout.pre_search_recent_items,
            recentItems = savedSearches,
            onRecentSearchTermClick = ::onRecentSearchTermClick
        )
    }

    /**
     * Every tracking event from this screen is a "click" action. properties may be null, as in the
     * clear-text event.
     */
    private fun track(
        directObject: Event.EventDetails,
        properties: EventProperties<String, Any>? = null
    ): PreSearchUiActions.Track {
        return PreSearchUiActions.Track(
            TrackingData(
                "click",
                directObject,
                properties
            )
        )
    }

    /**
     * A null department id is stored as "ALL".
     */
    private fun saveLastSearchDepartment(deptId: String?) {
        if (!isDoNotSetAllStickyEnabled) {
            applicationSession.setLastSearchDept(deptId ?: "ALL")
        } else {
            applicationSession.setLastSearchDept(deptId ?: defaultDepartment)
        }
    }

    /**
     * Handles an explicit search submit. Multi-department markets always search "ALL"; otherwise
     * the launch department is used and may be null. "department_id" is tracked only when
     * non-null, and IS_USER_QUERY is true.
     */
    fun fireSearch(keyword: String) {
        viewModelScope.launch {
            val depId = if (isMultiMarket) "ALL" else searchLaunchMode.depId
            val eventProperties = EventProperties<String, Any>()
            depId?.let {
                eventProperties["department_id"] = it
            }
            eventProperties["content"] = keyword
            eventProperties["user_input"] = keyword
            val track =
                track(Event.getActionObject("button", "search_button"), eventProperties)
            offerUiEvent(track)
            saveLastSearchDepartment(depId)
            val resultData = mapOf(
                "SEARCH_KW" to keyword,
                "SEARCH_TYPE" to "kw",
                "DEPARTMENT_ID" to depId,
                "IS_USER_QUERY" to true
            )
            if (searchLaunchMode.launcher != LaunchMode.DEEP_LINK) {
                offerUiEvent(PreSearchUiActions.PassBackResults(resultData))
            } else {
                val suggestion = ListingsSuggestedSearchItem()
                suggestion.department = depId
                suggestion.kw =keyword
                suggestion.type = "kw"

                handleSearchQuery(suggestion, true)
            }
        }
    }

    /**
     * Click on a term inside the grouped recent row. Brand terms also report "brand", and
     * "brand_id" when it is non-blank. IS_USER_QUERY is false, so a deep-link search gets provider
     * "hst" or "ac".
     */
    private fun onRecentSearchTermClick(data: SearchTerm, position: Int) {
        val eventProperties = EventProperties<String, Any>()
        eventProperties.putAll(
            eventPropertiesOf(
                "unit_position" to position,
                "content" to data.text
            )
        )
        if (data.isBrand) {
            // for brands we want to report these events
            eventProperties.putAll(eventPropertiesOf("brand" to data.text))
            if (!data.brandId.isNullOrBlank()) {
                eventProperties.putAll(eventPropertiesOf("brand_id" to requireNotNull(data.brandId)))
            }
        }
        val track = track(Event.getActionObject("button", "recent"), eventProperties)
        offerUiEvent(track)

        val resultData = mapOf(
            "SEARCH_KW" to data.text,
            "SEARCH_TYPE" to data.type,
            "DEPARTMENT_ID" to searchLaunchMode.depId,
            "IS_USER_QUERY" to false
        )
        viewModelScope.launch {
            saveLastSearchDepartment(searchLaunchMode.depId)
            if (searchLaunchMode.launcher != LaunchMode.DEEP_LINK) {
                offerUiEvent(PreSearchUiActions.PassBackResults(resultData))
            } else {
                val suggestion = ListingsSuggestedSearchItem()
                suggestion.department = searchLaunchMode.depId
                suggestion.kw = data.text
                suggestion.type = data.type

                handleSearchQuery(suggestion, false)
            }
        }
    }

    /**
     * Same flow for a single saved-search list row. "user_input" is added only when the row
     * carries a query, which is null in saved-search mode.
     */
    private fun onQueryRecentSearchTermClick(data: PreSearchData.RecentSearchListTerm, position: Int) {
        val eventProperties = EventProperties<String, Any>()
        eventProperties.putAll(
            if (data.query != null) eventPropertiesOf(
                "unit_position" to position,
                "user_input" to data.query,
                "content" to data.recentItem.text
            ) else eventPropertiesOf("unit_position" to position, "content" to data.recentItem.text)
        )
        if (data.recentItem.isBrand) {
            // for brands we want to report these events
            eventProperties.putAll(eventPropertiesOf("brand" to data.recentItem.text))
            if (!data.recentItem.brandId.isNullOrBlank()) {
                eventProperties.putAll(eventPropertiesOf("brand_id" to requireNotNull(data.recentItem.brandId)))
            }
        }
        val track = track(Event.getActionObject("list_item", "recent"), eventProperties)
        offerUiEvent(track)

        val resultData = mapOf(
            "SEARCH_KW" to data.recentItem.text,
            "SEARCH_TYPE" to data.recentItem.type,
            "DEPARTMENT_ID" to searchLaunchMode.depId,
            "IS_USER_QUERY" to false
        )
        viewModelScope.launch {
            saveLastSearchDepartment(searchLaunchMode.depId)
            if (searchLaunchMode.launcher != LaunchMode.DEEP_LINK) {
                offerUiEvent(PreSearchUiActions.PassBackResults(resultData))
            } else {
                val suggestion = ListingsSuggestedSearchItem()
                suggestion.department = searchLaunchMode.depId
                suggestion.kw = data.recentItem.text
                suggestion.type = data.recentItem.type

                handleSearchQuery(suggestion, false)
            }
        }
    }

    /**
     * Only tracks and asks the screen to open category selection. The result returns through
     * handleCategoryRequest.
     */
    private fun onCategoryItemClick(position: Int) {
        val eventProperties = eventPropertiesOf("unit_position" to position)
        val track = track(Event.getActionObject("button", "category"), eventProperties)
        offerUiEvent(track)
        offerUiEvent(PreSearchUiActions.CategoryClickEvent())
    }

    /**
     * Server suggestions track as "brand" or "keyword" depending on the term type. Otherwise they
     * follow the other row handlers, with IS_USER_QUERY false.
     */
    private fun onServerSearchItemClicked(data: PreSearchData.ServerQueryTerm, position: Int) {
        val eventProperties = EventProperties<String, Any>()
        eventProperties.putAll(
            eventPropertiesOf(
                "unit_position" to position,
                "user_input" to data.query,
                "content" to data.searchTerm.text
            )
        )
        if (data.searchTerm.isBrand) {
            // for brands we want to report these events
            eventProperties.putAll(eventPropertiesOf("brand" to data.searchTerm.text))
            if (!data.searchTerm.brandId.isNullOrBlank()) {
                eventProperties.putAll(eventPropertiesOf("brand_id" to requireNotNull(data.searchTerm.brandId)))
            }
        }
        val track =
            if (data.searchTerm.isBrand) track(
                Event.getActionObject("list_item", "brand"), eventProperties
            ) else track(Event.getActionObject("list_item", "keyword"), eventProperties)
        offerUiEvent(track)
        val resultData = mapOf(
            "SEARCH_KW" to data.searchTerm.text,
            "SEARCH_TYPE" to data.searchTerm.type,
            "DEPARTMENT_ID" to searchLaunchMode.depId,
            "IS_USER_QUERY" to false
        )
        viewModelScope.launch {
            saveLastSearchDepartment(searchLaunchMode.depId)
            if (searchLaunchMode.launcher != LaunchMode.DEEP_LINK) {
                offerUiEvent(PreSearchUiActions.PassBackResults(resultData))
            } else {
                val suggestion = ListingsSuggestedSearchItem()
                suggestion.department = searchLaunchMode.depId
                suggestion.kw = data.searchTerm.text
                suggestion.type = data.searchTerm.type
                suggestion.id = data.searchTerm.brandId

                handleSearchQuery(suggestion, false)
            }
        }
    }

    /**
     * Runs a search in place for deep-link launches. A "brand" type becomes trigger "br" and opens
     * a brand channel container with no keyword or sort. Any other type becomes "sl", a keyword
     * search with the default sort. The provider is "dir" for typed queries, else "hst" when the
     * term is already in saved searches, else "ac".
     */
    private suspend fun handleSearchQuery(
        listingSearchTerm: ListingsSuggestedSearchItem,
        isUserTypedQuery: Boolean,
    ) {
        val searchKeyword: String?
        val trigger: String?
        val isMySizeSet = applicationSession.isMySizeSet()
        val dropsFlag = droppingSoonFeature.availabilityFilter
        val marketId = sessionStore.userSettings.value.localMarket.id
        val helper =
            MySizeHelper(
                featureManager, isMySizeSet, sessionStore.userSessionFlags().mySizeSetting, applicationSession
            )
        trigger = if ("brand" == listingSearchTerm.type) {
            // Only brands with an id go into recent brands, because the stored record needs both
            // the name and the id.
            if (listingSearchTerm.id != null) {
                addBrandToRecents(listingSearchTerm)
            }
            "br"
        } else {
            "sl"
        }
        searchKeyword = if ("sl" == trigger) {
            listingSearchTerm.kw
        } else {
            null
        }
        val sortBy: String? = if (trigger == "sl") {
            appListingDefaultSort
        } else {
            null
        }
        // Both null and "ALL" become null, which later means all departments. For example, "WOMEN"
        // is kept as is.
        val department = if ((listingSearchTerm.department == null
                    || "ALL" == listingSearchTerm.department)
        ) {
            null
        } else {
            listingSearchTerm.department
        }
        // Checked before the search is added below, so "hst" reflects earlier history, not this
        // search.
        val isItemInSavedSearches =
            globalDbController.isKeywordInSavedSearches(
                listingSearchTerm.kw, listingSearchTerm.type, department
            )
        val provider =
            if (isUserTypedQuery) "dir" else if (isItemInSavedSearches) "hst" else "ac"
        externalTracker.track(
            ExternalTrackingData.SearchData(
                listingSearchTerm.kw,
            )
        )
        // Every search run here goes into saved searches, brand or keyword, with the original
        // department value.
        globalDbController.addNewSearchToSavedSearches(
            listingSearchTerm, listingSearchTerm.type, listingSearchTerm.department
        )
        if ("br" == trigger) {
            val searchFilterModel = SearchFilterModel().apply {
                availability = dropsFlag
                enableMySizeFilter(helper.enableMySize(marketId))
                // A concrete department becomes the only department facet; otherwise all
                // departments are added.
                department?.let {
                    setDepartmentToFacetFilters(it)
                } ?: addAllDepartmentsToFacetFilters()
                searchTrigger = trigger
                if ("brand" == listingSearchTerm.type) {
                    brand = listingSearchTerm.kw
                } else {
                    queryText = listingSearchTerm.kw
                }
                this.sortBy = sortBy
                // Facets requested for the brand results.
                setFacet("category_v2")
                setFacet("brand")
                setFacet("size")
                setFacet("color")
                setFacet("category_feature")
                setFacet("department")
            }
            // A brand suggestion must have a keyword: the assertion throws when it is null.
            val title = listingSearchTerm.kw!!

            val channelContainerInfo =
                ChannelContainerInfo(
                    channelGroup = "brand",
                    channelType = title,
                    keywordSource = provider,
                    channel = listingSearchTerm.kw
                )
            offerUiEvent(
                PreSearchUiActions.LaunchChannelContainer(
                    channelContainerInfo,
                    searchFilterModel
                )
            )
        } else {
            // The keyword search runs in a new coroutine, so this function returns without waiting
            // for it.
            viewModelScope.launch {
                searchQueryJob(
                    sortBy = sortBy,
                    provider = provider,
                    searchKeyword = searchKeyword,
                    department = department,
                    dropsFilter = dropsFlag,
                    mySizePrefHelper = helper,
                    marketId = marketId
                )
            }
        }
    }

    /**
     * A keyword search opened from here: the department, when one is set, the availability filter
     * and the my-size choice for the market filter it, the results carry the usual facets, and
     * the results screen is asked to open with the mode, with provider as its source.
     */
    private fun searchQueryJob(
        sortBy: String?,
        provider: String,
        searchKeyword: String?,
        department: String?,
        dropsFilter: String,
        mySizePrefHelper: MySizeHelper,
        marketId: String
    ) {
        val filtersPayload = FiltersPayload.Builder().apply {
            department?.let { setDepartment(listOf(it)) }
            setInventoryStatus(listOf(dropsFilter))
            setSizePayload(SizeFilterPayload(null, mySizePrefHelper.enableMySize(marketId).toString()))
        }
        val searchPayload = SearchPayload.Builder()
            .setSortBy(sortBy)
            .setFilterPayload(filtersPayload)
            .setQuery(searchKeyword)
            .build()
        val facetPayload = FacetPayload.Builder()
            .setFacets(listOf("category_v2", "size", "color", "category_feature", "department", "brand"))
            .setFilterPayload(filtersPayload)
            .setQuery(searchKeyword)
            .setSortBy(sortBy)
            .build()
        offerUiEvent(
            PreSearchUiActions.TriggerSearch(
                com.dravador.search.results.model.SearchLaunchMode(searchPayload, facetPayload, src = provider)
            )
        )
    }

    /**
     * Fire-and-forget insert. The requireNotNull calls throw inside the coroutine when the name or
     * id is missing; the caller checks the id beforehand.
     */
    private fun addBrandToRecents(toolBarSearchQuery: ListingsSuggestedSearchItem) {
        viewModelScope.launch {
            val id: String = applicationSession.requireUserId()
            val brandData =
                RecentBrand(
                    id,
                    requireNotNull(toolBarSearchQuery.kw),
                    requireNotNull(toolBarSearchQuery.id),
                    Date()
                )
            recentBrandsRepository.insert(brandData)
        }
    }

    /**
     * With no department it searches all of the user's saved searches for the keyword. With a
     * department it uses the scoped lookup capped at limit. Either way it removes repeated display
     * texts, keeps at most limit rows, and returns null instead of an empty list.
     */
    private suspend fun addSavedSearches(keyword: String): List<PreSearchData.RecentSearchListTerm>? {
        val savedSearches: List<SavedSearch> =
            when (val depId = searchLaunchMode.depId) {
                null -> {
                    val user = sessionStore.loggedInUser()
                    globalDbController.getAllSavedSearches(keyword, user.id, contentResolver)
                }
                else -> {
                    globalDbController.getPartialSavedSearchesFromDepId(
                        limit,
                        keyword,
                        depId
                    )
                }
            }
        val list: List<PreSearchData.RecentSearchListTerm> =
            savedSearches.distinctBy { it.display }.take(limit).map {
                PreSearchData.RecentSearchListTerm(
                    layoutType = com.dravador.app.R.layout.saved_search_list_item,
                    query = keyword,
                    recentItem = SearchTerm(it.type, it.display, isBrand = it.type == "brand"),
                    onRecentSearchTermClick = ::onQueryRecentSearchTermClick
                )
            }
        return if (list.isEmpty()) null else list
    }

    /**
     * Returns null on failure, on an empty result, and when the keyword no longer matches the
     * current query.
     */
    private suspend fun fetchServerSuggested(keyword: String): List<PreSearchData.ServerQueryTerm>? {
        return try {
            val depId = searchLaunchMode.depId
            val user = sessionStore.loggedInUser()
            val result = listingRepository.getListingsSuggestedSearch(user.id, keyword, depId)
            // Guards against out-of-order replies: if the user kept typing after this request, the
            // response is discarded.
            if (keyword == query) {
                result.data.map {
                    PreSearchData.ServerQueryTerm(
                        layoutType = com.dravador.app.R.layout.server_search_list_item,
                        searchTerm = SearchTerm(it.type, it.kw, isBrand = "brand" == it.type, it.id),
                        query = requireNotNull(this@PreSearchViewModel.query),
                        hideBrandLabel = searchLaunchMode.launcher == LaunchMode.CLOSET,
                        onServerSearchItemClicked = ::onServerSearchItemClicked,
                    )
                }
            } else {
                null
            }.let { if (it.isNullOrEmpty()) null else it }
        } catch (e: java.lang.Exception) {
            if (e !is CancellationException) {
                Timber.e(PreSearchSearchSuggestionsException("exception while fetching suggestions ${e.message}"))
            }
            null
        }
    }

    /**
     * Clears the query from "SEARCH_MODE" and tracks the clear. Then it goes through
     * initializeData, which rebuilds the default page from scratch rather than reusing the cache.
     */
    fun onClearText() {
        val state = searchLaunchMode.copy(query = null)
        handle["SEARCH_MODE"] = state

        val eventProperties = null
        val track = track(Event.getActionObject("button", "clear"), eventProperties)
        offerUiEvent(track)
        initializeData()
    }

    fun onBackPressed() {
        offerUiEvent(PreSearchUiActions.BackClickEvent)
    }

    /**
     * Any result other than RESULT_OK leaves the screen open.
     */
    fun handleCategoryRequest(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            offerUiEvent(PreSearchUiActions.FinishFragment)
        }
    }

    fun tabMode(): Boolean {
        return searchLaunchMode.showTabs
    }

    /**
     * type is the raw search type such as "brand" or "kw". isBrand is set by the callers from it,
     * and brandId is present only when the source supplied an id.
     */
    data class SearchTerm(
        val type: String,
        val text: String,
        val isBrand: Boolean = false,
        val brandId: String? = null
    )

    /**
     * Init means nothing has been built yet. Data carries the rows plus an optional toolbar suffix
     * and a flag controlling the keyboard.
     */
    sealed class PreSearchUiState {
        object Init : PreSearchUiState()
        data class Data(
            val items: List<PreSearchData>,
            val toolBarSuffix: Format? = null,
            val hideKeyboard: Boolean = false
        ) : PreSearchUiState()
    }

    /**
     * layoutType selects the row layout for each item. FeedData passes -1 because no layout
     * resource is given for it.
     */
    sealed class PreSearchData(open val layoutType: Int) {
        data class ServerQueryTerm(
            override val layoutType: Int,
            val searchTerm: SearchTerm,
            val query: String,
            val hideBrandLabel: Boolean,
            val onServerSearchItemClicked: (ServerQueryTerm, Int) -> Unit
        ) : PreSearchData(layoutType)

        data class CategoryItem(
            override val layoutType: Int,
            val text: Format,
            val depId: String? = null,
            val onCategoryItemClick: (Int) -> Unit
        ) : PreSearchData(layoutType)

        data class RecentSearchTerms(
            override val layoutType: Int,
            val recentItems: List<SearchTerm>,
            val onRecentSearchTermClick: (SearchTerm, Int) -> Unit
        ) : PreSearchData(layoutType)

        data class RecentSearchListTerm(
            override val layoutType: Int,
            val query: String?,
            val recentItem: SearchTerm,
            val onRecentSearchTermClick: (RecentSearchListTerm, Int) -> Unit
        ) : PreSearchData(layoutType)

        /**
         * Defaults to the suggested-search row layout, so callers only supply the query, subtitle
         * and callback.
         */
        data class AllMarketEscapeHatch(
            override val layoutType: Int = com.dravador.app.R.layout.suggested_search_list_item,
            val query: String,
            val subTitle: Format,
            val onAllMarketEscapeHatchClick: (Int, AllMarketEscapeHatch) -> Unit
        ) : PreSearchData(layoutType)

        data class FeedData(val feedItems: Feed) : PreSearchData(-1)
    }

    /**
     * One-shot effects for the screen: tracking, category selection, result hand-back, channel
     * launch, closing, scrolling and back handling.
     */
    sealed class PreSearchUiActions : UiEvent {
        data class Track(val data: TrackingData) : PreSearchUiActions()
        data class CategoryClickEvent(val requestCode: Int = 1) : PreSearchUiActions()
        data class TriggerSearch(val mode: com.dravador.search.results.model.SearchLaunchMode) : PreSearchUiActions()
        data class PassBackResults(val resultData: Map<String, Any?>) : PreSearchUiActions()
        data class LaunchChannelContainer(
            val launchInfo: ChannelContainerInfo,
            val model: SearchFilterModel
        ) : PreSearchUiActions()

        object FinishFragment : PreSearchUiActions()
        object ScrollToTop : PreSearchUiActions()
        object BackClickEvent : PreSearchUiActions()
    }

    /**
     * Created only to be logged through Timber, together with the underlying exception's message;
     * these are never thrown.
     */
    class PreSearchSearchSuggestionsException(override val message: String) :
        Exception(message)

    class PreSearchFeedException(override val message: String) :
        Exception(message)
}
