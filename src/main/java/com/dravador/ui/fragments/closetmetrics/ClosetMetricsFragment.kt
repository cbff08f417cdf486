/*
 * Builds the closet insights screen, a single list with a sales section followed by an inventory
 * section. onCreate resolves the home domain, its seller time zone, the user id and the currency
 * symbol, then builds eight data sources and passes them through a factory to
 * ClosetMetricsViewModel. onViewCreated chains ten section adapters into one ConcatAdapter, and
 * each adapter renders the latest value of one view model flow. Adapter callbacks send
 * interactions and load requests back to the view model. View model UI events open time-window
 * sheets or category pickers, and their results return through onActivityResult, routed by request
 * code, to the matching view model handler.
 */
package com.dravador.ui.fragments.closetmetrics

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.FragmentClosetMetricsBinding
import com.dravador.categories.CategoriesFragment
import com.dravador.categories.CategoriesViewModel
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.CategoryContainerInfo
import com.dravador.data_model.models.Facets
import com.dravador.data_model.models.toNew
import com.dravador.font.Fonts
import com.dravador.models.domains.Domain
import com.dravador.models.i18n.getCurrency
import com.dravador.ui.customviews.HeaderItemDecoration
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.closetmetrics.adapters.InventoryBrandsAdapter
import com.dravador.ui.fragments.closetmetrics.adapters.InventoryHeaderAdapter
import com.dravador.ui.fragments.closetmetrics.adapters.InventoryListingsAdapter
import com.dravador.ui.fragments.closetmetrics.adapters.InventoryStatsAdapter
import com.dravador.ui.fragments.closetmetrics.adapters.InventorySummaryAdapter
import com.dravador.ui.fragments.closetmetrics.adapters.SalesBrandsAdapter
import com.dravador.ui.fragments.closetmetrics.adapters.SalesHeaderAdapter
import com.dravador.ui.fragments.closetmetrics.adapters.SalesInsightsAdapter
import com.dravador.ui.fragments.closetmetrics.adapters.SalesOrdersAdapter
import com.dravador.ui.fragments.closetmetrics.adapters.SalesSummaryAdapter
import com.dravador.ui.fragments.closetmetrics.datasources.InventoryBrandsDataSource
import com.dravador.ui.fragments.closetmetrics.datasources.InventoryListingsDataSource
import com.dravador.ui.fragments.closetmetrics.datasources.InventoryStatsDataSource
import com.dravador.ui.fragments.closetmetrics.datasources.InventorySummaryDataSource
import com.dravador.ui.fragments.closetmetrics.datasources.SalesBrandsDataSource
import com.dravador.ui.fragments.closetmetrics.datasources.SalesInsightsDataSource
import com.dravador.ui.fragments.closetmetrics.datasources.SalesOrdersDataSource
import com.dravador.ui.fragments.closetmetrics.datasources.SalesSummaryDataSource
import com.dravador.ui.fragments.closetmetrics.models.CategoryFilterInfo
import com.dravador.ui.fragments.closetmetrics.models.ClosetMetricsWrapper
import com.dravador.utils.FilterResultsManager
import com.dravador.utils.event_tracking.track
import com.dravador.utils.view.viewBinding
import java.time.ZoneId
import kotlinx.coroutines.flow.onEach

class ClosetMetricsFragment : PMFragment() {

    /**
     * Binds to the view inflated in onCreateView, so it is only read from onViewCreated onward.
     */
    internal val binding by viewBinding(FragmentClosetMetricsBinding::bind)

    /**
     * Set in onCreate before any adapter is built. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fonts: Fonts

    /**
     * The domain model produced by toNew(). Its name selects the seller time zone, and its
     * currencyCode selects the currency symbol.
     */
    private lateinit var domain: Domain

    /**
     * Created in onCreate, so it exists before onViewCreated subscribes to its flows.
     */
    private lateinit var viewModel: ClosetMetricsViewModel

    /**
     * Assigned in onViewCreated. isHeader reads it, so the header decoration must not query
     * positions before the assignment.
     */
    private lateinit var concatAdapter: ConcatAdapter

    /**
     * Starts true and is rewritten by isHeader each time the decoration asks about a header
     * position. The time window row only reacts while this is true.
     */
    private var isSalesVisible: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fonts = fragmentComponent.fonts
        // Throws IllegalArgumentException when no home domain is set, so the screen cannot open
        // without one.
        domain = requireNotNull(homeDomain).toNew()

