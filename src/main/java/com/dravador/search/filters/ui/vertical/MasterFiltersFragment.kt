/*
 * Shows the list of search filters for a listing search and lets the user change them through
 * separate picker screens. onCreate builds a FiltersViewModel in MASTER_FILTERS mode from the
 * required fragment arguments. onViewCreated binds the filter list to the view model's filtersData
 * flow and reacts to its uiEvents: it tracks events, passes the final filter results back, or
 * opens a picker for result with a request code. Each picker's answer returns through
 * onActivityResult, where ResultsHandler routes it by request code into
 * viewModel.updateFilterPayload. That call feeds the view model, which emits the next list state
 * and events.
 */
package com.dravador.search.filters.ui.vertical

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.ListingFilterBarFragmentBinding
import com.dravador.categories.CategoriesFragment
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.toNew
import com.dravador.search.filters.FiltersViewModel
import com.dravador.search.filters.FiltersViewModel.FilterUiModel
import com.dravador.search.filters.FiltersViewModel.FilterUpdateAction
import com.dravador.search.filters.FiltersViewModel.Launcher
import com.dravador.search.filters.toFacetPayload
import com.dravador.search.filters.helper.FilterConverter
import com.dravador.search.filters.helper.ResultsHandler
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.BrandSearchContainer_V2
import com.dravador.ui.fragments.MetaItemListViewFragment
import com.dravador.ui.fragments.MetaItemListViewFragment.META_ITEM_MODES
import com.dravador.ui.fragments.MySizePickerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.picker.color.ColorPickerFragment
import com.dravador.ui.fragments.picker.color.ColorPickerMode
import com.dravador.ui.fragments.picker.shippingdiscount.ShippingDiscountPickerFragment
import com.dravador.ui.fragments.price.range.PriceRangePickerFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.meta_data.AvailabilityMetaData
import com.dravador.utils.view.trackEvent
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class MasterFiltersFragment : PMFragment() {
    /**
     * Read only from onViewCreated onward, once the layout inflated in onCreateView exists.
     */
    private val binding by viewBinding(ListingFilterBarFragmentBinding::bind)
    /**
     * Assigned in onCreate; onViewCreated and onActivityResult both depend on it being set first.
     */
    private lateinit var viewModel: FiltersViewModel
    /**
     * Created once per fragment instance, so it is reattached to each new RecyclerView in
     * onViewCreated.
     */
    private val metaAdapter = MasterFilterAdapter()

    /**
     * Built in onCreate and used only in onActivityResult to decode picker results.
     */
    private lateinit var resultsHandler: ResultsHandler

    override fun setupToolbar() {
        super.setupToolbar()
        // The apply button tracks a click and then hands passBackResultsV2 RESULT_CANCELED with an
        // empty Intent. Changed filters are returned with RESULT_OK only through the
        // PassBackFilterResults event below.
        toolbar.setNextActionButton(getString(R.string.apply)) {
            EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "apply"), eventScreenInfo, eventScreenProperties)
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
        }
        setTitle(R.string.filters)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultsHandler = ResultsHandler(fragmentComponent.gson)
        val converter = FilterConverter(fragmentComponent.categoriesRepository, requireContext())
        // Arguments are mandatory; without them this throws before any view model is created.
        val args = arguments ?: throw IllegalArgumentException("You need search arguments")

        // The view model is scoped to this fragment. Both domains are force-unwrapped, so a null
        // viewingDomain or homeDomain throws here.
        viewModel = ViewModelProvider(
            this,
            FiltersViewModel.FiltersViewModelFactory(
                FiltersViewModel.FilterMode.MASTER_FILTERS,
                fragmentComponent,
                converter,
                localExperience,
                viewingDomain!!.toNew(),
                homeDomain!!.toNew(),
                this,
                args
            )
        ).get(FiltersViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // super.onCreateView still runs, but the view it returns is discarded and the filter bar
        // layout is inflated instead.
        return super.onCreateView(inflater, container, savedInstanceState).run {
            inflater.inflate(R.layout.listing_filter_bar_fragment, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.filterList.adapter = metaAdapter
        // With no item animator, a newly submitted list replaces rows without change animations.
        binding.filterList.itemAnimator = null
        binding.filterList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        DividerItemDecoration(requireContext(), RecyclerView.VERTICAL).also {
            // If the divider drawable cannot be loaded, the decoration keeps its default divider.
            ContextCompat.getDrawable(requireContext(), R.drawable.line_divider_list)?.let { d ->
                it.setDrawable(d)
            }
            binding.filterList.addItemDecoration(it)
        }

        viewModel.filtersData.onEach {
            // Only Data states touch the list; any other FilterUiModel leaves the current rows and
            // visibility unchanged.
            if (it is FilterUiModel.Data) {
                metaAdapter.submitList(it.filters)
                binding.filterList.isVisible = true
            }
        }.observeOnStartIn(viewLifecycleOwner)

        // Each launcher below carries its own requestCode, so the picker's result comes back to
        // onActivityResult tagged with the filter it belongs to.
        viewModel.uiEvents.onEach {
            when {
                it is FilterUpdateAction.Track -> trackEvent(eventTrackingManager, it.data)
                it is FilterUpdateAction.PassBackFilterResults -> {
                    val intent = Intent()
                    // The results bundle holds two entries. FILTERS_CHANGED converts the search
                    // payload into a facet payload, using the facets of the mode this screen was
                    // launched with. MARKET_TO_SWITCH_TO holds the chosen market id.
                    intent.putExtra(
                        "RETURNED_RESULTS",
                        bundleOf(
                            "FILTERS_CHANGED" to it.searchPayload.toFacetPayload(viewModel.getLaunchMode().facetPayload.facets),
                            "MARKET_TO_SWITCH_TO" to it.marketId
                        )
                    )
                    passBackResultsV2(Activity.RESULT_OK, intent)
                }
                it is Launcher.LaunchSortFilter -> {
                    parentActivity.launchFragmentForResult(
                        bundleOf("META_ITEM_MODE" to META_ITEM_MODES.LISTING_FILTER_SORT_MODE.ordinal),
                        MetaItemListViewFragment::class.java,
                        it.metaInfo,
                        this,
                        it.requestCode
                    )
                }
                // Unlike the other branches, this one casts activity directly. It throws if the
                // host is null or not a PMActivity.
                it is Launcher.LaunchCategoryFilter -> {
                    (activity as PMActivity).launchFragmentForResult(
                        bundleOf(),
                        CategoriesFragment::class.java,
                        it.categoryContainerInfo,
                        this,
                        it.requestCode
                    )
                }
                it is Launcher.LaunchBrandFilter -> {
                    // The safe call means nothing is launched when parentActivity is null.
                    parentActivity?.launchFragmentForResult(
                        bundleOf(
                            "TRANSITION_MODE" to BrandSearchContainer_V2.TransitionMode.BACKWARD,
                            "MODE" to BrandSearchContainer_V2.Mode.BRAND_FILTER
                        ),
                        BrandSearchContainer_V2::class.java,
                        it.brandFilterInfo,
                        this,
                        it.requestCode
                    )
                }
                it is Launcher.LaunchSizesFilter -> {
                    parentActivity?.launchFragmentForResult(
                        bundleOf("MODE" to MySizePickerFragment.MODE.SEARCH_FILTER.ordinal),
                        MySizePickerFragment::class.java,
                        it.mysizeInfo,
                        this,
                        it.requestCode
                    )
                }
                // The color, price and shipping pickers get their state only through the arguments
                // bundle and pass null as the info object.
                it is Launcher.LaunchColorFilter -> {
                    parentActivity?.launchFragmentForResult(
                        bundleOf(
                            "COLOR_PICKER_MODE" to ColorPickerMode.SINGLE_COLOR,
                            "ALL_COLORS_LIST" to it.allColors,
                            "SELECTED_COLORS_LIST" to it.selectedColors
                        ),
                        ColorPickerFragment::class.java,
                        null,
                        this,
                        it.requestCode
                    )
                }
                it is Launcher.LaunchPriceFilter -> {
                    parentActivity?.launchFragmentForResult(
                        bundleOf("ARGUMENT_SELECTED_PRICE_FILTERS" to it.currentRangeJson),
                        PriceRangePickerFragment::class.java,
                        null,
                        this,
                        it.requestCode
                    )
                }
                it is Launcher.LaunchShippingDiscountFilter -> {
                    parentActivity?.launchFragmentForResult(
                        bundleOf(
                            "SHIPPING_DISCOUNT" to it.shippingDiscount
                        ),
                        ShippingDiscountPickerFragment::class.java,
                        null,
                        this,
                        it.requestCode
                    )
                }
                it is Launcher.LaunchConditionFilter -> {
                    // The condition, availability and type branches force-unwrap parentActivity,
                    // so a null value throws instead of being skipped.
                    parentActivity!!.launchFragmentForResult(
                        bundleOf("META_ITEM_MODE" to META_ITEM_MODES.CONDITION_MODE.ordinal),
                        MetaItemListViewFragment::class.java,
                        it.conditionInfo,
                        this,
                        it.requestCode
                    )
                }
                it is Launcher.LaunchAvailabilityFilter -> {
                    parentActivity!!.launchFragmentForResult(
                        bundleOf("META_ITEM_MODE" to META_ITEM_MODES.AVAILABILITY_MODE.ordinal),
                        MetaItemListViewFragment::class.java,
                        it.availabilityInfo,
                        this,
                        it.requestCode
                    )
                }
                it is Launcher.LaunchTypeFilter -> {
                    parentActivity!!.launchFragmentForResult(
                        bundleOf("META_ITEM_MODE" to META_ITEM_MODES.TYPE_MODE.ordinal),
                        MetaItemListViewFragment::class.java,
                        it.typeInfo,
                        this,
                        it.requestCode
                    )
                }
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    /**
     * The tab bar is hidden while the filters are shown.
     */
    override fun getTabBarVisibilityMode(): PMFragment.TAB_BAR_VISIBILITY = PMFragment.TAB_BAR_VISIBILITY.HIDE

    /**
     * Canceled pickers change nothing. Otherwise the RETURNED_RESULTS bundle, which is null if the
     * intent or its extras are missing, goes to ResultsHandler. Along with it go the request code,
     * the launch mode and updateFilterPayload as the callback that applies the change.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED) return
        val results = data?.extras?.getBundle("RETURNED_RESULTS")
        resultsHandler.handleResults(
            requestCode,
            results,
            viewModel.getLaunchMode(),
            viewModel::updateFilterPayload
        )
    }

    /**
     * Tracking calls made by this fragment report SCREEN_NAME as the screen.
     */
    override fun getTrackingScreenName() = SCREEN_NAME

    /**
     * Left empty, so this fragment logs no screen view from here.
     */
    override fun logScreenTracking() {}

    companion object {
        private const val SCREEN_NAME = "filters"
    }
}
