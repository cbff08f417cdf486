/*
 * Shows a search screen where the toolbar search widget sends typed text to a SearchViewModel,
 * which publishes rows of suggestions, server results and saved searches for a RecyclerView
 * adapter. An empty query switches the list back to saved searches. Deleting a saved search goes
 * through the view model, and its progress comes back as one-shot events. Picking a row or firing
 * a typed search builds a result bundle, stores the last searched department and tracks a click.
 * The launch mode then either hands the bundle back to the caller or opens a results or channel
 * screen with a filter model built here.
 */
package com.dravador.search.searchfragment.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.core.EventObserver
import com.dravador.core.string.getString
import com.dravador.data_model.models.ListingsSuggestedSearchItem
import com.dravador.search.searchfragment.adapter.SearchAdapter
import com.dravador.search.searchfragment.models.SavedSearchFilterModel
import com.dravador.search.searchfragment.models.toSearchFilterModel
import com.dravador.search.searchfragment.ui.model.SavedSearchResultUiModel
import com.dravador.search.searchfragment.ui.model.SearchUiModel
import com.dravador.search.searchfragment.ui.model.ServerSearchResultUiModel
import com.dravador.search.searchfragment.ui.model.SuggestedSearchUiModel
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.customviews.PMSearchWidgetV3
import com.dravador.ui.fragments.ChannelContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.search.results.ui.SearchResultsFragment
import com.dravador.utils.FeatureManager
import com.dravador.utils.PMSearchWidgetListener
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.cache.MarketListCacheHelper
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.analytics.ExternalTrackingData
import com.dravador.utils.meta_data.Market
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.showError
import kotlin.text.trim

class SearchFragmentV2: PMFragment() {

    /**
     * Picks the widget hint and whether the view-model suffix is shown. Only LISTINGS takes the
     * department from the view model when a typed search fires; the other modes use the deptId
     * argument.
     */
    enum class SearchMode {
        LISTINGS,
        CHANNEL_LISTINGS,
        CLOSET_LISTINGS
    }

    /**
     * Decides where a chosen search goes: DEEP_LINK_LAUNCH opens the next screen from here through
     * launchSearch, while FRAGMENT_LAUNCH returns the result bundle to the caller through
     * passBackResultsV2.
     */
    enum class LaunchMode {
        DEEP_LINK_LAUNCH,
        FRAGMENT_LAUNCH
    }

    private lateinit var searchAdapter: SearchAdapter
    private lateinit var searchWidget: PMSearchWidgetV3
    private lateinit var searchRecyclerView: RecyclerView
    private lateinit var featureManager: FeatureManager
    private lateinit var viewModel: SearchViewModel
    /**
     * Set in onViewCreated and read by both selection handlers, so those handlers must not run
     * before the view is created.
     */
    private lateinit var launchMode: LaunchMode

    /**
     * Department from the arguments. It is passed to the view model factory, used for typed
     * searches outside LISTINGS mode, and used for every deep-link launch from a row.
     */
    private var deptId: String? = null
    /**
     * Current search text. It is seeded from the arguments or saved state, cleared by setupToolbar
     * once copied into the widget, then replaced with the trimmed text on each widget change. Row
     * clicks track it as user_input.
     */
    private var query: String? = null
    private var hideBrandLabel: Boolean = false
    private val eventTrackingManager = EventTrackingManager.getInstance()
    private var searchMode = SearchMode.LISTINGS
    private val session = PMApplicationSession.GetPMSession()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        featureManager = FeatureManager.getGlobalFeatureManager()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_search_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        deptId = arguments?.getString("DEPARTMENT_ID")
        // Falls back to true both when the key is missing and when the fragment has no arguments
        // at all.
        val shouldLoadSavedSearches = arguments?.getBoolean("SHOULD_LOAD_SAVED_SEARCHES", true) ?: true
        query = arguments?.getString("SEARCH_QUERY")
        // A saved state overrides the argument even when the saved query is null, so a restored
        // screen with no text opens on saved searches.
        if (savedInstanceState != null) {
            query = savedInstanceState.getString("SEARCH_QUERY")
        }
        // getSerializable returns an untyped value, so the cast selects the enum; a missing key
        // falls back to LISTINGS.
        searchMode = (arguments?.getSerializable("SEARCH_MODE") ?: SearchMode.LISTINGS) as SearchMode
        launchMode = (arguments?.getSerializable("SEARCH_LAUNCH_MODE") ?: LaunchMode.FRAGMENT_LAUNCH) as LaunchMode
        hideBrandLabel = arguments?.getBoolean("HIDE_BRAND_INDICATOR") ?: false
        val gender = session.gender

