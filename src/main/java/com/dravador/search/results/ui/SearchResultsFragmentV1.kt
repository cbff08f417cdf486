/*
 * Shows search results in a two-column grid and turns user actions into navigation, tracking and
 * filter updates. Grid, toolbar and user-search interactions all go to handleInteraction, and the
 * view model replies on uiEvents, which the big when in onViewCreated dispatches. uiData drives
 * the grid, the empty state and the closet/people search links. The shared filter view model
 * carries market, domain and filter changes back into the results view model. The optional search
 * toolbar shows the query and a horizontal bubble row whose impressions are tracked, and picking a
 * new query opens a search screen whose answer arrives in onActivityResult.
 */
package com.dravador.search.results.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.SearchResultsFragmentNewBinding
import com.dravador.app.databinding.ToolbarSearchWidgetLauncherWithGuidedSearchBinding
import com.dravador.application.PMApplication
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResFormat
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.ListingsSuggestedSearchItem
import com.dravador.data_model.models.toNew
import com.dravador.data_model.models.toOld
import com.dravador.data.models.toOld
import com.dravador.listing.details.ListingDetailsFragment
import com.dravador.models.payload.facets.FacetPayload
import com.dravador.models.payload.search.FiltersPayload
import com.dravador.models.payload.search.QueryAndFacetFiltersPayload
import com.dravador.models.payload.search.SearchPayload
import com.dravador.models.payload.search.SizeFilterPayload
import com.dravador.search.filters.ListingFilterSharedViewModel
import com.dravador.search.filters.helper.toNewRange
import com.dravador.search.guided.SearchBubbleAdapter
import com.dravador.search.results.adapter.SearchListingSummaryAdapter
import com.dravador.search.results.adapter.SearchListingSummaryInteraction
import com.dravador.search.results.model.SearchLaunchMode
import com.dravador.search.results.ui.SearchResultsViewModelV1.SearchListingSummaryUiEvents
import com.dravador.search.results.ui.SearchResultsViewModelV1.SearchResultsUiData.Data
import com.dravador.search.results.ui.SearchResultsViewModel.UserSearchUiModel
import com.dravador.search.searchfragment.ui.SearchFragmentV2
import com.dravador.ui.PMActivity
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.fragments.ChannelContainerFragment
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.PMSearchFragment
import com.dravador.ui.fragments.UserListV2Fragment
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import com.dravador.utils.BundleActionHelper
import com.dravador.utils.ListingLongPressActionPopupHelper
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.meta_data.Market
import com.dravador.utils.scroll.impression.tracking.ScrollImpressionTracker
import com.dravador.utils.scroll.impression.tracking.ScrollTrackingCallback
import com.dravador.utils.view.ScrollListener
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.trackEvent
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

/**
 * Both view models are lateinit and assigned in onCreate, so any code path that reaches viewModel
 * or sharedViewModel before onCreate throws UninitializedPropertyAccessException.
 */
class SearchResultsFragmentV1 : PMFragment() {

    /**
     * cleanUp is handed to the binding delegate; it clears the adapters that onViewCreated and
     * setupToolbar attach.
     */
    private val binding by viewBinding(::cleanUp, SearchResultsFragmentNewBinding::bind)
    /**
     * Created once per fragment instance, not per view, so it survives view recreation and keeps
     * its submitted list; cleanUp detaches it from the old RecyclerView.
     */
    private val summaryAdapter =
        SearchListingSummaryAdapter(
            ::handleInteraction,
        )
    /**
     * Set only when setupToolbar installs the search toolbar and stays null otherwise, so every
     * use goes through a safe call and silently does nothing without it.
     */
    private var toolBarBinding: ToolbarSearchWidgetLauncherWithGuidedSearchBinding? = null
    lateinit var viewModel: SearchResultsViewModelV1
    lateinit var sharedViewModel: ListingFilterSharedViewModel

    /**
     * Every interaction source (grid items, long-press popup, user-search links, toolbar) funnels
     * through here; results come back asynchronously on viewModel.uiEvents, never as a return
     * value.
     */
    private fun handleInteraction(interaction: SearchListingSummaryInteraction) {
        viewModel.handleSearchListingSummaryInteraction(interaction)
    }

