/*
 * Shows listing search results in a two-column grid, with a horizontal suggestion bubble row, an
 * optional search toolbar holding a bookmark and a guided-search bubble row, and a prompt to
 * search people or closets. onCreate builds the fragment-scoped shared filter view model and the
 * SearchResultsViewModel from the arguments. onViewCreated wires the adapters and scroll
 * listeners, then collects the view model's flows: one-shot UI events become navigation, toasts,
 * dialogs and view changes, while result data drives the grid, toolbar title, bookmark, bubbles
 * and tooltip. Shared view model flows for market, domain and filter changes are forwarded into
 * the results view model. Searches started here come back through onActivityResult as a new query.
 * The companion turns a SearchFilterModel into a SearchLaunchMode.
 */
package com.dravador.search.results.ui

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.os.bundleOf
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
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.util.submitListSafe
import com.dravador.data_model.models.ListingsSuggestedSearchItem
import com.dravador.data_model.models.toNew
import com.dravador.design.helpers.awaitNextLayout
import com.dravador.listing.details.ListingDetailsFragment
import com.dravador.models.payload.facets.FacetPayload
import com.dravador.models.payload.search.FiltersPayload
import com.dravador.models.payload.search.QueryAndFacetFiltersPayload
import com.dravador.models.payload.search.SearchPayload
import com.dravador.models.payload.search.SizeFilterPayload
import com.dravador.presearch.PreSearchContainerFragment
import com.dravador.presearch.PreSearchMode
import com.dravador.presearch.explicit.ExplicitSavedSearchFragment
import com.dravador.presearch.explicit.ExplicitSearchLaunchData
import com.dravador.search.filters.ListingFilterSharedViewModel
import com.dravador.search.filters.helper.toNewRange
import com.dravador.search.guided.BubbleItemInfo
import com.dravador.search.guided.SearchBubbleAdapter
import com.dravador.search.quickaccess.BaseSearchBubbleUiModel
import com.dravador.search.quickaccess.SearchBubbleAdapterV2
import com.dravador.search.results.adapter.SearchListingSummaryAdapter
import com.dravador.search.results.adapter.SearchListingSummaryInteraction
import com.dravador.search.results.model.SearchLaunchMode
import com.dravador.search.results.ui.SearchResultsViewModel.SearchListingSummaryUiEvents
import com.dravador.search.results.ui.SearchResultsViewModel.SearchResultsUiData
import com.dravador.social.SocialViewPresenter
import com.dravador.tracking.impression.ImpressionTracking
import com.dravador.tracking.impression.ImpressionTrackingCallback
import com.dravador.tracking.impression.ImpressionTrackingScrollListener
import com.dravador.ui.PMActivity
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.fragments.ChannelContainerFragment
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.PoshBundleFragment
import com.dravador.ui.fragments.Tooltip
import com.dravador.ui.fragments.TooltipType
import com.dravador.ui.fragments.UserListV2Fragment
import com.dravador.utils.FeatureManager
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.scroll.impression.tracking.ScrollImpressionTracker
import com.dravador.utils.scroll.impression.tracking.ScrollTrackingCallback
import com.dravador.utils.view.ScrollListener
import com.dravador.utils.view.getLocalizedString
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

/**
 * Screen controller that renders the SearchResultsViewModel's state and routes every user action
 * back into it or into ListingFilterSharedViewModel.
 */
class SearchResultsFragment : PMFragment() {

    /**
     * Binding of the search_results_fragment_new layout, obtained through the viewBinding delegate
     * from the view inflated in onCreateView.
     */
    private val binding: SearchResultsFragmentNewBinding by viewBinding(SearchResultsFragmentNewBinding::bind)
    /**
     * Set only by setupToolbar when the search toolbar is used. Every read goes through a safe
     * call, so bookmark, label and toolbar-bubble updates do nothing while it is null.
     */
    private var toolBarBinding: ToolbarSearchWidgetLauncherWithGuidedSearchBinding? = null
    /**
     * Assigned in onCreate after super.onCreate, and read by nearly every callback, so nothing may
     * touch it earlier.
     */
    lateinit var viewModel: SearchResultsViewModel
    /**
     * Assigned in onCreate before super.onCreate and scoped to this fragment through
     * ViewModelProvider(this).
     */
    lateinit var sharedViewModel: ListingFilterSharedViewModel