        // ViewModelProvider keyed on this fragment reuses an existing SearchViewModel across
        // configuration changes, so these factory arguments only take effect when the view model
        // is first created.
        val viewModelFactory = SearchViewModelFactory(
            requireContext(),
            fragmentComponent,
            deptId,
            localExperience,
            shouldLoadSavedSearches
        )
        viewModel = ViewModelProvider(this, viewModelFactory)[SearchViewModel::class.java]

        // Passing the handlers as function references routes row taps and delete taps from the
        // adapter back to this fragment.
        searchAdapter = SearchAdapter(
            requireContext(),
            hideBrandLabel,
            ::onSearchItemClicked,
            ::onDeleteSavedSearchClicked
        )

        searchRecyclerView = view.findViewById(R.id.search_recycler_view)
        searchRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        searchRecyclerView.adapter = searchAdapter

        // Each emission replaces the whole list: the adapter is cleared, refilled in order and
        // fully redrawn, so it always mirrors the latest list.
        viewModel.searchUiModelLiveData.observe(viewLifecycleOwner) { models ->
            searchAdapter.clearContents()
            models.forEach { searchItem ->
                searchAdapter.addContent(searchItem)
            }
            searchAdapter.notifyDataSetChanged()
        }

        // Delete states drive the dialogs: Loading shows a progress message, Success swaps it for
        // an auto-hiding deleted message, and Failed hides it and shows the error data.
        viewModel.deleteLiveData.observe(viewLifecycleOwner, EventObserver {
            val context = requireContext()
            when (it) {
                SearchViewModel.OnDeleteUiModel.Success -> {
                    hideProgressDialog()
                    showAutoHideProgressDialogWithMessage(context.getString(R.string.deleted))
                }
                SearchViewModel.OnDeleteUiModel.Loading -> {
                    showProgressDialogWithMessage(context.getString(R.string.deleting))
                }
                is SearchViewModel.OnDeleteUiModel.Failed -> {
                    hideProgressDialog()
                    showError(it.uiErrorData)
                }
            }
        })

