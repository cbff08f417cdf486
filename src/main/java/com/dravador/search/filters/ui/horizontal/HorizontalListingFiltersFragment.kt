/*
 * Shows a horizontal, scrollable row of listing filters inside a parent results fragment and
 * relays changes between two view models. A FiltersViewModel scoped to this fragment emits the
 * filter items and UI events, while a ListingFilterSharedViewModel scoped to the parent carries
 * filter, domain, market and query changes in both directions. Launcher events open picker screens
 * for a result, and their answers return through onActivityResult into ResultsHandler, which
 * writes them back with updateFilterPayload. onCreate must run before onViewCreated, since it
 * fills the lateinit view models that the view code reads. Tracking and tab bar queries defer to
 * the parent fragment.
 */
package com.dravador.search.filters.ui.horizontal

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.ListingFilterBarFragmentBinding
import com.dravador.categories.CategoriesFragment
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.toNew
import com.dravador.search.filters.FiltersViewModel
import com.dravador.search.filters.FiltersViewModel.FilterMode
import com.dravador.search.filters.FiltersViewModel.FilterUiModel
import com.dravador.search.filters.FiltersViewModel.FilterUpdateAction
import com.dravador.search.filters.FiltersViewModel.FiltersViewModelFactory
import com.dravador.search.filters.FiltersViewModel.Launcher
import com.dravador.search.filters.ListingFilterSharedViewModel
import com.dravador.search.filters.ListingFilterSharedViewModel.ListingSharedViewModelFactory
import com.dravador.search.filters.helper.FilterConverter
import com.dravador.search.filters.helper.ResultsHandler
import com.dravador.search.filters.ui.vertical.MasterFiltersFragment
import com.dravador.ui.PMActivity
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.fragments.BrandSearchContainer_V2
import com.dravador.ui.fragments.MetaItemListViewFragment
import com.dravador.ui.fragments.MetaItemListViewFragment.META_ITEM_MODES
import com.dravador.ui.fragments.MySizePickerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.markets.MarketDrawer
import com.dravador.ui.fragments.picker.color.ColorPickerFragment
import com.dravador.ui.fragments.picker.color.ColorPickerMode
import com.dravador.ui.fragments.picker.shippingdiscount.ShippingDiscountPickerFragment
import com.dravador.ui.fragments.price.range.PriceRangePickerFragment
import com.dravador.utils.ObjectPickupDropOff
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.meta_data.AvailabilityMetaData
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.trackEvent
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

/**
 *
 *Horizontal bar of listing filters
 *
 * */
class HorizontalListingFiltersFragment : PMFragment() {
    /**
     * Binding is tied to the view lifecycle, and cleanUp runs at teardown.
     */
    private val binding by viewBinding(::cleanUp, ListingFilterBarFragmentBinding::bind)
    private lateinit var viewModel: FiltersViewModel
    private lateinit var sharedViewModel: ListingFilterSharedViewModel
    /**
     * Built once per fragment instance, so it outlives view recreation and keeps its last list.
     * setUpMarketClick is handed in as a View callback.
     */
    private val adapter: ListingFiltersAdapter = ListingFiltersAdapter(::setUpMarketClick)

    /**
     * Set in onCreate. Used in onActivityResult to decode picker results with the component's
     * Gson.
     */
    private lateinit var resultsHandler: ResultsHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultsHandler = ResultsHandler(fragmentComponent.gson)
        val filterConverter = FilterConverter(fragmentComponent.categoriesRepository, requireContext())
        // Filter state comes from the parent's arguments, not this fragment's. It throws if there
        // is no parent, if the parent is not a PMFragment, or if the parent has no arguments.
        val searchArguments: Bundle = (requireParentFragment() as PMFragment).arguments
            ?: throw IllegalArgumentException("You need search arguments")