        // Seller time zone for the home domain
        val mySellerZone = when (domain.name) {
            "us", "ca" -> {
                // With SHORT_IDS, "PST" resolves to America/Los_Angeles, a region zone, so
                // daylight saving is applied rather than a fixed offset.
                ZoneId.of("PST", ZoneId.SHORT_IDS)
            }
            "au" -> {
                // "AET" maps to Australia/Sydney through SHORT_IDS.
                ZoneId.of("AET", ZoneId.SHORT_IDS)
            }
            "in" -> {
                // "IST" maps to Asia/Kolkata through SHORT_IDS.
                ZoneId.of("IST", ZoneId.SHORT_IDS)
            }
            else -> {
                // Any domain name other than us, ca, au or in makes onCreate fail.
                throw IllegalStateException("Invalid Domain ${domain.name}")
            }
        }

        val userId = fragmentComponent.session.requireUserId()
        val i18n = fragmentComponent.i18nStore.i18n
        // The symbol is given only to the inventory stats source and the sales summary source.
        val currencySymbol = i18n.getCurrency(domain.currencyCode).symbol

        val userRepository = fragmentComponent.userRepositoryV2
        // Only the two summary sources receive the seller zone, so time handling is confined to
        // them.
        val invSummarySource = InventorySummaryDataSource(
            userRepository,
            userId,
            domain,
            mySellerZone
        )
        val invStatsDataSource = InventoryStatsDataSource(
            userRepository,
            domain,
            currencySymbol
        )
        val invBrandsDataSource = InventoryBrandsDataSource(
            userRepository,
            fonts,
            domain,
            userId
        )

        val invListingsDataSource = InventoryListingsDataSource(userRepository, fonts, domain, userId)


        val salesSummarySource = SalesSummaryDataSource(
            userRepository,
            domain,
            userId,
            currencySymbol,
            mySellerZone
        )

        val salesBrandsDataSource = SalesBrandsDataSource(userRepository, fonts, domain, userId)

        val salesInsightDataSource = SalesInsightsDataSource(
            userRepository,
            fonts,
            domain,
            userId
        )

        val salesOrdersDataSource = SalesOrdersDataSource(
            userRepository,
            domain,
            userId
        )