    /**
     * Built in setupToolbar for the bubble list; setupBubbleData also feeds it a zero-distance
     * onScrolled call after the first layout so bubbles visible before any scroll get reported.
     */
    internal var scrollImpressionTracker: ScrollImpressionTracker? = null
    /**
     * Null until setupToolbar builds the bubble list, so setupBubbleData does nothing if it runs
     * first; setupToolbar replays viewModel.suggestedFiltersData to cover that case.
     */
    private var searchBubbleAdapter: SearchBubbleAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // homeDomain and viewingDomain are force-unwrapped, so both must be set before onCreate or
        // this throws NullPointerException; the fragment arguments are required too, and
        // requireArguments throws when they are missing.
        viewModel =
            ViewModelProvider(
                this,
                SearchResultsViewModelV1Factory(
                    this.userExperienceHandler,
                    fragmentComponent,
                    this.homeDomain!!.toNew(),
                    this.viewingDomain!!.toNew(),
                    this,
                    requireArguments(),
                ),
            ).get(
                SearchResultsViewModelV1::class.java,
            )
        // Scoped to this fragment as owner, like viewModel, so both survive configuration changes
        // together and are cleared when the fragment is destroyed.
        sharedViewModel =
            ViewModelProvider(this, ListingFilterSharedViewModel.ListingSharedViewModelFactory(fragmentComponent))
                .get(ListingFilterSharedViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to the container; the binding delegate binds this view later
        // through SearchResultsFragmentNewBinding::bind.
        return inflater.inflate(R.layout.search_results_fragment_new, container, false)
    }