        // viewingDomain and homeDomain are asserted non-null here, so both must be set before
        // onCreate.
        val modelFactory: FiltersViewModelFactory = FiltersViewModelFactory(
            FilterMode.HORIZONTAL_FILTERS,
            fragmentComponent,
            filterConverter,
            localExperience,
            viewingDomain!!.toNew(),
            homeDomain!!.toNew(),
            this,
            searchArguments
        )
        // Scoped to this fragment, while sharedViewModel below is scoped to the parent. Every
        // fragment that asks the parent's ViewModelProvider for it gets the same instance.
        viewModel = ViewModelProvider(this, modelFactory)[FiltersViewModel::class.java]
        sharedViewModel = ViewModelProvider(
            requireParentFragment(),
            ListingSharedViewModelFactory(fragmentComponent)
        )[ListingFilterSharedViewModel::class.java]
    }

    /** The bar sits inside its results page: the tab bar stays as that page set it. */
    override fun getTabBarVisibilityMode(): TAB_BAR_VISIBILITY =
        (parentFragment as? PMFragment)?.tabBarVisibilityMode ?: super.getTabBarVisibilityMode()

    /**
     * Inflates without attaching to the container. The viewBinding delegate binds to this view
     * later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.listing_filter_bar_fragment, container, false)
    }

    /**
     * Detaches the adapter so the destroyed RecyclerView no longer references it. onViewCreated
     * reattaches it.
     */
    private fun cleanUp(binding: ListingFilterBarFragmentBinding) {
        binding.filterList.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reattached on every view creation, because cleanUp cleared it on the last teardown.
        binding.filterList.adapter = adapter
        // No item animator, so submitList updates redraw chips without change animations.
        binding.filterList.itemAnimator = null
        binding.filterList.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        val divider = DividerItemDecoration(requireContext(), LinearLayoutManager.HORIZONTAL)
        binding.filterList.addItemDecoration(divider)
        // Init is ignored, so the list keeps its layout-defined visibility until the first Data
        // arrives. After that it is made visible and stays so.
        viewModel.filtersData
            .onEach { uiModel ->
                when (uiModel) {
                    is FilterUiModel.Data -> {
                        adapter.submitList(uiModel.filters)
                        binding.filterList.visibility = View.VISIBLE
                    }
                    FilterUiModel.Init -> Unit
                }
            }
            .observeOnStartIn(viewLifecycleOwner)
        // Event stream from the fragment's view model. Launcher events open screens, and
        // FilterUpdateAction events are forwarded to the shared view model or to tracking.
        viewModel.uiEvents
            .onEach { uiAction ->
                when (uiAction) {
                    is Launcher.LaunchMarketDrawer -> {
                        (activity as PMContainerActivity?)!!.toggleDrawer()
                    }
                    is FilterUpdateAction.Track -> {
                        // Track payloads come from the view model and are sent with this
                        // fragment's eventTrackingManager.
                        trackEvent(eventTrackingManager, uiAction.data)
                    }
                    is FilterUpdateAction.FiltersChanged -> {
                        // The first argument is passed as null from this bar. Only the search
                        // payload is supplied.
                        sharedViewModel.onFilterChanged(null, uiAction.searchPayload)
                    }
                    is FilterUpdateAction.ViewingDomainUpdated -> {
                        // A domain change carries the new market and facet payload so the parent's
                        // listeners can refresh together.
                        sharedViewModel.onDomainChanged(
                            uiAction.viewingDomain,
                            uiAction.market,
                            uiAction.facetPayload
                        )
                    }
                    is FilterUpdateAction.MarketUpdated -> {
                        sharedViewModel.onMarketUpdated(
                            uiAction.marketId,
                            uiAction.facetPayload
                        )
                    }
                    is Launcher.LaunchMasterFilter -> {
                        // The facets object does not go in the bundle. It is dropped off under a
                        // unique key, and only the key's string travels as FACETS_ID.
                        val key = ObjectPickupDropOff.getUniqueKey()
                        ObjectPickupDropOff.dropOffDataObject(key, uiAction.facetsData)
                        parentActivity.launchFragmentForResult(
                            bundleOf(
                                "SEARCH_MODE" to uiAction.launchMode,
                                "FACETS_ID" to key.toString()
                            ),
                            MasterFiltersFragment::class.java,
                            null,
                            this,
                            uiAction.requestCode
                        )
                    }
                    is Launcher.LaunchSortFilter -> {
                        // The mode is passed as an enum ordinal, so reordering META_ITEM_MODES
                        // changes the value the receiver sees.
                        parentActivity.launchFragmentForResult(
                            bundleOf("META_ITEM_MODE" to META_ITEM_MODES.LISTING_FILTER_SORT_MODE.ordinal),
                            MetaItemListViewFragment::class.java,
                            uiAction.metaInfo,
                            this,
                            uiAction.requestCode
                        )
                    }
                    is Launcher.LaunchCategoryFilter -> {
                        (activity as PMActivity).launchFragmentForResult(
                            bundleOf(),
                            CategoriesFragment::class.java,
                            uiAction.categoryContainerInfo,
                            this,
                            uiAction.requestCode
                        )
                    }
                    is Launcher.LaunchBrandFilter -> {
                        // Uses a safe call, so no picker opens when parentActivity is null.
                        parentActivity?.launchFragmentForResult(
                            bundleOf(
                                "TRANSITION_MODE" to BrandSearchContainer_V2.TransitionMode.BACKWARD,
                                "MODE" to BrandSearchContainer_V2.Mode.BRAND_FILTER
                            ),
                            BrandSearchContainer_V2::class.java,
                            uiAction.brandFilterInfo,
                            this,
                            uiAction.requestCode
                        )
                    }
                    is Launcher.LaunchSizesFilter -> {
                        // Size picker in search-filter mode, with the mode passed as an ordinal
                        // and mysizeInfo as extra data.
                        parentActivity?.launchFragmentForResult(
                            bundleOf(
                                "MODE" to MySizePickerFragment.MODE.SEARCH_FILTER.ordinal
                            ),
                            MySizePickerFragment::class.java,
                            uiAction.mysizeInfo,
                            this,
                            uiAction.requestCode
                        )
                    }
                    is Launcher.LaunchColorFilter -> {
                        // Single-colour mode, with the full colour list and the current selection
                        // in the bundle.
                        parentActivity?.launchFragmentForResult(
                            bundleOf(
                                "COLOR_PICKER_MODE" to ColorPickerMode.SINGLE_COLOR,
                                "ALL_COLORS_LIST" to uiAction.allColors,
                                "SELECTED_COLORS_LIST" to uiAction.selectedColors
                            ),
                            ColorPickerFragment::class.java,
                            null,
                            this,
                            uiAction.requestCode
                        )
                    }
                    is Launcher.LaunchPriceFilter -> {
                        // The current price range travels as a JSON string under
                        // ARGUMENT_SELECTED_PRICE_FILTERS.
                        parentActivity?.launchFragmentForResult(
                            bundleOf(
                                "ARGUMENT_SELECTED_PRICE_FILTERS" to uiAction.currentRangeJson
                            ),
                            PriceRangePickerFragment::class.java,
                            null,
                            this,
                            uiAction.requestCode
                        )
                    }
                    is Launcher.LaunchShippingDiscountFilter -> {
                        // The current shipping discount is handed to the picker so it can show the
                        // existing choice.
                        parentActivity?.launchFragmentForResult(
                            bundleOf("SHIPPING_DISCOUNT" to uiAction.shippingDiscount),
                            ShippingDiscountPickerFragment::class.java,
                            null,
                            this,
                            uiAction.requestCode
                        )
                    }
                    is Launcher.LaunchConditionFilter -> {
                        // Condition, availability and type below share MetaItemListViewFragment
                        // and differ only in mode ordinal and info. The requestCode from each
                        // event lets onActivityResult tell them apart.
                        parentActivity!!.launchFragmentForResult(
                            bundleOf("META_ITEM_MODE" to META_ITEM_MODES.CONDITION_MODE.ordinal),
                            MetaItemListViewFragment::class.java,
                            uiAction.conditionInfo,
                            this,
                            uiAction.requestCode
                        )
                    }
                    is Launcher.LaunchAvailabilityFilter -> {
                        parentActivity!!.launchFragmentForResult(
                            bundleOf("META_ITEM_MODE" to META_ITEM_MODES.AVAILABILITY_MODE.ordinal),
                            MetaItemListViewFragment::class.java,
                            uiAction.availabilityInfo,
                            this,
                            uiAction.requestCode
                        )
                    }
                    is Launcher.LaunchTypeFilter -> {
                        parentActivity!!.launchFragmentForResult(
                            bundleOf("META_ITEM_MODE" to META_ITEM_MODES.TYPE_MODE.ordinal),
                            MetaItemListViewFragment::class.java,
                            uiAction.typeInfo,
                            this,
                            uiAction.requestCode
                        )
                    }
                    else -> {
                        // Any event not matched above goes to the shared default handler.
                        handleDefaults(uiAction)
                    }
                }
            }.observeUiEventIn(viewLifecycleOwner)

        // The shared view model's streams feed parent-side changes back into this bar's view
        // model, collected only while the view is started.
        sharedViewModel.domainUpdater.onEach {
            viewModel.handleDomainUpdated(it)
        }.observeOnStartIn(viewLifecycleOwner)

        sharedViewModel.marketUpdated.onEach {
            // Both the market id and the new search filters are passed, so the bar's payload is
            // rebuilt for that market.
            viewModel.handleMarketUpdated(it.marketId, it.searchFilters)
        }.observeOnStartIn(viewLifecycleOwner)

        sharedViewModel.marketUpdateFromToolBar.onEach {
            // A market picked from the toolbar takes the same path as onMarketChanged.
            viewModel.onMarketChanged(it.marketId)
        }.observeOnStartIn(viewLifecycleOwner)

        sharedViewModel.queryTextChange.onEach {
            // Query edits from the search box reach the bar's view model so its filter payload
            // stays in step.
            viewModel.queryTextChanged(it.queryTextChanged)
        }.observeOnStartIn(viewLifecycleOwner)
    }

    /**
     * Host callback forwarded as is to the view model.
     */
    override fun onViewingDomainChange(viewingDomain: String, market: String) {
        viewModel.onViewingDomainChanged(viewingDomain, market)
    }

    /**
     * Host callback forwarded as is to the view model.
     */
    override fun onMarketChanged(market: String) {
        viewModel.onMarketChanged(market)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 0 equals Activity.RESULT_CANCELED, so cancelled pickers change nothing.
        // A missing RETURNED_RESULTS bundle reaches the handler as null.
        if (resultCode != 0) {
            // The launch mode is read from the view model at result time, and decoded results are
            // applied through updateFilterPayload.
            resultsHandler.handleResults(
                requestCode,
                data?.extras?.getBundle("RETURNED_RESULTS"),
                viewModel.getLaunchMode(),
                viewModel::updateFilterPayload
            )
        }
    }

    /**
     * Returns false. The next three overrides take this fragment's tracking identity from the
     * parent fragment.
     */
    override fun fireOnResumeViewTracking(): Boolean {
        return false
    }

    override fun getTrackingScreenName(): String {
        // Unchecked cast. It throws if the parent is missing or is not a PMFragment.
        return (parentFragment as PMFragment).trackingScreenName
    }

    override fun getEventScreenInfo(): Event.EventDetails {
        return (parentFragment as PMFragment).eventScreenInfo
    }

    override fun getEventScreenProperties(): EventProperties<String, Any> {
        return (parentFragment as PMFragment).eventScreenProperties
    }

    /**
     * Opens MarketDrawer from the start edge, anchored on the tapped view, and tells the view
     * model that the market filter was clicked.
     */
    private fun setUpMarketClick(v: View) {
        setUpDrawerButton(
            this,
            MarketDrawer::class.java,
            v,
            null,
            Gravity.START,
            MarketDrawer.getDrawerFragmentId()
        ) {
            viewModel.onMarketFilterClick()
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Hidden after the base setup runs, so the base class cannot show it again.
        toolbar.hide()
    }
}