    /**
     * Reports scrolls of the toolbar's guided bubble row; created in setupToolbar and asked for
     * the initial scroll event by setupBubbleData.
     */
    internal var scrollImpressionTracker: ScrollImpressionTracker? = null
    /**
     * At most one tooltip at a time: a non-null value blocks creating another. It is cleared on
     * dismiss events and in onPause.
     */
    private var toolTip: Tooltip? = null
    /**
     * Read from the SEARCH_MODE argument in onCreate and returned as the tracking label.
     */
    lateinit var launchMode: SearchLaunchMode
    /**
     * Reset to false in onViewCreated and set true only at the end of the search-toolbar branch of
     * setupToolbar. The saved-search tooltip is shown only while it is true.
     */
    private var isToolbarAvailable: Boolean = false
    /**
     * Adapter of the toolbar bubble row, which receives only guided-search bubbles.
     */
    private var searchBubbleAdapter: SearchBubbleAdapter? = null
    private var socialViewPresenter: SocialViewPresenter? = null
    /**
     * Its impression-tracking flag selects the results list scroll listener in onViewCreated.
     */
    private val featureManager: FeatureManager = FeatureManager.getGlobalFeatureManager()
    /**
     * Adapter of the in-body bubble row, which receives both quick filters and guided-search
     * bubbles.
     */
    private var searchBubbleAdapterV2: SearchBubbleAdapterV2? = null
    /**
     * Reports scrolls of the in-body bubble row; created in onViewCreated.
     */
    private var scrollImpressionTrackerV2: ScrollImpressionTracker? = null
    /**
     * Tracks the click first, then hands the bubble and the current search payload to the shared
     * view model, so the filter change is worked out against the search now on screen.
     */
    private val quickFilterItemClickListener: (BaseSearchBubbleUiModel.QuickFilterUiModel) -> Unit = { baseSearchBubbleUiModel ->
        viewModel.trackQuickAccessFilterItemClick(baseSearchBubbleUiModel)
        sharedViewModel.onQuickFilterItemClicked(baseSearchBubbleUiModel, viewModel.searchPayload())
    }
    /**
     * Guided-search clicks from the in-body row take the same view model path as those from the
     * toolbar row.
     */
    private val guidedSearchItemClickListener: (BaseSearchBubbleUiModel.GuidedSearchUiModel) -> Unit = { baseSearchBubbleUiModel ->
        viewModel.onBubbleItemClick(baseSearchBubbleUiModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requireArguments throws when there are no arguments, and requireNotNull throws when
        // SEARCH_MODE is absent, so the fragment must always be launched with a SearchLaunchMode.
        launchMode = requireNotNull(requireArguments().getParcelable(SEARCH_MODE))
        // Created before super.onCreate, unlike the results view model below.
        sharedViewModel = ViewModelProvider(
            this,
            ListingFilterSharedViewModel.ListingSharedViewModelFactory(
                fragmentComponent
            )
        )[ListingFilterSharedViewModel::class.java]

        super.onCreate(savedInstanceState)

        // homeDomain and viewingDomain must both be non-null here, or the !! throws. The factory
        // also receives the fragment itself and its full arguments bundle.
        viewModel = ViewModelProvider(
            this,
            SearchResultsViewModelFactory(
                userExperienceHandler,
                fragmentComponent,
                homeDomain!!.toNew(),
                viewingDomain!!.toNew(),
                this,
                requireArguments()
            )
        )[SearchResultsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.search_results_fragment_new, container, false)
    }

    /**
     * Single entry point for grid item interactions and the people and closet links. The view
     * model replies through uiEvents rather than a return value.
     */
    internal fun handleInteraction(interaction: SearchListingSummaryInteraction) {
        viewModel.handleSearchListingSummaryInteraction(interaction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter reports interactions through handleInteraction. The grid has 2 spans, and
        // the adapter's spanSizeLookup decides how many of those 2 columns each item takes.
        val summaryAdapter = SearchListingSummaryAdapter(this::handleInteraction)
        binding.searchResultsListView.adapter = summaryAdapter
        binding.searchResultsListView.layoutManager = GridLayoutManager(
            requireContext(),
            2,
            GridLayoutManager.VERTICAL,
            false
        ).apply { spanSizeLookup = summaryAdapter.spanSizeLookup }

        // Both branches end in viewModel.loadMore at the bottom of the list. The impression
        // variant also reports each ImpressionTracking to the view model, which comes back through
        // viewModel.impressions.
        val scrollListener =
            if (featureManager.isImpressionTrackingEnabled) {

                // The cast holds because the GridLayoutManager was assigned just above.
                val layoutManager = binding.searchResultsListView.layoutManager as GridLayoutManager
                val callback = object : ImpressionTrackingCallback {
                    override fun trackImpressionEvent(impression: ImpressionTracking) {
                        viewModel.emitImpressionInstance(impression)
                    }

                    override fun bottomOfScroll() {
                        viewModel.loadMore()
                    }

                }
                ImpressionTrackingScrollListener(layoutManager, callback)
            } else {
                ScrollListener(::loadMore)
            }

        // A new view starts without a toolbar, so the tooltip waits until setupToolbar runs again.
        isToolbarAvailable = false

        binding.searchResultsListView.addOnScrollListener(scrollListener)
        // In-body bubble row: horizontal, fed by setupBubbleDataV2 and shown only when
        // quick-access filters are enabled.
        binding.searchBubbleListView.apply {
            adapter = SearchBubbleAdapterV2(
                quickFilterItemClickListener,
                guidedSearchItemClickListener
            ).also {
                searchBubbleAdapterV2 = it
            }
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false,
            )
            // Forwards each scroll's action type and first and last child positions to the view
            // model for bubble scroll tracking.
            scrollImpressionTrackerV2 = ScrollImpressionTracker(this, callback = object :
                ScrollTrackingCallback {
                override fun trackScrollEvent(
                    actionType: String,
                    firstChildPos: Int,
                    lastChildPos: Int
                ) {
                    viewModel.trackBubbleScroll(actionType, firstChildPos, lastChildPos)
                }

            })
            // The !! holds because the tracker was assigned on the line above.
            addOnScrollListener(scrollImpressionTrackerV2!!)
        }

        val navigator = fragmentComponent.interModuleNavigator()
        // Uses the view model both as the social action client and as the source of social state.
        // The presenter is released in onDestroyView and also receives every activity result.
        socialViewPresenter = SocialViewPresenter(
            this,
            identifier,
            navigator,
            socialClients = viewModel,
            socialViewState = viewModel.socialState
        )

        // One-shot events from the view model, collected while tied to viewLifecycleOwner. Any
        // event type not listed falls to handleDefaults.
        viewModel.uiEvents
            .onEach {
                when (it) {
                    is SearchListingSummaryUiEvents.LaunchBundle -> {
                        // The closet-owner and buyer IDs are passed to PoshBundleFragment under
                        // fixed keys.
                        val extras = bundleOf(
                            "BUYER_ID" to it.buyerId,
                            "SELLER_ID" to it.sellerId
                        )
                        (activity as PMActivity).launchFragment(
                            extras,
                            PoshBundleFragment::class.java,
                            null
                        )
                    }

                    is SearchListingSummaryUiEvents.ShowToast -> {
                        // A short toast, centred on screen, carrying the resolved message
                        // resource.
                        val toast = Toast.makeText(
                            requireContext(),
                            requireContext().getString(it.message),
                            Toast.LENGTH_SHORT
                        )
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    }

                    is SearchListingSummaryUiEvents.ShowConfirmationAlert -> {
                        // The first argument is passed as true. A positive button press runs the
                        // right-button action and any other value of which runs the left-button
                        // action; both receive the event's type.
                        showConfirmationMessage(
                            true,
                            requireContext().getString(it.title),
                            requireContext().getString(it.description),
                            requireContext().getString(it.rightButton),
                            requireContext().getString(it.leftButton)
                        ) { _, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                it.rightButtonActionClick.invoke(it.type)
                            } else {
                                it.leftButtonActionClick.invoke(it.type)
                            }
                        }
                    }

                    is SearchListingSummaryUiEvents.DismissToolTip -> {
                        // Dismisses and forgets the tooltip only while it is showing; otherwise
                        // the reference is kept.
                        if (toolTip?.isShowing == true) {
                            toolTip?.dismiss()
                            toolTip = null
                        }
                    }

                    is SearchListingSummaryUiEvents.ScrollToTop -> {
                        // Jumps to the first result without animation.
                        binding.searchResultsListView.scrollToPosition(0)
                    }

                    is SearchListingSummaryUiEvents.LaunchMySavedSearch -> {
                        // Opens the saved-search screen. The safe cast skips the launch when the
                        // fragment has no activity.
                        val extras: Bundle =
                            bundleOf(
                                "LAUNCH_DATA" to
                                        ExplicitSearchLaunchData(true, false)
                            )
                        (activity as PMActivity?)?.launchFragment(
                            extras,
                            ExplicitSavedSearchFragment::class.java,
                            null
                        )
                    }

                    is SearchListingSummaryUiEvents.LaunchChannelContainer -> {
                        // Copies the channel launch info into the extras and launches the channel
                        // screen through the delayed launch, together with the event's model.
                        val extras = bundleOf(
                            "KEYWORD_SOURCE" to it.launchInfo.keywordSource,
                            "CHANNEL_GROUP" to it.launchInfo.channelGroup,
                            "CHANNEL_TYPE" to it.launchInfo.channelType,
                            "CHANNEL_SAVE_SEARCH" to it.launchInfo.channelSaveSearch,
                            "ID" to it.launchInfo.channel
                        )
                        (activity as PMActivity?)?.launchFragmentDelayed(
                            extras,
                            ChannelContainerFragment::class.java,
                            it.model
                        )
                    }

                    is SearchListingSummaryUiEvents.LaunchUserCloset -> {
                        // Destructuring takes the event's first component, which is the extras
                        // bundle.
                        val (extras) = it
                        (activity as PMActivity?)!!.launchFragment(
                            extras,
                            ClosetContainerFragment::class.java,
                            null
                        )
                    }

                    is SearchListingSummaryUiEvents.LaunchPeopleSearch -> {
                        // The first two components of the event are the launch data and the model
                        // passed to the delayed launch.
                        val (data, model) = it

                        (activity as PMActivity?)?.launchFragmentDelayed(
                            data,
                            UserListV2Fragment::class.java,
                            model
                        )
                    }

                    is SearchListingSummaryUiEvents.LaunchSearchRequest -> {
                        launchSearch(it)
                    }

                    is SearchListingSummaryUiEvents.LaunchListingDetails -> {
                        // Only the listing id is passed to the details screen.
                        val extras = bundleOf(
                            "ID" to it.listingSummaryUiModel.listingId
                        )

                        parentActivity.launchFragment(
                            extras,
                            ListingDetailsFragment::class.java,
                            null
                        )
                    }

                    is SearchListingSummaryUiEvents.UpdateMarket -> {
                        // Passes the market chosen in the footer on to the shared view model.
                        sharedViewModel.marketUpdatedFromSearch(it.footerWithExperienceUiModel.marketExperience)
                    }

                    is SearchListingSummaryUiEvents.QueryTextChanged -> {
                        // The toolbar label is updated once the view is resumed; the shared view
                        // model gets the whole event.
                        setToo1barQueryText(it.queryText)
                        sharedViewModel.queryTextUpdated(it)
                    }

                    is SearchListingSummaryUiEvents.ShowNoResults -> {
                        // Hides the grid and shows the empty view. showUserSearch with emptyList
                        // true may swap that view for the user-search trigger's own empty text.
                        binding.searchResultsListView.visibility = View.GONE
                        binding.noListings.root.visibility = View.VISIBLE
                        showUserSearch(it.userSearchData, true)
                    }

                    else -> handleDefaults(it)
                }
            }
            .observeOnStartIn(viewLifecycleOwner)

        // Every Data emission goes to handleSearchResultsData, including pagination pages.
        viewModel.uiData.filterIsInstance<SearchResultsUiData.Data>()
            .onEach {
                handleSearchResultsData(it, summaryAdapter)
            }.observeOnStartIn(viewLifecycleOwner)

        // Second collector over the same flow that skips pagination pages. It refreshes the
        // bookmark, title, both bubble rows and the tooltip, through observeOnResumeIn.
        viewModel.uiData.filterIsInstance<SearchResultsUiData.Data>().filter { !it.paginationRequest }
            .onEach {
                // Filled icon when the search is bookmarked, outline when not. The click listener
                // is reattached on every emission that shows the icon.
                if (it.toolBarSavedSearchBookMark.show) {
                    val drawable = if (it.toolBarSavedSearchBookMark.enabled) {
                        com.dravador.resources.R.drawable.ic_icon_bookmark_filled_burgundy
                    } else {
                        com.dravador.resources.R.drawable.ic_icon_bookmark_outline_gray
                    }
                    toolBarBinding?.bookmarkIcon?.setImageResource(drawable)
                    toolBarBinding?.bookmarkIcon?.visibility = View.VISIBLE
                    toolBarBinding?.bookmarkIcon?.setOnClickListener {
                        viewModel.onBookMarkClicked()
                    }
                } else {
                    toolBarBinding?.bookmarkIcon?.visibility = View.GONE
                }

                // TextTitle is a single formatted string. ColorTitle passes each pair's second and
                // first values to getLocalizedString with the category_display_ prefix and spreads
                // the results as format arguments of filter_label.
                it.toolBarTitle?.let { titleList ->
                    when (titleList) {
                        is SearchResultsViewModel.ToolbarTitle.TextTitle -> {
                            setTitle(getString(titleList.format))
                        }

                        is SearchResultsViewModel.ToolbarTitle.ColorTitle -> {
                            setTitle(
                                getString(
                                    com.dravador.resources.R.string.filter_label,
                                    *titleList.colorList.map {
                                        getLocalizedString(
                                            it.second,
                                            it.first,
                                            "category_display_"
                                        )
                                    }.toTypedArray())
                            )
                        }
                    }

                }
                // Both rows receive the same data. Each one shows itself only for its own setting
                // of the quick-access flag, so at most one row is visible.
                setupBubbleData(it.suggestedItemsData)
                setupBubbleDataV2(it.suggestedItemsData)

                // A tooltip needs the view model's consent, a built toolbar, no existing tooltip
                // and a bookmark icon. Any missing condition ends this emission's work.
                if (!viewModel.showToolTip() || !isToolbarAvailable) return@onEach
                if (toolTip != null) return@onEach
                val toolTipData = viewModel.getToolTipData()
                val bookmarkIcon = toolBarBinding?.bookmarkIcon ?: return@onEach
                // Suspends until the bookmark icon has been laid out, so the tooltip anchors to
                // its final position and size.
                bookmarkIcon.awaitNextLayout()
                toolTip = Tooltip(
                    this,
                    bookmarkIcon,
                    TooltipType.SAVED_SEARCH,
                    toolTipData.toolTipCloseClick,
                    toolTipData.toolTipClick
                )
            }.observeOnResumeIn(viewLifecycleOwner)

        // Impressions emitted by the scroll callback flow back here so the view model can handle
        // them.
        viewModel.impressions.onEach {
            viewModel.handleImpressions(it)
        }.observeOnStartIn(viewLifecycleOwner)

        // Market, viewing-domain and filter changes made through the shared view model are each
        // forwarded to the results view model.
        sharedViewModel.marketUpdated.onEach {
            viewModel.handleMarketUpdated(it)
        }.observeOnStartIn(viewLifecycleOwner)


        sharedViewModel.domainUpdater.onEach {
            viewModel.handleViewingDomainChanged(it)
        }.observeOnStartIn(viewLifecycleOwner)

        sharedViewModel.filterChange.onEach {
            viewModel.onFilterChange(it)
        }.observeOnStartIn(viewLifecycleOwner)
    }