        // Carries every data source into the view model, which owns loading. The fragment never
        // calls the sources directly.
        val viewModelFactory = ClosetMetricsViewModelFactory(
            fragmentComponent,
            domain,
            invSummarySource,
            invStatsDataSource,
            invBrandsDataSource,
            invListingsDataSource,
            salesSummarySource,
            salesBrandsDataSource,
            salesInsightDataSource,
            salesOrdersDataSource
        )
        // The provider is scoped to this fragment. If a view model already exists, for example
        // after a configuration change, the factory is not invoked and the sources built above are
        // discarded.
        viewModel = ViewModelProvider(this, viewModelFactory)[ClosetMetricsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates without attaching to the container. The fragment framework attaches the
        // returned view.
        return inflater.inflate(R.layout.fragment_closet_metrics, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every adapter except the two headers and the stats adapter receives handleInteraction.
        // Every adapter except the two headers receives onAskForLoadData.
        val salesHeaderAdapter = SalesHeaderAdapter(::handleInteraction)
        val salesSummaryAdapter = SalesSummaryAdapter(domain, ::handleInteraction, ::onAskForLoadData, fonts)
        // Takes fonts from the same component that filled the fonts field in onCreate.
        val salesBrandsAdapter = SalesBrandsAdapter(::handleInteraction, ::onAskForLoadData, fragmentComponent.fonts)
        val salesInsightsAdapter = SalesInsightsAdapter(::handleInteraction, ::onAskForLoadData, fonts, domain)
        val salesOrdersAdapter = SalesOrdersAdapter(::handleInteraction, ::onAskForLoadData, fonts)

        val inventoryHeaderAdapter = InventoryHeaderAdapter()
        val inventorySummaryAdapter = InventorySummaryAdapter(domain, ::handleInteraction, ::onAskForLoadData, fonts)
        // The stats adapter gets only the load callback, so it reports no tracked interactions.
        val inventoryStatsAdapter = InventoryStatsAdapter(::onAskForLoadData)
        val inventoryBrandsAdapter = InventoryBrandsAdapter(::handleInteraction, ::onAskForLoadData, fonts)
        val inventoryListingsAdapter = InventoryListingsAdapter(::handleInteraction, ::onAskForLoadData, fonts, domain)

        // With type isolation off, each child adapter's own view type is passed through unchanged.
        // isHeader depends on this because it compares types directly with layout ids. With
        // isolation on, the types would be remapped and no header would match.
        concatAdapter = ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            listOf<RecyclerView.Adapter<*>>(
                salesHeaderAdapter,
                salesSummaryAdapter,
                salesBrandsAdapter,
                salesInsightsAdapter,
                salesOrdersAdapter,
                inventoryHeaderAdapter,
                inventorySummaryAdapter,
                inventoryStatsAdapter,
                inventoryBrandsAdapter,
                inventoryListingsAdapter
            )
        )

        binding.closetMetricsRecyclerView.let {
            it.adapter = concatAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
            // The decoration calls isHeader per adapter position to find which items are headers.
            it.addItemDecoration(HeaderItemDecoration(it, ::isHeader))
        }

        binding.closetMetricsSwipeRefresh.apply {
            // Pull to refresh clears the view model and hides the spinner immediately instead of
            // waiting for data to reload.
            setOnRefreshListener {
                viewModel.clear()
                isRefreshing = false
            }
        }

        // Each section holds exactly one item, the latest state from its flow, wrapped in a
        // single-element list. Collection is tied to the view lifecycle, not the fragment.
        viewModel.salesHeaderData.onEach { salesHeaderAdapter.submitList(listOf(it)) }.observeOnStartIn(viewLifecycleOwner)
        viewModel.salesSummaryState.onEach { salesSummaryAdapter.submitList(listOf(it)) }.observeOnStartIn(viewLifecycleOwner)
        viewModel.salesBrandsState.onEach { salesBrandsAdapter.submitList(listOf(it)) }.observeOnStartIn(viewLifecycleOwner)
        viewModel.salesInsightsState.onEach { salesInsightsAdapter.submitList(listOf(it)) }.observeOnStartIn(viewLifecycleOwner)
        viewModel.salesOrdersState.onEach { salesOrdersAdapter.submitList(listOf(it)) }.observeOnStartIn(viewLifecycleOwner)

        viewModel.inventorySummaryState.onEach { inventorySummaryAdapter.submitList(listOf(it)) }.observeOnStartIn(viewLifecycleOwner)
        viewModel.inventoryStatsDataState.onEach { inventoryStatsAdapter.submitList(listOf(it)) }.observeOnStartIn(viewLifecycleOwner)
        viewModel.inventoryBrandsDataState.onEach { inventoryBrandsAdapter.submitList(listOf(it)) }.observeOnStartIn(viewLifecycleOwner)
        viewModel.inventoryListingsDataState.onEach { inventoryListingsAdapter.submitList(listOf(it)) }.observeOnStartIn(viewLifecycleOwner)

        // The inventory and sales variants of each event differ only in the request code or
        // isSales flag passed on, which decides where the result is routed later.
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is ClosetMetricsViewModel.InventoryUiEvents.LaunchTimeOptions -> {
                    launchTimeWindowActionSheet(event.timeWindow, REQ_INVENTORY_TIME_LAUNCH)
                }
                is ClosetMetricsViewModel.InventoryUiEvents.LaunchSalesTimeOptions -> {
                    launchTimeWindowActionSheet(event.timeWindow, REQ_SALES_TIME_LAUNCH)
                }
                is ClosetMetricsViewModel.InventoryUiEvents.LaunchCategories -> {
                    launchCategorySelection(event.meta, event.facet, false)
                }
                is ClosetMetricsViewModel.InventoryUiEvents.LaunchSalesCategories -> {
                    launchCategorySelection(event.meta, event.facet, true)
                }
            }
        }.observeUiEventIn(viewLifecycleOwner)

        // Opens the sales time sheet with the sales header's current window. Taps do nothing while
        // an inventory header was the last header the decoration reported.
        binding.timeWindowLayout.setOnClickListener {
            if (isSalesVisible) {
                val currentSalesWindow = viewModel.salesHeaderData.value.timeWindow
                launchTimeWindowActionSheet(currentSalesWindow, REQ_SALES_TIME_LAUNCH)
            }
        }
    }

    /**
     * Adds an info button whose click opens the insights help page in MappPageFragment, passed
     * under the URL key.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        val contextIcon = View.OnClickListener {
            val bundle = Bundle().apply {
                putString(URL, "https://help.example/s/article/My-Closet-Insights")
            }
            parentActivity.launchFragment(bundle, MappPageFragment::class.java, null)
        }
        toolbar.setCutomRightImageButton(
            ContextCompat.getDrawable(requireContext(), R.drawable.icon_info),
            getString(R.string.learn_more_menu_text),
            contextIcon
        )
        setTitle("My Closet Insights")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQ_INVENTORY_TIME_LAUNCH -> {
                    // An OK result without an intent throws here. The cast after it also throws if
                    // the TIME_WINDOW extra is missing or is not a TimeWindow.
                    val data = requireNotNull(data)
                    val timeWindowFromResult = data.getSerializableExtra(TIME_WINDOW) as TimeWindow
                    viewModel.onInventoryTimeWindowOptionReceived(timeWindowFromResult)
                }
                REQ_SALES_TIME_LAUNCH -> {
                    val data = requireNotNull(data)
                    val timeWindowFromResult = data.getSerializableExtra(TIME_WINDOW) as TimeWindow
                    viewModel.onSalesTimeWindowOptionReceived(timeWindowFromResult)
                }
                // The sales picker uses this code, so true marks the filter as a sales filter. A
                // result without a RETURNED_RESULTS bundle is dropped silently.
                CATEGORY_REQUEST_CODE -> {
                    val bundle = data?.getBundleExtra(RETURNED_RESULTS)
                    if (bundle != null) {
                        viewModel.onCategoryFilterReceived(bundle, true)
                    }
                }

                // The inventory picker uses this code, so false routes the filter to inventory.
                INVENTORY_CATEGORY_REQUEST_CODE -> {
                    val bundle = data?.getBundleExtra(RETURNED_RESULTS)
                    if (bundle != null) {
                        viewModel.onCategoryFilterReceived(bundle, false)
                    }
                }
            }
        }
    }

    private fun launchTimeWindowActionSheet(timeWindow: TimeWindow, requestCode: Int) {
        // isSales is derived from the code: REQ_SALES_TIME_LAUNCH gives true, and any other code
        // gives false.
        val isSales = requestCode == REQ_SALES_TIME_LAUNCH
        val args = bundleOf(CURRENT_TIME to timeWindow, "isSales" to isSales)
        parentActivity.launchAsDialog(
            args,
            TimeWindowActionSheet::class.java,
            null,
            this,
            requestCode,
            PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
        )
    }

    /**
     * Forwards adapter load requests to the view model.
     */
    private fun onAskForLoadData(data: ClosetMetricsWrapper) {
        viewModel.onAskForLoadData(data)
    }

    /**
     * Tracks the interaction before forwarding it, so tracking runs even if the view model ignores
     * the interaction.
     */
    private fun handleInteraction(interaction: ClosetMetricsInteraction) {
        eventTrackingManager.track(interaction.trackingData, eventScreenInfo, eventScreenProperties)
        viewModel.handleInteraction(interaction)
    }

    /**
     * Seeds a fresh search model with the facet's department and category ids, then copies its
     * values into the CategoryContainerInfo that the picker receives. If the department ends up
     * null or empty, the all-departments flag is set instead of a department.
     */
    private fun launchCategorySelection(
        facetLists: Facets,
        facet: CategoryFilterInfo,
        isSales: Boolean
    ) {
        val bundle = Bundle()
        val info = CategoryContainerInfo()
        val searchModel = FilterResultsManager().searchModel

        if (facet.department != null) {
            searchModel.department = facet.department.id
        }
        if (facet.category != null) {
            searchModel.category = facet.category.id
        }

        val department = searchModel.department
        info.apply {
            setFacets(facetLists)
            if (department.isNullOrEmpty()) {
                setAllDepartmentSet(true)
            } else {
                setDepartment(searchModel.department)
            }
            setCategory(searchModel.category)
            setSubCategories(searchModel.subCategories)
            setSearchTrigger(searchModel.searchTrigger)
        }
        bundle.putSerializable("MODE", CategoriesViewModel.MODE.PEOPLE_CATEGORY)
        // The request code chosen here is what onActivityResult uses to tell sales from inventory.
        val requestCode = if (isSales) CATEGORY_REQUEST_CODE else INVENTORY_CATEGORY_REQUEST_CODE
        parentActivity.launchFragmentForResult(
            bundle, CategoriesFragment::class.java, info, this, requestCode
        )
    }

    /**
     * Returns whether the item at a position is a sales or inventory header, and records which one
     * as a side effect. For example, if the decoration last saw a position of type
     * inventory_header, isSalesVisible becomes false and time window taps are ignored.
     */
    private fun isHeader(position: Int): Boolean {
        val type = concatAdapter.getItemViewType(position)
        val result = (type == R.layout.inventory_header || type == R.layout.sales_header_item)
        if (result) {
            isSalesVisible = (type == R.layout.sales_header_item)
        }
        return result
    }

    /**
     * Screen name reported for event tracking.
     */
    override fun getTrackingScreenName() = "closet_insights"

    companion object {
        /**
         * Request codes are distinct so that onActivityResult can route each result to the right
         * handler.
         */
        private const val REQ_INVENTORY_TIME_LAUNCH = 241
        private const val REQ_SALES_TIME_LAUNCH = 242
        private const val CATEGORY_REQUEST_CODE = 243
        private const val INVENTORY_CATEGORY_REQUEST_CODE = 17

        /**
         * Keys shared with the launched screens for arguments and results. Renaming one would
         * break the exchange.
         */
        private const val URL = "URL"
        private const val TIME_WINDOW = "TIME_WINDOW"
        private const val RETURNED_RESULTS = "RETURNED_RESULTS"
        private const val CURRENT_TIME = "CURRENT_TIME"
    }

}