    /**
     * Detaching adapters breaks the RecyclerView-adapter link, so the fragment-lifetime adapters
     * do not keep a destroyed view alive; the toolbar list uses safe calls because the search
     * toolbar may never have been built.
     */
    private fun cleanUp(binding: SearchResultsFragmentNewBinding) {
        binding.searchResultsListView.adapter = null
        toolBarBinding?.guidedSearchBubbleListView?.root?.adapter = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchResultsListView.adapter = summaryAdapter
        // Two spans per row; the adapter's spanSizeLookup decides how many of the two columns each
        // item occupies, for example 1 for a tile beside another or 2 for a full-width row.
        binding.searchResultsListView.setLayoutManager(
            GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false).apply {
                spanSizeLookup = summaryAdapter.spanSizeLookup
            },
        )
        // ScrollListener invokes loadMore, which only asks the view model for the next page; the
        // scroll threshold lives in ScrollListener.
        val scrollListener = ScrollListener(::loadMore)
        binding.searchResultsListView.addOnScrollListener(scrollListener)
        // Collected only while the view lifecycle is started, so events arriving while stopped are
        // not handled here. Each event is a one-off instruction dispatched by type, and anything
        // unmatched falls to handleDefaults.
        viewModel.uiEvents
            .onEach { uiEvent ->
                when (uiEvent) {
                    is SearchListingSummaryUiEvents.LaunchChannelContainer -> {
                        // The channel screen reads these keys from its arguments; the safe cast
                        // below skips the launch when the host is not a PMActivity, while
                        // LaunchUserCloset uses a hard cast and would throw ClassCastException
                        // instead.
                        val bundle =
                            bundleOf(
                                "KEYWORD_SOURCE" to uiEvent.launchInfo.keywordSource,
                                "CHANNEL_GROUP" to uiEvent.launchInfo.channelGroup,
                                "CHANNEL_TYPE" to uiEvent.launchInfo.channelType,
                                "CHANNEL_SAVE_SEARCH" to uiEvent.launchInfo.channelSaveSearch,
                                "ID" to uiEvent.launchInfo.channel,
                            )
                        (activity as? PMActivity)?.launchFragmentDelayed(
                            bundle,
                            ChannelContainerFragment::class.java,
                            uiEvent.model,
                        )
                    }

                    is SearchListingSummaryUiEvents.Track -> {
                        // Tracking data is produced by the view model; the fragment only supplies
                        // its eventTrackingManager.
                        trackEvent(eventTrackingManager, uiEvent.trackingData)
                    }

                    is SearchListingSummaryUiEvents.LaunchUserCloset -> {
                        (activity as PMActivity).launchFragment(
                            uiEvent.component1(),
                            ClosetContainerFragment::class.java,
                            null,
                        )
                    }

                    is SearchListingSummaryUiEvents.LaunchPeopleSearch -> {
                        // component1 and component2 are the event's first two constructor
                        // properties: the arguments bundle and the model passed to
                        // UserListV2Fragment.
                        val bundle = uiEvent.component1()
                        val model = uiEvent.component2()

                        (activity as? PMActivity)?.launchFragmentDelayed(
                            bundle,
                            UserListV2Fragment::class.java,
                            model,
                        )
                    }

                    is SearchListingSummaryUiEvents.LaunchSearchRequest -> {
                        // Opens a separate search screen for a result; the chosen query comes back
                        // through onActivityResult under the same request code.
                        launchSearch(uiEvent)
                    }

                    is SearchListingSummaryUiEvents.LaunchAddToBundle -> {
                        addToBundle(uiEvent)
                    }

                    is SearchListingSummaryUiEvents.LaunchShare -> {
                        // The share flow gets its mode in the bundle and the listing summary,
                        // converted with toOld, as its launch model.
                        val bundle =
                            bundleOf(
                                "MODE" to
                                    ShareFlowMode.ListingMode(
                                        uiEvent.listingSummaryUiModel.listingId,
                                        uiEvent.listingSummaryUiModel.largeCoverShotUrl.toString(),
                                    ),
                            )
                        parentActivity.launchFragment(
                            bundle,
                            ShareFlowFragment::class.java,
                            uiEvent.listingSummaryUiModel.listingSummary.toOld(),
                        )
                    }

                    is SearchListingSummaryUiEvents.LaunchLongPressActionPopup -> {
                        // The popup works on the old listing model; its like callback is routed
                        // back through handleInteraction as LikeClicked with false, so the like
                        // reaches the view model the same way every other interaction does.
                        ListingLongPressActionPopupHelper(
                            this,
                            uiEvent.listingSummaryUiModel.listingSummary.toOld(),
                        ).apply {
                            launchListingPopup()
                            setLikeClickListener {
                                handleInteraction(
                                    SearchListingSummaryInteraction.LikeClicked(
                                        uiEvent.listingSummaryUiModel,
                                        false,
                                    ),
                                )
                            }
                        }
                    }

                    is SearchListingSummaryUiEvents.LaunchListingDetails -> {
                        // Only the listing id is passed; the details screen has no launch model
                        // and works from that id.
                        val bundle =
                            bundleOf(
                                "ID" to uiEvent.listingSummaryUiModel.listingId,
                            )
                        parentActivity.launchFragment(
                            bundle,
                            ListingDetailsFragment::class.java,
                            null,
                        )
                    }
                    is SearchListingSummaryUiEvents.UpdateMarket -> {
                        // Pushes the market to the shared model, whose marketUpdated flow is
                        // collected below and fed into viewModel.handleMarketUpdated, so the
                        // change makes a round trip through sharedViewModel.
                        sharedViewModel.marketUpdatedFromSearch(uiEvent.footerWithExperienceUiModel.marketExperience)
                    }
                    is SearchListingSummaryUiEvents.QueryTextChanged -> {
                        // The label is updated first, then the text is forwarded to the shared
                        // view model wrapped in SearchResultsViewModel's QueryTextChanged rather
                        // than the V1 event, since queryTextUpdated is called with that type.
                        this.setToo1barQueryText(uiEvent.queryText)
                        sharedViewModel.queryTextUpdated(SearchResultsViewModel.SearchListingSummaryUiEvents.QueryTextChanged(uiEvent.queryText, uiEvent.searchModeUpdate))
                    }
                    else -> handleDefaults(uiEvent)
                }
            }.observeOnStartIn(viewLifecycleOwner)