        // The local copy lets the mutable property smart-cast to non-null. Any non-null query,
        // empty included, loads results; only null loads saved searches.
        val query = query
        if (query != null) {
            viewModel.loadSearchResults(query)
        } else {
            viewModel.loadAllSavedSearches()
        }
    }

    /**
     * Uses viewModel for the suffix in LISTINGS mode, so it depends on onViewCreated having
     * already created the view model.
     */
    override fun setupToolbar() {
        super.setupToolbar(R.layout.actionbar_search_v3)
        toolbar.setCloseIcon()
        toolbar.customView?.let { view ->
            searchWidget = view.findViewById(R.id.searchWidget)
            if (searchMode == SearchMode.LISTINGS) {
                // getSuffixStr yields a string resource id, which is resolved to text here.
                searchWidget.setSuffix(requireContext().getString(viewModel.getSuffixStr()))
            }
            val query = query
            if (query != null) {
                searchWidget.setText(query)
                // Clearing the field after copying it into the widget means a later toolbar setup
                // starts with empty text. query is then only set again by the widget listener.
                this.query = null
            } else {
                searchWidget.setText("")
            }
            // The listener is attached after setText, so the initial text is not passed through
            // searchTextUpdated.
            searchWidget.parentListener = searchWidgetListener
            setWidgetHint()
            searchWidget.showKeyboard()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewCreated, where it overrides the argument query.
        outState.putString("SEARCH_QUERY", query)
    }

    override fun onDestroyView() {
        // Puts the back icon back on the toolbar before the view goes away; the safe call skips
        // this when there is no toolbar.
        toolbar?.setBackIcon()
        super.onDestroyView()
    }

    private val searchWidgetListener = object : PMSearchWidgetListener {
        override fun searchTextUpdated(text: String?) {
            // Trims before deciding. For example, "  boots " becomes "boots" and loads results,
            // while "   " trims to "" and reloads saved searches. query keeps the trimmed value,
            // even when empty.
            val trimmed = text?.trim()
            query = trimmed
            if (!trimmed.isNullOrEmpty()) {
                viewModel.loadSearchResults(trimmed)
            } else {
                viewModel.loadAllSavedSearches()
            }
        }

        override fun backArrowClicked() {
            parentActivity?.onBackPressed()
        }

        // Handles a typed search: picks the department, builds the result bundle, tracks the
        // click, stores the department and then routes by launch mode.
        override fun fireSearch(text: String?) {
            val deptId = if (searchMode == SearchMode.LISTINGS) {
                viewModel.getDepartmentID()
            } else {
                deptId
            }
            // Built in both launch modes but only used for FRAGMENT_LAUNCH. The deep-link path
            // builds a ListingsSuggestedSearchItem of type "kw" instead.
            val results = bundleOf(
                "SEARCH_KW" to text,
                "SEARCH_TYPE" to "kw",
                "DEPARTMENT_ID" to deptId,
                "IS_USER_QUERY" to true
            )
            val intent = Intent()
            intent.putExtra("RETURNED_RESULTS", results)
            val userEventProps = EventProperties<String, Any?>()
            // department_id is added to the tracked properties only when a department is known.
            deptId?.let {
                userEventProps["department_id"] = deptId
            }
            userEventProps["content"] = text
            userEventProps["user_input"] = text
            eventTrackingManager.track(
                "click",
                Event.getActionObject("button", "search_button"),
                eventScreenInfo,
                eventScreenProperties.mergeWith(userEventProps)
            )
            saveLastSearchDepartment(deptId)
            when (launchMode) {
                LaunchMode.DEEP_LINK_LAUNCH -> {
                    val searchItem = ListingsSuggestedSearchItem()
                    searchItem.kw = text
                    searchItem.type = "kw"
                    // A null search model makes launchSearch record KEYWORD_SOURCE "ac", with no
                    // filter JSON and no market switch.
                    launchSearch(null, searchItem, deptId, null, null)
                }
                LaunchMode.FRAGMENT_LAUNCH -> {
                    passBackResultsV2(Activity.RESULT_OK, intent)
                }
            }
        }

        override fun clearSearchString() {
            // The clear tap is tracked only while the fragment is resumed.
            if (isResumed) {
                eventTrackingManager.track(
                    "click",
                    Event.getActionObject("button", "clear"),
                    eventScreenInfo,
                    eventScreenProperties
                )
            }
        }
    }

    private fun setWidgetHint() {
        when (searchMode) {
            SearchMode.LISTINGS,
            SearchMode.CHANNEL_LISTINGS -> {
                // The market label for localExperience fills the hint template for both listing
                // modes.
                val localExperience = Market.getMarketLabel(localExperience)
                searchWidget.setHint(getString(R.string.search_state_template, localExperience))
            }
            SearchMode.CLOSET_LISTINGS -> {
                searchWidget.setHint(getString(R.string.search_in_closet))
            }
        }
    }

    /**
     * Turns a tapped row into result values according to its model type, checks that any market
     * switch is allowed, then tracks the click and routes by launch mode, or shows an alert when
     * the switch is not allowed.
     */
    private fun onSearchItemClicked(searchModel: SearchUiModel, position: Int) {
        val department = searchModel.deptId

        val eventProps = EventProperties<String, Any?>()
        eventProps["unit_position"] = position
        department?.let {
            eventProps["department_id"] = department
        }
        eventProps["user_input"] = query

        // title, searchType and marketIdToSwitch start without a value; the compiler accepts this
        // only because every branch of the when below sets all three.
        var title: String?
        var searchType: String?
        var showBrandLabel = false
        var filterJson: String? = null
        var marketIdToSwitch: String?
        var isUserQuery = false

        when (searchModel) {
            is SuggestedSearchUiModel -> {
                title = searchModel.title
                searchType = "kw"
                marketIdToSwitch = searchModel.marketIdToSwitch
                // Tracks the target market as experience when the suggestion switches markets, and
                // the local market otherwise. Suggestions are the only rows marked as user
                // queries.
                if (marketIdToSwitch != null) {
                    eventProps["experience"] = marketIdToSwitch
                } else {
                    eventProps["experience"] = localExperience
                }
                isUserQuery = true
            }
            is ServerSearchResultUiModel -> {
                title = searchModel.title
                showBrandLabel = searchModel.showBrandLabel
                searchType = searchModel.searchType
                marketIdToSwitch = searchModel.marketIdToSwitch
                // Brand name and id are tracked only for rows that show a brand label.
                if (showBrandLabel) {
                    eventProps["brand"] = searchModel.brandName
                    eventProps["brand_id"] = searchModel.brandId
                }
            }
            is SavedSearchResultUiModel -> {
                // A saved search with no server id is a deprecated local entry. It is deleted by
                // title and then still opened like any other saved search.
                if (searchModel.serverId == null) {
                    viewModel.deleteDeprecatedSearch(searchModel.title)
                }
                title = searchModel.title
                showBrandLabel = searchModel.showBrandLabel
                searchType = searchModel.searchType
                filterJson = searchModel.filterJson
                marketIdToSwitch = searchModel.marketIdToSwitch
                eventProps["sort_by"] = searchModel.sortBy
                if (showBrandLabel) {
                    eventProps["brand"] = searchModel.brandName
                    eventProps["brand_id"] = searchModel.brandId
                }
            }
        }

        // Stored before the market check, so it also happens when the search is then blocked.
        saveLastSearchDepartment(searchModel.deptId)

        // Keys are written even when their values are null, so the receiver sees every key.
        val results = bundleOf(
            "SEARCH_KW" to title,
            "SEARCH_TYPE" to searchType,
            "DEPARTMENT_ID" to department,
            "MARKET_TO_SWITCH_TO" to marketIdToSwitch,
            "FILTER_JSON" to filterJson,
            "IS_USER_QUERY" to isUserQuery
        )
        val intent = Intent()
        intent.putExtra("RETURNED_RESULTS", results)

        // A result from another market can only be opened if that market supports the current viewing domain
        val canSearch = marketIdToSwitch?.let {
            val experience = session.viewingDomain
            MarketListCacheHelper.getMarket(marketIdToSwitch).isASupportedDomain(experience)
        } ?: true

        eventProps["content"] = title

        if (canSearch) {
            // The order of checks matters: suggestions always report "user_query", and saved rows
            // report "recent" even when their type is "brand". Only server rows are split into
            // "brand" or "keyword".
            val eventType = when {
                isUserQuery -> "user_query"
                searchModel is SavedSearchResultUiModel -> "recent"
                "brand" == searchType -> "brand"
                else -> "keyword"
            }
            eventTrackingManager.track(
                "click",
                Event.getActionObject("list_item", eventType),
                eventScreenInfo,
                eventScreenProperties.mergeWith(eventProps)
            )

            when (launchMode) {
                LaunchMode.DEEP_LINK_LAUNCH -> {
                    val searchItem = ListingsSuggestedSearchItem()
                    // The keyword is read back from the bundle and the type is forced to "kw". The
                    // department passed on is the fragment's deptId argument, not the row's own
                    // department.
                    searchItem.kw = results.getString("SEARCH_KW")
                    searchItem.type = "kw"
                    launchSearch(
                        searchModel,
                        searchItem,
                        deptId,
                        results.getString("FILTER_JSON", null),
                        results.getString("MARKET_TO_SWITCH_TO", null)
                    )
                }
                LaunchMode.FRAGMENT_LAUNCH -> {
                    passBackResultsV2(Activity.RESULT_OK, intent)
                }
            }
        } else {
            // Blocked searches only show an alert, with no tracking or navigation.
            showAutoHideSuccessMessage(getString(R.string.market_switch_alert))
        }
    }

    /**
     * Rows with a server id are deleted through the view model and tracked with their position.
     * Rows without one go through the deprecated-delete path with a loader and are not tracked.
     */
    private fun onDeleteSavedSearchClicked(
        searchModel: SavedSearchResultUiModel,
        position: Int
    ) {
        val serverId = searchModel.serverId
        if (!serverId.isNullOrEmpty()) {
            viewModel.deleteSavedSearch(position, serverId)
            val eventProps = EventProperties<String, Any?>()
            eventProps["unit_position"] = position
            eventTrackingManager.track(
                "click",
                Event.getActionObject("list_item", "delete_recent"),
                eventScreenInfo,
                eventProps.mergeWith(eventScreenProperties)
            )
        } else {
            viewModel.deleteDeprecatedSearchWithLoader(searchModel.title, position)
        }
    }

    private fun saveLastSearchDepartment(department: String?) {
        // When the flag is off, a null department is stored as "ALL". When it is on, null falls
        // back to the view model's default department.
        if (!fragmentComponent.featureManager.isDoNotSetAllStickyEnabled) {
            PMApplicationSession.GetPMSession().setLastSearchDept(department ?: "ALL")
        } else {
            PMApplicationSession.GetPMSession()
                .setLastSearchDept(department ?: viewModel.getDefaultDepartment())
        }
    }

    /**
     * Builds a filter model and a launch bundle for the chosen keyword, then opens a channel
     * screen for brands or a search results screen otherwise. It is only called for
     * DEEP_LINK_LAUNCH.
     */
    private fun launchSearch(
        searchModel: SearchUiModel?,
        suggestedSearchItem: ListingsSuggestedSearchItem,
        department: String?,
        filterJson: String?,
        marketIdToSwitch: String?
    ) {
        // Returns before any tracking or deletion when the host activity is not a
        // PMContainerActivity.
        val parentActivity = activity as PMContainerActivity? ?: return
        val hasMySize = session.isMySizeSet
        val searchFilterModel = if (filterJson != null) {
            // Saved filters are converted using the my-size flag. When the saved filter has no
            // sort, it defaults to "added_desc".
            SavedSearchFilterModel.getModelFromJson(filterJson).toSearchFilterModel(hasMySize)
                .also {
                    if (it.sortBy == null) {
                        it.sortBy = "added_desc"
                    }
                }
        } else {
            // Fresh filter: availability comes from the dropping-soon feature, and my size is
            // enabled unless the local market is wholesale. Brands set brand and department
            // directly.
            SearchFilterModel().apply {
                availability = featureManager.droppingSoonFeature.availabilityFilter
                if (hasMySize && !Market.isWholesaleMarket(localExperience)) {
                    enableMySizeFilter(true)
                }
                if (suggestedSearchItem.isBrand) {
                    brand = suggestedSearchItem.kw
                    this.department = department
                } else {
                    // A market switch, a null department or "ALL" all search every department; any
                    // other value narrows the facet filter to that department.
                    if (marketIdToSwitch != null) {
                        addAllDepartmentsToFacetFilters()
                    } else if (department == null || "ALL" == department) {
                        addAllDepartmentsToFacetFilters()
                    } else {
                        setDepartmentToFacetFilters(department)
                    }
                }
                // Requests these facets on the fresh filter only; the filter loaded from JSON does
                // not get them here.
                setFacet("category_v2")
                setFacet("size")
                setFacet("color")
                setFacet("category_feature")
                setFacet("department")
            }
        }

        val bundle = Bundle()
        bundle.putString("MARKET_TO_SWITCH_TO", marketIdToSwitch)
        // The when covers null and all three row types, so every launch records a KEYWORD_SOURCE.
        bundle.putString("KEYWORD_SOURCE", when (searchModel) {
            null -> "ac"
            is SuggestedSearchUiModel -> "dir"
            is ServerSearchResultUiModel -> "ac"
            is SavedSearchResultUiModel -> "hst"
        })

        val externalAnalyticsHelper = fragmentComponent.externalAnalyticsHelper
        externalAnalyticsHelper.track(ExternalTrackingData.SearchData(suggestedSearchItem.kw))

        // Runs on every deep-link launch with the keyword, whatever kind of row was chosen.
        viewModel.deleteDeprecatedSearch(suggestedSearchItem.kw)

        // Brand keywords open a channel screen whose group is "brand", whose type is the keyword
        // and where saving the search is enabled. All other keywords set the query text, add the
        // brand facet and mark the trigger as "sl" before opening search results.
        if (suggestedSearchItem.isBrand) {
            searchFilterModel.brand = suggestedSearchItem.kw
            bundle.putString("CHANNEL_GROUP", "brand")
            bundle.putString("CHANNEL_TYPE", suggestedSearchItem.kw)
            bundle.putBoolean("CHANNEL_SAVE_SEARCH", true)

            parentActivity.launchFragmentDelayed(
                bundle,
                ChannelContainerFragment::class.java,
                searchFilterModel
            )
        } else {
            searchFilterModel.queryText = suggestedSearchItem.kw
            searchFilterModel.setFacet("brand")
            searchFilterModel.searchTrigger = "sl"

            parentActivity.launchFragmentDelayed(
                bundle,
                SearchResultsFragment::class.java,
                searchFilterModel
            )
        }
    }

    override fun getTabBarVisibilityMode(): PMFragment.TAB_BAR_VISIBILITY {
        // Keeps the tab bar hidden while this screen is shown.
        return PMFragment.TAB_BAR_VISIBILITY.HIDE
    }

    override fun getTrackingScreenName(): String {
        return TRACKING_SCREEN_NAME
    }

    override fun getTrackingProperties(): EventProperties<String, Any?> {
        // Every event tracked on this screen carries content_type "listing" through these screen
        // properties.
        return EventProperties<String, Any?>().apply {
            put("content_type", CONTENT_TYPE_LISTING)
        }
    }

    companion object {
        const val CONTENT_TYPE_LISTING = "listing"
        const val TRACKING_SCREEN_NAME = "search"
    }
}