    /**
     * Dismisses and forgets the tooltip so it is not left on screen while paused; clearing the
     * reference lets the data collector create a new one later.
     */
    override fun onPause() {
        super.onPause()
        if (toolTip != null) {
            toolTip!!.dismiss()
            toolTip = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Only the presenter is released here; the view bindings are not touched.
        socialViewPresenter = null
    }

    /**
     * launchWhenResumed delays the label change until the view is resumed. If the search toolbar
     * was never built, toolBarBinding is null and nothing changes.
     */
    private fun setToo1barQueryText(queryText: String) {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            toolBarBinding?.searchLaunchToolbar?.setLabel(queryText)
        }
    }


    /**
     * Builds the pre-search module's SearchLaunchMode, a separate type from this package's
     * SearchLaunchMode, from the request fields.
     */
    private fun launchSearch(searchRequest: SearchListingSummaryUiEvents.LaunchSearchRequest) {
        val searchLaunchMode: com.dravador.presearch.SearchLaunchMode = com.dravador.presearch.SearchLaunchMode.createListingMode(
            searchRequest.searchQuery,
            searchRequest.departmentId,
            searchRequest.isPreSearchEnabled,
            searchRequest.showTabs,
            searchRequest.localDomain,
            searchRequest.localMarket
        )

        val extras = bundleOf(
            "PRE_SEARCH_MODE" to PreSearchMode(searchLaunchMode, searchRequest.showTabs)
        )

        // Opens the pre-search screen for a result, using REQUEST_CODE_SEARCH; onActivityResult
        // picks up the chosen search.
        parentActivity.launchFragmentForResult(
            extras,
            PreSearchContainerFragment::class.java,
            null,
            this,
            REQUEST_CODE_SEARCH
        )

    }