        // Only Data states are rendered; any other state leaves the screen as it is. With
        // scrollToTop set, handleSearchResultsData scrolls after the diff commits and this block
        // scrolls again once the view is resumed.
        viewModel.uiData
            .onEach { uiData ->
                if (uiData is Data) {
                    handleSearchResultsData(uiData)
                    if (uiData.scrollToTop) {
                        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                            binding.searchResultsListView.scrollToPosition(0)
                        }
                    }
                }
            }.observeOnStartIn(viewLifecycleOwner)

        // These three shared flows connect filter screens to the results: market, viewing domain
        // and filter changes are handed to viewModel, which presumably republishes uiData.
        sharedViewModel.marketUpdated
            .onEach {
                viewModel.handleMarketUpdated(it)
            }.observeOnStartIn(viewLifecycleOwner)
        sharedViewModel.domainUpdater
            .onEach {
                viewModel.handleViewingDomainChanged(it)
            }.observeOnStartIn(viewLifecycleOwner)
        sharedViewModel.filterChange
            .onEach {
                viewModel.onFilterChange(it)
            }.observeOnStartIn(viewLifecycleOwner)
    }

    /**
     * Deferred until the view is resumed so the label goes onto the live toolbar; with no toolbar
     * binding the call does nothing.
     */
    private fun setToo1barQueryText(queryText: String) {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            toolBarBinding?.searchLaunchToolbar?.setLabel(queryText)
        }
    }

    private fun launchSearch(searchRequest: SearchListingSummaryUiEvents.LaunchSearchRequest) {
        val bundle =
            bundleOf(
                "DEPARTMENT_ID" to searchRequest.departmentId,
                "SEARCH_QUERY" to searchRequest.searchQuery,
            )

        // SearchFragmentV2 is used only when the hide-department-tabs feature is on and the local
        // market has several departments; for example, the feature on in a single-department
        // market still gives PMSearchFragment.
        val fragmentToLaunch =
            if (fragmentComponent.featureManager.isHideSearchDepartmentTabs() &&
                Market.isMultiDepartmentMarket(this.localExperience)
            ) {
                SearchFragmentV2::class.java
            } else {
                PMSearchFragment::class.java
            }
        // Request code 107 must match the check in onActivityResult, or the returned query is
        // ignored.
        parentActivity.launchFragmentForResult(
            bundle,
            fragmentToLaunch,
            null,
            this,
            107,
        )
    }

    override fun getTabBarVisibilityMode(): PMFragment.TAB_BAR_VISIBILITY = PMFragment.TAB_BAR_VISIBILITY.HIDE

    /**
     * BundleActionHelper receives the buyer id and the old-model listing; on success it opens the
     * bundle page for that buyer and the listing's userId, and on failure it only records a view
     * event for the not-for-purchase alert screen.
     */
    private fun addToBundle(it: SearchListingSummaryUiEvents.LaunchAddToBundle) {
        BundleActionHelper.addToBundle(
            this,
            it.listingSummaryUiModel.buyerId,
            it.listingSummaryUiModel.listingSummary.toOld(),
            object : BundleActionHelper.Listener {
                override fun success(
                    listingSummary: ListingSummary,
                    buyerId: String,
                ) {
                    BundleActionHelper.launchBundlePage(parentActivity, buyerId, listingSummary.userId)
                }

                override fun onFailure() {
                    val screenObject =
                        Event.getScreenObject(
                            "alert",
                            "not_for_purchase",
                        )
                    eventTrackingManager.track(
                        "view",
                        screenObject,
                        eventScreenInfo,
                        eventScreenProperties,
                    )
                }
            },
        )
    }

    private fun loadMore() {
        viewModel.loadMore()
    }

    override fun getTrackingLabel(): String = "sl"

    override fun getTrackingScreenName(): String? = "search_results"

    /**
     * Three cases. A non-empty list with scrollToTop submits, scrolls to the top once the diff
     * commits, hides the empty view and refreshes user search with emptyList false. A non-empty
     * list without scrollToTop only submits, leaving the empty view and user-search row as they
     * were. An empty list hides the grid, shows the empty view and refreshes user search with
     * emptyList true.
     */
    private fun handleSearchResultsData(it: Data) {
        if (it.summary.isNotEmpty()) {
            binding.searchResultsListView.isVisible = true
            if (it.scrollToTop) {
                summaryAdapter.submitList(it.summary) {
                    binding.searchResultsListView
                        .scrollToPosition(0)
                }

                binding.noListings.root.isVisible = false
                showUserSearch(it.userSearchData, false)
            } else {
                summaryAdapter.submitList(it.summary)
            }
        } else {
            binding.searchResultsListView.isVisible = false
            binding.noListings.root.isVisible = true
            showUserSearch(it.userSearchData, true)
        }
    }

    /**
     * A null model or userSearchEnabled false hides the whole trigger row. When enabled on an
     * empty list, the generic noListings view is hidden again and the trigger's own noListings
     * text is shown instead, so only one empty message appears.
     */
    private fun showUserSearch(
        displayUserSearchData: UserSearchUiModel?,
        emptyList: Boolean,
    ) {
        if (displayUserSearchData?.userSearchEnabled == true) {
            binding.userSearchTrigger.userClosetText.isVisible = true

            if (emptyList) {
                binding.noListings.root.isVisible = false
                binding.userSearchTrigger.noListings.isVisible = true
            } else {
                binding.userSearchTrigger.noListings.isVisible = false
            }
            this.setUpClosetSearch(displayUserSearchData)
            this.setUpPeopleSearch(displayUserSearchData)

            binding.userSearchTrigger.root.isVisible = true
        } else {
            binding.userSearchTrigger.root.isVisible = false
        }
    }

    /**
     * Shown only when displayUserSearchData is true; the link's click handler ignores its
     * arguments and sends TriggerPeopleSearch with the same model.
     */
    private fun setUpPeopleSearch(userSearchData: UserSearchUiModel?) {
        binding.userSearchTrigger.userSearchByPeople.apply {
            if (userSearchData?.displayUserSearchData == true) {
                setLinkString(
                    requireContext().getString(userSearchData.useSearchString),
                    listOf(""),
                    null,
                ) { _, _ ->
                    handleInteraction(SearchListingSummaryInteraction.TriggerPeopleSearch(userSearchData))
                }
                isVisible = true
            } else {
                isVisible = false
            }
        }
    }

    /**
     * Needs a non-null userHandle; the sentence and its linked part both embed the handle, the
     * linked part is drawn in the app's semibold font, and tapping it sends TriggerClosetClick.
     */
    private fun setUpClosetSearch(userSearchData: UserSearchUiModel?) {
        binding.userSearchTrigger.userClosetByName.apply {
            if (userSearchData?.userHandle != null) {
                val semiBoldFont: Typeface =
                    PMApplication.getApplicationObject(requireContext()).applicationComponent.fonts.quasimoda.semiBold
                setLinkString(
                    requireContext().getString(StringResFormat(R.string.user_search_by_name, StringOnly(userSearchData.userHandle))),
                    listOf(
                        requireContext().getString(StringResFormat(R.string.user_search_by_name_link, StringOnly(userSearchData.userHandle))),
                    ),
                    semiBoldFont,
                ) { _, _ -> handleInteraction(SearchListingSummaryInteraction.TriggerClosetClick(userSearchData)) }
                isVisible = true
            } else {
                isVisible = false
            }
        }
    }

    /**
     * Visibility and scroll position are applied in the submitList commit callback, so they match
     * the list actually shown; a scrollToPos of -1 keeps the current position, and an empty list
     * hides the row.
     */
    internal fun setupBubbleData(suggestedItemsData: SearchResultsViewModelV1.SuggestedFiltersUiData) {
        toolBarBinding?.guidedSearchBubbleListView?.root?.apply {
            searchBubbleAdapter?.submitList(suggestedItemsData.suggestedItemsData) {
                if (suggestedItemsData.scrollToPos != -1) {
                    this.scrollToPosition(suggestedItemsData.scrollToPos)
                }
                if (suggestedItemsData.suggestedItemsData.isEmpty()) {
                    this.visibility = View.GONE
                } else {
                    this.visibility = View.VISIBLE
                }
            }

            // Runs only for a non-empty list with trackInit set. The listener is added outside the
            // commit callback, so it fires on the next layout pass of the bubble list.
            if (suggestedItemsData.suggestedItemsData.isEmpty().not() && suggestedItemsData.trackInit) {
                addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // Report the bubbles visible after the first layout only once.
                            removeOnLayoutChangeListener(this)
                            scrollImpressionTracker?.onScrolled(this@apply, 0, 0)
                        }
                    },
                )
            }
        }
    }

    /**
     * Returns false in both branches, closing the drawer first when it is open; the hard cast
     * requires the host to be a PMContainerActivity.
     */
    override fun handleBack(): Boolean {
        val pmActivity = activity as PMContainerActivity
        if (pmActivity.isDrawerOpen()) {
            pmActivity.toggleDrawer()

            return false
        } else {
            return false
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()

        // The custom toolbar layout replaces the default only when the view model asks for it;
        // otherwise the toolbar stays as set by the plain super call, and toolBarBinding remains
        // null.
        if (viewModel.showSearchToolBar()) {
            super.setupToolbar(R.layout.toolbar_search_widget_launcher_with_guided_search)
            // The toolbar height is set to wrap content so it follows the height of the custom
            // layout, which holds the query launcher and the bubble row.
            val param = toolbar.layoutParams as RelativeLayout.LayoutParams
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT
            toolbar.layoutParams = param
            val customView = toolbar.customView
            toolbar.hideLeftButton()
            toolBarBinding = ToolbarSearchWidgetLauncherWithGuidedSearchBinding.bind(customView)
            toolBarBinding?.apply {
                this.back.root.setOnClickListener(backButtonClickListener)
                this.back.root.isVisible = true
                this.searchLaunchToolbar.binding.label.setTextColor(requireContext().getColor(R.color.textColorBlack))
                // Starts with the view model's current query; later changes arrive through
                // QueryTextChanged and setToo1barQueryText.
                this.searchLaunchToolbar.setLabel(viewModel.getQueryText())
                this.searchLaunchToolbar.setOnClickListener {
                    handleInteraction(SearchListingSummaryInteraction.LaunchSearch)
                }

                this.guidedSearchBubbleListView.root.apply {
                    // Bubble taps go straight to viewModel.onBubbleItemClick, bypassing
                    // handleInteraction.
                    searchBubbleAdapter = SearchBubbleAdapter(viewModel::onBubbleItemClick)
                    this.adapter = searchBubbleAdapter

                    this.layoutManager =
                        LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)

                    // The tracker reports the first and last visible positions of the horizontal
                    // list to viewModel.trackBubbleScroll; it only sees scrolls because it is
                    // registered as a scroll listener just below.
                    scrollImpressionTracker =
                        ScrollImpressionTracker(
                            this,
                            object : ScrollTrackingCallback {
                                override fun trackScrollEvent(
                                    actionType: String,
                                    firstChildPos: Int,
                                    lastChildPos: Int,
                                ) {
                                    viewModel.trackBubbleScroll(
                                        actionType,
                                        firstChildPos,
                                        lastChildPos,
                                    )
                                }
                            },
                        )

                    this.addOnScrollListener(scrollImpressionTracker!!)

                    // Replays bubble data that arrived before the toolbar existed, since
                    // setupBubbleData does nothing while the toolbar binding is null.
                    if (viewModel.suggestedFiltersData != null) {
                        setupBubbleData(viewModel.suggestedFiltersData!!)
                    }
                }
            }
        } else {
            super.setupToolbar()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results come back inside a RETURNED_RESULTS bundle; a missing intent or bundle is
        // ignored without error.
        if (requestCode == 107) {
            val resultsBundle = data?.getBundleExtra("RETURNED_RESULTS")
            resultsBundle?.let {
                val refId = it.getString("ID")
                val text = it.getString("SEARCH_KW")
                val type = it.getString("SEARCH_TYPE")
                val dept = it.getString("DEPARTMENT_ID")
                val filterJSON = it.getString("FILTER_JSON")
                // listingSearch is true only when type equals "kw" ignoring case; a null type
                // gives false.
                val listingSearch = type?.equals("kw", ignoreCase = true) ?: false

                // Null when the search screen did not ask for a market switch.
                val marketToSwitchTo =
                    resultsBundle.getString(
                        "MARKET_TO_SWITCH_TO",
                        null,
                    )

                // Repackages the returned strings into a suggested-search item; any of them may be
                // null if the search screen did not set it.
                val searchQueryItem =
                    ListingsSuggestedSearchItem().apply {
                        id = refId
                        department = dept
                        kw = text
                        filterJson = filterJSON
                        this.type = type
                    }

                // The view model decides how to rerun the search from the item, the listingSearch
                // flag and the optional market.
                viewModel.handleSearchQuery(searchQueryItem, listingSearch, marketToSwitchTo)
            }
        }
    }

    companion object {
        const val SEARCH_MODE = "SEARCH_MODE"

        /**
         * Mutates filterModel: sortBy gets the app default only when it is unset, a default exists
         * and the search was triggered by listing search. For example, a null sortBy with default
         * "x" and another trigger stays null.
         */
        fun addSearchAndFacetPayloadsToBundle(
            filterModel: SearchFilterModel,
            appListingDefaultSort: String?,
        ): SearchLaunchMode {
            if (filterModel.sortBy == null && appListingDefaultSort != null) {
                if (SearchFilterModel.isSearchTriggeredByListingSearch(filterModel.searchTrigger)) {
                    filterModel.sortBy = appListingDefaultSort
                }
            }

            val compBrands = filterModel.filters.brandList
            val compSubCategory = filterModel.filters.subCategoryList
            val compCategory = filterModel.filters.categoryList
            val compColor = filterModel.filters.colorList
            val compCondition = filterModel.filters.conditionList
            val compDeptId = filterModel.filters.departmentList
            val compPriceRanges = filterModel.filters.priceRanges
            val compShippingDiscountList = filterModel.filters.getshippingDiscountTypeList()
            val compStatus = filterModel.filters.availabilityList
            val compSize = filterModel.filters.size

            // The same filter builder is passed to both payloads below, so search and facet
            // requests share one set of filters; each list is added only when non-null.
            val builder = FiltersPayload.Builder()
            if (compBrands != null) builder.setBrand(compBrands)
            if (compSubCategory != null) builder.setSubCategory(compSubCategory)
            if (compCategory != null) builder.setCategory(compCategory)
            if (compColor != null) builder.setColor(compColor)
            if (compCondition != null) builder.setCondition(compCondition)
            if (compDeptId != null) builder.setDepartment(compDeptId)
            if (compPriceRanges != null) {
                builder.setPriceAmountRangePayload(compPriceRanges.map { it.toNewRange() })
            }
            if (compShippingDiscountList != null) {
                builder.setShippingDiscountType(compShippingDiscountList)
            }
            if (compStatus != null) builder.setInventoryStatus(compStatus)
            // Only size ids are sent, with the literal string "true" as the second argument; if
            // sizes is null the id list passed is null.
            if (compSize != null) builder.setSizePayload(SizeFilterPayload(compSize.sizes?.map { it.id }, true.toString()))

            val primBrands = filterModel.primaryFilters.brandList
            val primCategory = filterModel.primaryFilters.categoryList
            val primSubCategory = filterModel.primaryFilters.subCategoryList
            val primColors = filterModel.primaryFilters.colors
            val primCondition = filterModel.primaryFilters.conditionList
            val primAvailability = filterModel.primaryFilters.availability
            val primEvent = filterModel.primaryFilters.event
            val primCreators = filterModel.primaryFilters.creatorIdList
            val primDept = filterModel.primaryFilters.departmentList
            val primSelectedSuggestions = filterModel.primaryFilters.selectedSuggestions
            // Primary filters go into a separate builder; like the filter builder, it is shared by
            // both payloads.
            val queryFilters = QueryAndFacetFiltersPayload.Builder()
            if (primBrands != null) queryFilters.setBrand(primBrands)
            if (primCategory != null) queryFilters.setCategory(primCategory)
            if (primSubCategory != null) queryFilters.setSubCategory(primSubCategory)
            if (primColors != null) queryFilters.setColor(primColors)
            if (primCondition != null) queryFilters.setCondition(primCondition)
            if (primAvailability != null) queryFilters.setAvailability(primAvailability)
            if (primEvent != null) queryFilters.setEvents(primEvent)
            if (primCreators != null) queryFilters.setCreators(primCreators)
            if (primDept != null) queryFilters.setDepartment(primDept)
            if (primSelectedSuggestions != null) queryFilters.setSelectedSuggestions(primSelectedSuggestions)

            // Search and facet payloads carry the same query, sort and builders; the facet payload
            // also lists filterModel.facets to request.
            val searchPayload =
                SearchPayload
                    .Builder()
                    .setFilterPayload(builder)
                    .setQueryAndFacetFilters(queryFilters)
                    .setQuery(filterModel.queryText)
                    .setSortBy(filterModel.sortBy)
                    .build()

            val facetPayload =
                FacetPayload
                    .Builder()
                    .setFacets(filterModel.facets)
                    .setQuery(filterModel.queryText)
                    .setFilterPayload(builder)
                    .setQueryAndFacetFilters(queryFilters)
                    .setSortBy(filterModel.sortBy)
                    .build()

            // The caller receives both payloads together with a fixed src value.
            return SearchLaunchMode(searchPayload, facetPayload, src = "hst")
        }
    }
}