    /**
     * The bottom tab bar is hidden on this screen.
     */
    override fun getTabBarVisibilityMode() = TAB_BAR_VISIBILITY.HIDE

    /**
     * Passed to ScrollListener when impression tracking is off.
     */
    internal fun loadMore() = viewModel.loadMore()

    /**
     * Feeds the toolbar guided-search row. It passes only the GuidedSearchUiModel entries,
     * unwrapped to their bubbleItem, and does nothing when the toolbar row does not exist.
     */
    private fun setupBubbleData(
        suggestedItemsData: SearchResultsViewModel.SuggestedFiltersUiData,
    ) {
        toolBarBinding?.guidedSearchBubbleListView?.root?.let { root ->
            searchBubbleAdapter?.submitList(
                suggestedItemsData.suggestedItemsData.filterIsInstance<BaseSearchBubbleUiModel.GuidedSearchUiModel>()
                    .map { it.bubbleItem }
            ) {
                // The scroll and visibility changes run in submitList's commit callback, after the
                // list is applied. A scrollToPos of -1 keeps the current position.
                if (suggestedItemsData.scrollToPos != -1) {
                    root.scrollToPosition(suggestedItemsData.scrollToPos)
                }
                // Visible only when suggestions exist and quick-access filters are disabled, so
                // the in-body row takes over when the flag is on.
                if (suggestedItemsData.suggestedItemsData.isNotEmpty() && !fragmentComponent.featureManager.isQuickAccessFiltersEnabled)
                    root.visibility = View.VISIBLE
                else
                    root.visibility = View.GONE
            }
            // With trackInit set, a one-shot layout listener asks for the initial scroll event
            // after the next layout, so the bubbles first on screen get reported.
            if (suggestedItemsData.suggestedItemsData.isNotEmpty() && suggestedItemsData.trackInit) {
                root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removes itself first, so the initial event is posted at most once for
                        // each request.
                        root.removeOnLayoutChangeListener(this)
                        scrollImpressionTracker?.postScrollInitEvent()
                    }
                })
            }
        }
    }

    /**
     * Feeds the in-body row with every suggestion, quick filters included. It follows the same
     * commit-callback pattern as setupBubbleData, but with the opposite flag condition.
     */
    private fun setupBubbleDataV2(suggestedItemsData: SearchResultsViewModel.SuggestedFiltersUiData) {
        val searchBubbleListView = binding.searchBubbleListView
        searchBubbleAdapterV2?.submitList(
            suggestedItemsData.suggestedItemsData
        ) {
            if (suggestedItemsData.scrollToPos != -1) {
                searchBubbleListView.scrollToPosition(suggestedItemsData.scrollToPos)
            }
            // For example, with quick-access filters enabled and three suggestions, this row is
            // shown and the toolbar row is hidden.
            if (suggestedItemsData.suggestedItemsData.isNotEmpty()
                && fragmentComponent.featureManager.isQuickAccessFiltersEnabled
            ) {
                searchBubbleListView.visibility = View.VISIBLE
            } else {
                searchBubbleListView.visibility = View.GONE
            }
        }
        // One-shot layout listener posts the initial scroll event through
        // scrollImpressionTrackerV2 after the next layout of this row.
        if (suggestedItemsData.suggestedItemsData.isNotEmpty() && suggestedItemsData.trackInit) {
            searchBubbleListView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    binding.searchBubbleListView.removeOnLayoutChangeListener(this)
                    scrollImpressionTrackerV2?.postScrollInitEvent()
                }
            })
        }
    }

    /**
     * An empty page is left to the view model to handle. A non-empty page makes the grid visible.
     */
    private suspend fun handleSearchResultsData(
        data: SearchResultsUiData.Data,
        summaryAdapter: SearchListingSummaryAdapter
    ) {
        if (data.summary.isEmpty()) {
            viewModel.onSearchResultsEmpty()
        } else {
            binding.searchResultsListView.visibility = View.VISIBLE
            // A pagination page is submitted without touching the empty view or the user-search
            // area.
            if (data.paginationRequest) {
                summaryAdapter.submitList(data.summary)
            } else {
                // A fresh result set hides the empty view and refreshes the user-search area both
                // right away and again once the list has been applied.
                summaryAdapter.submitListSafe(data.summary) {
                    binding.noListings.root.visibility = View.GONE
                    showUserSearch(data.userSearchData, false)
                }
                binding.noListings.root.visibility = View.GONE
                showUserSearch(data.userSearchData, false)
            }
        }
    }

    /**
     * Shows or hides the people and closet search prompt. emptyList selects which empty-results
     * text is visible.
     */
    private fun showUserSearch(
        displayUserSearchData: SearchResultsViewModel.UserSearchUiModel?,
        emptyList: Boolean
    ) {
        // Null data or a disabled user search hides the whole trigger block.
        if (displayUserSearchData == null || !displayUserSearchData.userSearchEnabled) {
            binding.userSearchTrigger.root.visibility = View.GONE
        } else {
            binding.userSearchTrigger.userClosetText.visibility = View.VISIBLE
            // With no listings, the generic empty view is swapped for the trigger's own
            // no-listings text; with listings, that text is hidden.
            if (emptyList) {
                binding.noListings.root.visibility = View.GONE
                binding.userSearchTrigger.noListings.visibility = View.VISIBLE
            } else {
                binding.userSearchTrigger.noListings.visibility = View.GONE
            }
            setUpClosetSearch(displayUserSearchData)
            setUpPeopleSearch(displayUserSearchData)
            binding.userSearchTrigger.root.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the people-search link only when displayUserSearchData is true. A click goes through
     * handleInteraction as TriggerPeopleSearch with the same data.
     */
    private fun setUpPeopleSearch(userSearchData: SearchResultsViewModel.UserSearchUiModel?) {
        val textView = binding.userSearchTrigger.userSearchByPeople
        if (userSearchData != null && userSearchData.displayUserSearchData) {
            textView.setLinkString(
                requireContext().getString(userSearchData.useSearchString),
                listOf(""),
                null
            ) { _, _ ->
                handleInteraction(SearchListingSummaryInteraction.TriggerPeopleSearch(userSearchData))
            }
            textView.visibility = View.VISIBLE
        } else
            textView.visibility = View.GONE
    }

    /**
     * Shows the closet link only when a user handle is present. The handle is substituted into
     * both the full sentence and the linked part.
     */
    private fun setUpClosetSearch(userSearchData: SearchResultsViewModel.UserSearchUiModel?) {
        val textView = binding.userSearchTrigger.userClosetByName
        if (userSearchData?.userHandle != null) {
            // Semi-bold font from the application component, used to style the linked part.
            val boldFont: Typeface = PMApplication.getApplicationObject(requireContext()).applicationComponent.fonts.quasimoda.semiBold
            val userSearchByName = requireContext().getString(
                StringResFormat(com.dravador.resources.R.string.user_search_by_name, StringOnly(userSearchData.userHandle))
            )
            val userSerachByLink = requireContext().getString(
                StringResFormat(com.dravador.resources.R.string.user_search_by_name_link, StringOnly(userSearchData.userHandle))
            )

            // The linked text inside the sentence gets the bold font. A click goes through
            // handleInteraction as TriggerClosetClick.
            textView.setLinkString(
                userSearchByName,
                listOf(userSerachByLink),
                boldFont
            ) { _, _ ->
                handleInteraction(SearchListingSummaryInteraction.TriggerClosetClick(userSearchData))
            }
            textView.visibility = View.VISIBLE
        } else
            textView.visibility = View.GONE

    }

    /**
     * Chooses between the search toolbar and the base toolbar according to the view model. Only
     * the search branch creates toolBarBinding, the toolbar bubble row and its tracker.
     */
    override fun setupToolbar() {
        if (viewModel.showSearchToolBar()) {
            super.setupToolbar(R.layout.toolbar_search_widget_launcher_with_guided_search)
            // The cast requires the toolbar's layout params to be RelativeLayout.LayoutParams.
            // WRAP_CONTENT lets the toolbar grow to fit the guided bubble row below the search
            // field.
            val toolBarLayoutParams = toolbar.layoutParams as RelativeLayout.LayoutParams
            toolBarLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            toolbar.layoutParams = toolBarLayoutParams
            val tBView = toolbar.customView
            // The default left button is hidden and the layout's own back button takes its place
            // with the usual back listener.
            toolbar.hideLeftButton()

            toolBarBinding = ToolbarSearchWidgetLauncherWithGuidedSearchBinding.bind(tBView)
            toolBarBinding?.let { toolBarBinding ->

                toolBarBinding.back.root.setOnClickListener(backButtonClickListener)
                toolBarBinding.back.root.visibility = View.VISIBLE
                toolBarBinding.searchLaunchToolbar.setLabelTextColor(com.dravador.resources.R.color.textColorBlack)
                // The label starts from the view model's current query; later changes arrive
                // through setToo1barQueryText.
                toolBarBinding.searchLaunchToolbar.setLabel(viewModel.queryText)

                // Tapping the search field is routed as a LaunchSearch interaction, which can come
                // back as LaunchSearchRequest.
                toolBarBinding.searchLaunchToolbar.setOnClickListener {
                    handleInteraction(SearchListingSummaryInteraction.LaunchSearch)
                }

                toolBarBinding.guidedSearchBubbleListView.root.apply {
                    // Toolbar bubble clicks are wrapped as GuidedSearchUiModel, so both rows reach
                    // onBubbleItemClick with the same type.
                    searchBubbleAdapter = SearchBubbleAdapter { info: BubbleItemInfo ->
                        viewModel.onBubbleItemClick(BaseSearchBubbleUiModel.GuidedSearchUiModel(info))
                    }
                    adapter = searchBubbleAdapter
                    layoutManager = LinearLayoutManager(
                        context,
                        RecyclerView.HORIZONTAL,
                        false,
                    )
                    scrollImpressionTracker =
                        ScrollImpressionTracker(this, callback = object : ScrollTrackingCallback {
                            override fun trackScrollEvent(
                                actionType: String,
                                firstChildPos: Int,
                                lastChildPos: Int
                            ) {
                                viewModel.trackBubbleScroll(actionType, firstChildPos, lastChildPos)
                            }

                        })
                    addOnScrollListener(scrollImpressionTracker!!)
                }

                // Applies suggestions the view model already holds, because the data collector
                // updates this row only through toolBarBinding once it exists.
                val suggestedFiltersData = viewModel.suggestedFiltersData
                if (suggestedFiltersData != null) {
                    setupBubbleData(suggestedFiltersData)
                }
            }
            // Enables the saved-search tooltip, which anchors to this toolbar's bookmark icon.
            isToolbarAvailable = true
        } else {
            super.setupToolbar()
        }
    }

    /**
     * Handles only results for REQUEST_CODE_SEARCH; a null intent (user backed out) is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SEARCH) {
            val returnData = data?.getBundleExtra("RETURNED_RESULTS")
            if (returnData != null) {
                // A returned SearchLaunchMode takes priority; otherwise the search is rebuilt from
                // the individual string extras.
                val searchMode = returnData.getParcelable<SearchLaunchMode>(
                    SEARCH_MODE
                )
                if (searchMode == null) {
                    val id = returnData.getString("ID")
                    val searchKW = returnData.getString("SEARCH_KW")
                    val searchType = returnData.getString("SEARCH_TYPE")
                    val departmentId = returnData.getString("DEPARTMENT_ID")
                    val filterJson = returnData.getString("FILTER_JSON")
                    // Case-insensitive: a SEARCH_TYPE of kw or KW counts as a keyword search, and
                    // a null type does not.
                    val isKeywordSearch = searchType != null && searchType.equals("kw", true)
                    val marketToSwitchTo =
                        returnData.getString("MARKET_TO_SWITCH_TO", null)
                    // Copies the returned id, department, keyword, filter JSON and type into a
                    // suggested-search item for the view model.
                    val suggestedSearchItem = ListingsSuggestedSearchItem()
                    suggestedSearchItem.id = id
                    suggestedSearchItem.department = departmentId
                    suggestedSearchItem.kw = searchKW
                    suggestedSearchItem.filterJson = filterJson
                    suggestedSearchItem.type = searchType
                    viewModel.handleSearchQuery(
                        suggestedSearchItem,
                        isKeywordSearch,
                        marketToSwitchTo
                    )
                } else {
                    viewModel.handleSearchFromMode(searchMode)
                }
            }
        }
        // The social presenter receives every result, whatever the request code.
        socialViewPresenter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun getTrackingLabel(): String? {
        // The tracking label comes from the launch mode's searchTrigger.
        return launchMode.searchTrigger
    }

    override fun getTrackingScreenName(): String? {
        return "search_results"
    }

    /**
     * Closes the navigation drawer when it is open; false is returned on both paths. The activity
     * must be a PMContainerActivity, or the !! cast fails.
     */
    override fun handleBack(): Boolean {
        val activity = (this.activity as PMContainerActivity?)!!
        if (activity.isDrawerOpen()) {
            activity.toggleDrawer()
            return false
        }
        return false
    }

    companion object {
        /**
         * Key for the SearchLaunchMode, used both in the fragment arguments and in the bundle
         * returned from pre-search.
         */
        const val SEARCH_MODE = "SEARCH_MODE"
        /**
         * Matched in onActivityResult to recognise results from the pre-search screen.
         */
        private const val REQUEST_CODE_SEARCH = 107

        /**
         * Converts a SearchFilterModel into a SearchLaunchMode. The filters object feeds
         * FiltersPayload, the primary filters feed QueryAndFacetFiltersPayload, and both are
         * combined with the query and sort order.
         */
        fun addSearchAndFacetPayloadsToBundle(
            filterModel: SearchFilterModel,
            appListingDefaultSort: String?,
            keywordSource: String? = null,
            marketIdToSwitch: String? = null,
        ): SearchLaunchMode {
            // The default sort is applied only when no sort is set, a default is given and the
            // trigger counts as a listing search. It is written into filterModel itself, so the
            // caller sees the change.
            if (filterModel.sortBy == null && appListingDefaultSort != null && SearchFilterModel.isSearchTriggeredByListingSearch(
                    filterModel.searchTrigger
                )
            ) {
                filterModel.sortBy = appListingDefaultSort
            }
            val filterModelFiltersObject = filterModel.filters
            val brandList = filterModelFiltersObject.brandList
            val subCategoryList = filterModelFiltersObject.subCategoryList
            val categoryList = filterModelFiltersObject.categoryList
            val colorList = filterModel.colorList
            val conditionList = filterModelFiltersObject.conditionList
            val departmentList = filterModelFiltersObject.departmentList
            // Price ranges are converted with toNewRange and sizes are reduced to their ids; each
            // stays null when its source list is null.
            val priceRangePayloads = filterModelFiltersObject.priceRanges?.map { it.toNewRange() }
            val discountTypePayload = filterModelFiltersObject.getshippingDiscountTypeList()
            val inventoryStatusPayloadList = filterModelFiltersObject.availabilityList
            val sizePayload = filterModelFiltersObject.sizeList?.map { it.id }
            val filtersPayloadBuilder = FiltersPayload.Builder()
            // Each setter runs only for a non-null list, so absent filters are never set on the
            // builder.
            brandList?.let { filtersPayloadBuilder.setBrand(it) }
            subCategoryList?.let { filtersPayloadBuilder.setSubCategory(it) }
            categoryList?.let { filtersPayloadBuilder.setCategory(it) }
            colorList?.let { filtersPayloadBuilder.setColor(it) }
            conditionList?.let { filtersPayloadBuilder.setCondition(it) }
            departmentList?.let { filtersPayloadBuilder.setDepartment(it) }
            priceRangePayloads?.let { filtersPayloadBuilder.setPriceAmountRangePayload(it) }
            discountTypePayload?.let { filtersPayloadBuilder.setShippingDiscountType(it) }
            inventoryStatusPayloadList?.let { filtersPayloadBuilder.setInventoryStatus(it) }
            // The size payload is always set, even with a null id list. isMySizeEnabled is passed
            // as its text form, true or false.
            filtersPayloadBuilder.setSizePayload(
                SizeFilterPayload(
                    sizePayload,
                    filterModelFiltersObject.isMySizeEnabled.toString()
                )
            )

            // Second set of lists, taken from primaryFilters, except color, which comes from
            // filterModel.colorList just as in the filters payload.
            val brandListFromPrimary = filterModel.primaryFilters.brandList
            val categoryListFromPrimary = filterModel.primaryFilters.categoryList
            val subCategoryListFromPrimary =
                filterModel.primaryFilters.subCategoryList
            val colorListFromPrimary = filterModel.colorList
            val conditionListFromPrimary = filterModel.primaryFilters.conditionList
            val availabilityFromPrimary = filterModel.primaryFilters.availability
            val eventsFromPrimary = filterModel.primaryFilters.event
            val creatorsFromPrimary = filterModel.primaryFilters.creatorIdList
            val departmentFromPrimary = filterModel.primaryFilters.departmentList
            val selectedSuggestionFromPrimary = filterModel.primaryFilters.selectedSuggestions
            val queryAndFacetFiltersPayloadBuilder = QueryAndFacetFiltersPayload.Builder()
            brandListFromPrimary?.let { queryAndFacetFiltersPayloadBuilder.setBrand(it) }
            categoryListFromPrimary?.let { queryAndFacetFiltersPayloadBuilder.setCategory(it) }
            subCategoryListFromPrimary?.let { queryAndFacetFiltersPayloadBuilder.setSubCategory(it) }
            colorListFromPrimary?.let { queryAndFacetFiltersPayloadBuilder.setColor(it) }
            conditionListFromPrimary?.let { queryAndFacetFiltersPayloadBuilder.setCondition(it) }
            availabilityFromPrimary?.let { queryAndFacetFiltersPayloadBuilder.setAvailability(it) }
            eventsFromPrimary?.let { queryAndFacetFiltersPayloadBuilder.setEvents(it) }
            creatorsFromPrimary?.let { queryAndFacetFiltersPayloadBuilder.setCreators(it) }
            departmentFromPrimary?.let { queryAndFacetFiltersPayloadBuilder.setDepartment(it) }
            selectedSuggestionFromPrimary?.let { queryAndFacetFiltersPayloadBuilder.setSelectedSuggestions(it) }
            // Both builders are handed over unbuilt, together with the query text and the possibly
            // defaulted sort.
            val searchLaunchMode = SearchPayload.Builder()
                .setFilterPayload(filtersPayloadBuilder)
                .setQueryAndFacetFilters(queryAndFacetFiltersPayloadBuilder)
                .setQuery(filterModel.queryText)
                .setSortBy(filterModel.sortBy)
                .build()
            // The facets to ask for travel with the same filters, query and sort.
            val facetPayload = FacetPayload.Builder()
                .setFacets(filterModel.facets)
                .setFilterPayload(filtersPayloadBuilder)
                .setQueryAndFacetFilters(queryAndFacetFiltersPayloadBuilder)
                .setQuery(filterModel.queryText)
                .setSortBy(filterModel.sortBy)
                .build()

            // The clr and ct triggers use the constructor without a keyword source or market, so
            // those arguments are dropped. Any other trigger passes marketIdToSwitch and
            // keywordSource, which becomes hst when null.
            return if (filterModel.searchTrigger == "clr" || filterModel.searchTrigger == "ct") {
                SearchLaunchMode(
                    searchLaunchMode,
                    facetPayload,
                    filterModel.searchTrigger,
                    null
                )
            } else {
                SearchLaunchMode(
                    searchLaunchMode,
                    facetPayload,
                    filterModel.searchTrigger,
                    keywordSource ?: "hst",
                    marketIdToSwitch
                )
            }

        }
    }

}
