/*
 * Builds the rows of a listings search filter bar or master filter list, and turns taps on those
 * rows into picker launches, tracking and state events for the screen. The current
 * SearchLaunchMode is kept in the SavedStateHandle under "SEARCH_MODE". createFilterItems converts
 * that mode's filters payload into a FilterDataModel, maps each filter item to a FilterData row
 * and publishes the list through filtersData. A tap goes to onFiltersClick, which loads facets
 * once when none are cached and then hands off to a fresh LaunchHandler that emits the launcher
 * events. Market, domain and query changes clear the cached facets and rebuild the list, and
 * picker results come back through updateFilterPayload.
 */
package com.dravador.search.filters

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import com.google.gson.Gson
import com.dravador.application.di.FragmentComponent
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.utils.meta_data.BrandsMetaItemPickerInfo
import com.dravador.utils.meta_data.MetaItemPickerInfo
import com.dravador.data.meta.MySizePickerInfo
import com.dravador.data_model.models.CategoryContainerInfo
import com.dravador.data_model.models.PoshColor
import com.dravador.data.models.toNew
import com.dravador.data_model.models.toNew
import com.dravador.models.domains.Domain
import com.dravador.models.facets.Facets
import com.dravador.models.payload.search.SearchPayload
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.repository.v2.search.SearchRepository
import com.dravador.search.filters.helper.FilterConverter
import com.dravador.search.filters.helper.FilterDataModel
import com.dravador.search.filters.helper.LaunchHandler
import com.dravador.search.results.model.SearchLaunchMode
import com.dravador.search.results.ui.SearchResultsViewModel
import com.dravador.utils.ObjectPickupDropOff
import com.dravador.utils.cache.DomainListCacheHelper
import com.dravador.utils.getSizeSetForDisplay
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.TrackingData
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * localExperience and viewingDomain are only starting values. Init may replace them from the
 * launch mode, and the market and domain handlers overwrite them later. localExperienceLabel turns
 * a market id into the text shown on the market switcher and is called again on every rebuild.
 */
class FiltersViewModel(
    private val filterMode: FilterMode,
    private val searchRepository: SearchRepository,
    private val categoryRepository: CatalogRepository,
    private val filterConverter: FilterConverter,
    private val domainListCacheHelper: DomainListCacheHelper,
    private val mySizeFilterFS: Boolean,
    private var localExperience: String,
    private var viewingDomain: Domain,
    private val homeDomain: Domain,
    private val gson: Gson,
    val handle: SavedStateHandle,
    private val localExperienceLabel: (localMarketId: String) -> String,
) : BaseViewModel() {
    /**
     * The handle holds only a UUID string under FACET_ID, and the Facets object is picked up from
     * ObjectPickupDropOff with that id. Null means no facets are known, which makes the next tap
     * in onFiltersClick request them from searchRepository. handleMarketUpdated,
     * handleDomainUpdated and queryTextChanged set it back to null so facets are never reused
     * across a market, domain or query change.
     */
    private var facetsData: Facets? =
        handle.get<String?>(FACET_ID)
            ?.let {
                // The result is cast to Facets?, so anything stored under this id must be a Facets
                // or null, or construction throws ClassCastException.
                ObjectPickupDropOff.pickupDataObject(
                    UUID.fromString(it)
                ) as Facets?
            }

    /**
     * Starts as Init, so getLaunchMode reads the saved-state mode until the first list has been
     * published.
     */
    private val _filtersData: MutableStateFlow<FilterUiModel> = MutableStateFlow(
        FilterUiModel.Init
    )
    /**
     * Read-only view for the UI. All writes go through _filtersData in createFilterItems and
     * resetScroll.
     */
    val filtersData = _filtersData as StateFlow<FilterUiModel>

    /**
     * Reads the mode that createFilterItems, updateFilterPayload, queryTextChanged and
     * onMarketFilterClick write under the same key. requireNotNull throws IllegalArgumentException
     * when the key is absent, so the handle must already hold a SearchLaunchMode when init's
     * coroutine runs.
     */
    private fun getListingMode(): SearchLaunchMode {
        return requireNotNull(handle.get<SearchLaunchMode>("SEARCH_MODE")) { "Value for \"SEARCH_MODE\" not present!!" }
    }

    /**
     * A new handler is built on every call, so it always sees the current facetsData and the saved
     * search trigger. requireNotNull makes loaded facets a precondition: onFiltersClick calls this
     * only after facetsData was fetched or found cached. Events the handler raises go out through
     * offerUiEvent, the same channel this class uses.
     */
    private fun getLaunchHandler(): LaunchHandler {
        return LaunchHandler(
            homeDomain = homeDomain,
            categoryRepository = categoryRepository,
            coroutineScope = viewModelScope,
            searchTrigger = getListingMode().searchTrigger,
            facetsData = requireNotNull(facetsData),
            availabilityMeta = filterConverter.availabilityMetaData,
            filterConverter = filterConverter,
            offerUiEvent = this::offerUiEvent
        )
    }

    /**
     * marketIdSwitch and domainSwitch in the launch mode, when present, override the constructor
     * values before the first list is built. The work runs in a coroutine because
     * createFilterItems suspends.
     */
    init {
        viewModelScope.launch {
            localExperience =
                getListingMode().marketIdSwitch ?: localExperience
            // When domainSwitch is null the constructor domain is kept. When it is set but
            // getDomain finds nothing, the Elvis fallback also keeps the constructor domain, so
            // viewingDomain never becomes null.
            viewingDomain =
                (if (getListingMode().domainSwitch == null) viewingDomain else domainListCacheHelper.getDomain(
                    getListingMode().domainSwitch!!
                )?.toNew()) ?: viewingDomain

            // The first label comes from the market that may just have been switched above, not
            // from the constructor value.
            createFilterItems(localExperienceLabel(localExperience), getListingMode())
        }
    }

    /**
     * Rebuilds the whole list from searchLaunchMode and publishes it as FilterUiModel.Data,
     * reusing no earlier rows. Every market, domain, query and filter-result change ends here, and
     * scrollToTop is forwarded only in horizontal mode.
     */
    private suspend fun createFilterItems(
        marketLabel: String,
        searchLaunchMode: SearchLaunchMode,
        scrollToTop: Boolean = false,
    ) {
        val filtersList = mutableListOf<FilterData>()

        // Only the filters payload feeds the rows; the query and facets do not change what is
        // shown.
        val filterDataModel = filterConverter.convertPayloadToDataModel(
            searchLaunchMode.searchPayload.filtersPayload
        )
        // The mode is saved before the list is published, so getListingMode and the published Data
        // hold the same mode once this returns, and the mode outlives process death.
        handle["SEARCH_MODE"] = searchLaunchMode

        // Horizontal mode puts a market switcher and a master-filter entry in front of the
        // individual chips. Master mode shows only the individual filters.
        when (filterMode) {
            FilterMode.HORIZONTAL_FILTERS -> {
                filtersList.add(
                    FilterData.MarketSwitcher(
                        displayName = marketLabel,
                        filterType = FilterType.MARKET_OR_DOMAIN_SWITCHER,
                        onFiltersClick = this::onFiltersClick,
                        trackingElementName = "market_hamburger"
                    )
                )

                val filters: List<FilterData> = filterDataModel.toFiltersData()
                // Counts the chips that show a selected value, meaning an IndividualFilter with
                // non-null displayFormat. The sort row always counts because getSortLabel never
                // returns null. Example: only a category is chosen and no condition item exists.
                // The list has 10 rows: sort, size, category, brand, color, price, shipping,
                // condition, availability and type. Sort and category have text, so the master
                // label gets the arguments (2, 10).
                val listingsCount = filters.count {
                    when (it) {
                        is FilterData.IndividualFilter -> {
                            it.displayFormat != null
                        }

                        else -> {
                            false
                        }
                    }
                }

                val masterFilterLabel =
                    StringResOnly(com.dravador.resources.R.string.filters)

                // The master entry has no filterItem. Its tap goes through onFiltersClick with
                // this row, like any chip.
                filtersList.add(
                    FilterData.IndividualFilter(
                        displayFormat = StringResArgs(
                            com.dravador.resources.R.string.master_filter_label,
                            *arrayOf(listingsCount,
                            filters.size)
                        ),
                        title = masterFilterLabel,
                        filterType = FilterType.MASTER_FILTER,
                        onFiltersClick = this::onFiltersClick,
                        layoutId = getLayoutId(FilterType.MASTER_FILTER),
                        trackingElementName = "filters"
                    )
                )
                // The individual chips come after the switcher and the master entry, so the first
                // two positions in horizontal mode are always fixed.
                filtersList.addAll(filters)

                // Data.localMarketId receives the display label here, not the market id.
                _filtersData.value = FilterUiModel.Data(
                    marketLabel,
                    filtersList,
                    searchLaunchMode = searchLaunchMode,
                    scrollToTop = scrollToTop
                )
            }

            FilterMode.MASTER_FILTERS -> {

                val filters: List<FilterData> = filterDataModel.toFiltersData()
                filtersList.addAll(filters)

                // In master mode localMarketId is null and scrollToTop stays at its default false,
                // even when the caller asked for a scroll.
                _filtersData.value = FilterUiModel.Data(
                    null,
                    filtersList,
                    searchLaunchMode = searchLaunchMode,
                )
            }

        }
    }

    /**
     * Builds the rows in a fixed order. Each row takes the first matching item from filterItems. A
     * missing item still yields a row with null displayFormat and filterItem, so the view falls
     * back to defaultDisplay. With mySizeFilterFS the order is sort, size, category, brand;
     * otherwise it is sort, category, brand, size. Color, price, shipping, condition, availability
     * and type follow in both cases. Condition is the only row that can be left out.
     */
    private fun FilterDataModel.toFiltersData(): List<FilterData> {
        val filterItems = filterItems
        val filterList = mutableListOf<FilterData>()

        // find returns the first SortBy or null, and createSortFilter accepts either.
        filterList.add(createSortFilter(filterItems.find { it is FilterDataModel.FilterItem.SortBy }))

        // mySizeFilterFS comes from the feature manager's isMySizeDefaultFilter flag in the
        // factory. It changes only the order, not which rows exist.
        if (mySizeFilterFS) {
            filterList.add(createSizeFilter(filterItems.find { it is FilterDataModel.FilterItem.Size }))

            filterList.add(
                createCategoryFilter(filterItems.find { it is FilterDataModel.FilterItem.CategoryFilter })
            )

            // The brand cast below holds because find matched only Brand items. The label shows
            // Brand.display as given.
            val brandItem = filterItems.find { it is FilterDataModel.FilterItem.Brand }
            filterList.add(
                FilterData.IndividualFilter(
                    displayFormat = brandItem?.let {
                        StringResArgs(
                            com.dravador.resources.R.string.filter_label,
                            *arrayOf((brandItem as FilterDataModel.FilterItem.Brand).display)
                        )
                    },
                    title = StringResOnly(com.dravador.resources.R.string.filter_widget_brands),
                    filterType = FilterType.BRAND,
                    filterItem = brandItem,
                    onFiltersClick = this@FiltersViewModel::onFiltersClick,
                    layoutId = getLayoutId(FilterType.BRAND),
                    trackingElementName = "brand"
                )
            )

        } else {
            // Same category and brand rows as the branch above, with size moved after them.
            filterList.add(
                createCategoryFilter(filterItems.find { it is FilterDataModel.FilterItem.CategoryFilter })
            )

            val brandItem = filterItems.find { it is FilterDataModel.FilterItem.Brand }
            filterList.add(
                FilterData.IndividualFilter(
                    displayFormat = brandItem?.let {
                        StringResArgs(
                            com.dravador.resources.R.string.filter_label,
                            *arrayOf((brandItem as FilterDataModel.FilterItem.Brand).display)
                        )
                    },
                    title = StringResOnly(com.dravador.resources.R.string.filter_widget_brands),
                    filterType = FilterType.BRAND,
                    filterItem = brandItem,
                    onFiltersClick = this@FiltersViewModel::onFiltersClick,
                    layoutId = getLayoutId(FilterType.BRAND),
                    trackingElementName = "brand"
                )
            )

            filterList.add(createSizeFilter(filterItems.find { it is FilterDataModel.FilterItem.Size }))
        }

        // The color row's type depends on the mode. Master mode gets a ColorFilter with its own
        // layout and no summary text, while horizontal mode gets a text chip. In horizontal mode
        // the color chip therefore counts towards the master label when colors are chosen.
        val colorFilterItem = filterItems.find { it is FilterDataModel.FilterItem.Color }
        filterList.add(
            when (filterMode) {
                FilterMode.MASTER_FILTERS -> {
                    addMasterFilterColor(colorFilterItem)
                }

                FilterMode.HORIZONTAL_FILTERS -> {
                    addHorizontalFilterColor(colorFilterItem)
                }
            }
        )

        // The price text joins the displayName of every selected range with ", ". Example: ranges
        // named "A" and "B" give "A, B". The joinToString arguments are the library defaults
        // written out, and limit -1 means nothing is truncated.
        val filterItem = filterItems.find { it is FilterDataModel.FilterItem.PriceRange }
        filterList.add(
            FilterData.IndividualFilter(
                displayFormat = filterItem?.let {
                    StringResArgs(
                        com.dravador.resources.R.string.filter_label,
                        *arrayOf((filterItem as FilterDataModel.FilterItem.PriceRange).priceAmountRangePayload.map { it.displayName }
                            .joinToString(
                                separator = SEPARATOR,
                                prefix = "",
                                postfix = "",
                                limit = -1,
                                truncated = "...",
                                transform = null
                            ))
                    )
                },
                title = StringResOnly(com.dravador.resources.R.string.filter_widget_price),
                filterType = FilterType.PRICE,
                filterItem = filterItem,
                onFiltersClick = this@FiltersViewModel::onFiltersClick,
                layoutId = getLayoutId(FilterType.PRICE),
                trackingElementName = "price"
            )
        )
        filterList.add(
            createShipping(filterItems.find { it is FilterDataModel.FilterItem.Shipping })
        )

        // The is-check covers both the null result and the smart cast, so the else branch handles
        // only a missing condition.
        filterItems.find { it is FilterDataModel.FilterItem.Condition }
            .let { condition ->
                val filterDataItem =
                    if (condition is FilterDataModel.FilterItem.Condition) {
                        // A condition with id not_nwt keeps its row but shows no value text, so it
                        // is not counted in the master label.
                        if (condition.id == "not_nwt") {
                            FilterData.IndividualFilter(
                                title = StringResOnly(com.dravador.resources.R.string.filter_widget_condition),
                                filterType = FilterType.CONDITION,
                                filterItem = condition,
                                onFiltersClick = this@FiltersViewModel::onFiltersClick,
                                layoutId = getLayoutId(FilterType.CONDITION),
                                trackingElementName = "condition"
                            )
                        } else if (condition.id == "ret" || condition.id == "wlsl") {
                            null
                        } else {
                            // Any other condition shows its display text and counts as selected.
                            FilterData.IndividualFilter(
                                displayFormat = StringResArgs(
                                    com.dravador.resources.R.string.filter_label,
                                    *arrayOf(condition.display)
                                ),
                                title = StringResOnly(com.dravador.resources.R.string.filter_widget_condition),
                                filterType = FilterType.CONDITION,
                                filterItem = condition,
                                onFiltersClick = this@FiltersViewModel::onFiltersClick,
                                layoutId = getLayoutId(FilterType.CONDITION),
                                trackingElementName = "condition"
                            )
                        }
                    } else {
                        // No condition item: the row is still shown, with a null filterItem and
                        // the default text.
                        FilterData.IndividualFilter(
                            title = StringResOnly(com.dravador.resources.R.string.filter_widget_condition),
                            filterType = FilterType.CONDITION,
                            filterItem = condition,
                            onFiltersClick = this@FiltersViewModel::onFiltersClick,
                            layoutId = getLayoutId(FilterType.CONDITION),
                            trackingElementName = "condition"
                        )
                    }

                filterDataItem?.let { filterList.add(it) }
            }

        // Availability ids that getAvailabilityLabelRes does not know give a null label. Such a
        // row falls back to defaultDisplay but still carries the item. Both find calls return the
        // same item.
        filterList.add(
            FilterData.IndividualFilter(
                displayFormat = filterItems.find { it is FilterDataModel.FilterItem.Availability }
                    ?.let {
                        getAvailabilityLabelRes((it as FilterDataModel.FilterItem.Availability).id)
                    },
                title = StringResOnly(com.dravador.resources.R.string.filter_widget_availability),
                filterType = FilterType.AVAILABILITY,
                filterItem = filterItems.find { it is FilterDataModel.FilterItem.Availability },
                onFiltersClick = this@FiltersViewModel::onFiltersClick,
                layoutId = getLayoutId(FilterType.AVAILABILITY),
                trackingElementName = "availability"
            )
        )

        // A type with id "none" keeps the item on the row but shows no value text and is not
        // counted. Any other type shows its display text.
        filterItems.find { it is FilterDataModel.FilterItem.Type }.let {
            filterList.add(
                FilterData.IndividualFilter(
                    displayFormat = it?.let { type ->
                        if ((it as FilterDataModel.FilterItem.Type).id == "none") {
                            null
                        } else {
                            StringResArgs(
                                com.dravador.resources.R.string.filter_label,
                                *arrayOf((type as FilterDataModel.FilterItem.Type).display)
                            )
                        }
                    },
                    title = StringResOnly(com.dravador.resources.R.string.type),
                    filterType = FilterType.TYPE,
                    filterItem = it,
                    onFiltersClick = this@FiltersViewModel::onFiltersClick,
                    layoutId = getLayoutId(FilterType.TYPE),
                    trackingElementName = "type"
                )
            )
        }
        // Returns a read-only copy, so the mutable builder list never reaches the UI.
        return filterList.toList()
    }

    /**
     * The master-mode color row has no displayFormat field. It carries only the item, and the
     * color layout chosen by getLayoutId renders it.
     */
    private fun addMasterFilterColor(colorFilterItem: FilterDataModel.FilterItem?) =
        FilterData.ColorFilter(
            title = StringResOnly(com.dravador.resources.R.string.filter_widget_color),
            filterType = FilterType.COLOR,
            filterItem = colorFilterItem,
            onFiltersClick = this::onFiltersClick,
            layoutId = getLayoutId(FilterType.COLOR),
            trackingElementName = "color"
        )

    /**
     * The chip text joins the names of all chosen colors. displayMessageId takes the messageId of
     * the first color only. Example: colors named Red and Blue give "Red, Blue" and Red's
     * messageId. An empty colorList gives empty text and a null messageId.
     */
    private fun addHorizontalFilterColor(colorFilterItem: FilterDataModel.FilterItem?) =
        FilterData.IndividualFilter(
            displayFormat = colorFilterItem?.let {
                StringResArgs(
                    com.dravador.resources.R.string.filter_label,
                    *arrayOf((it as FilterDataModel.FilterItem.Color).colorList.map { it.name }.joinToString(
                        separator = SEPARATOR,
                        prefix = "",
                        postfix = "",
                        limit = -1,
                        truncated = "...",
                        transform = null
                    ))
                )
            },
            displayMessageId = colorFilterItem?.let {
                (it as FilterDataModel.FilterItem.Color).colorList.map { it.messageId }.firstOrNull()
            },
            title = StringResOnly(com.dravador.resources.R.string.filter_widget_color),
            filterType = FilterType.COLOR,
            filterItem = colorFilterItem,
            onFiltersClick = this::onFiltersClick,
            layoutId = getLayoutId(FilterType.COLOR),
            trackingElementName = "color"
        )

    /**
     * Master mode uses a separate layout only for color; every horizontal row uses the same button
     * layout. MarketSwitcher does not use this and takes its own default layout.
     */
    fun getLayoutId(type: FilterType): Int = when (filterMode) {
        FilterMode.MASTER_FILTERS -> {
            if (type == FilterType.COLOR)
                com.dravador.app.R.layout.master_listing_filter_color_item
            else
                com.dravador.app.R.layout.master_listing_filter_item
        }

        FilterMode.HORIZONTAL_FILTERS -> {
            com.dravador.app.R.layout.filter_button_list_item
        }
    }

    /**
     * Maps the five known availability ids to labels. Any other id returns null, and the row then
     * shows defaultDisplay.
     */
    private fun getAvailabilityLabelRes(availString: String): StringResOnly? {
        return when (availString) {
            "available" -> StringResOnly(com.dravador.resources.R.string.available_filter_label)
            "coming_soon" -> StringResOnly(com.dravador.resources.R.string.dropping_soon)
            "available_coming_soon" -> StringResOnly(com.dravador.resources.R.string.available_dropping_soon_label)
            "sold_out" -> StringResOnly(com.dravador.resources.R.string.sold_filter_label)
            "all_items" -> StringResOnly(com.dravador.resources.R.string.all)
            else -> null
        }
    }

    /**
     * Only the shippingDiscount values "free" and "discounted" produce text. Any other value, or
     * no item, leaves the row on defaultDisplay.
     */
    private fun createShipping(filterItem: FilterDataModel.FilterItem?): FilterData.IndividualFilter {
        return FilterData.IndividualFilter(
            displayFormat = filterItem?.let {
                when ((it as FilterDataModel.FilterItem.Shipping).shippingDiscount) {
                    "free" -> {
                        StringResOnly(com.dravador.resources.R.string.free_shipping_option)
                    }

                    "discounted" -> {
                        StringResOnly(com.dravador.resources.R.string.discounted_shipping_option)
                    }

                    else -> {
                        null
                    }
                }
            },
            title = StringResOnly(com.dravador.resources.R.string.filter_widget_shipping),
            filterType = FilterType.SHIPPING,
            filterItem = filterItem,
            onFiltersClick = this::onFiltersClick,
            layoutId = getLayoutId(FilterType.SHIPPING),
            trackingElementName = "shipping"
        )
    }

    /**
     * The size text starts with "My Size" when mySizeEnabled is true, followed by each size
     * converted between homeDomain and the current viewingDomain. Example: mySizeEnabled with
     * sizes M and L gives "My Size, M, L". mySizeEnabled with no sizes gives "My Size" with no
     * trailing separator. mySizeEnabled false with null sizes gives an empty string, and so a null
     * displayFormat.
     */
    private fun createSizeFilter(filterItem: FilterDataModel.FilterItem?): FilterData.IndividualFilter {
        return FilterData.IndividualFilter(
            displayFormat = filterItem?.let {
                it as FilterDataModel.FilterItem.Size

                // viewingDomain is read at build time. handleDomainUpdated sets it before
                // rebuilding, so sizes are shown for the new domain.
                val listSizes = it.sizes?.map {
                    it.getSizeSetForDisplay(
                        homeDomain = homeDomain,
                        viewingDomain = viewingDomain
                    )
                }

                val str = buildString {
                    if (it.mySizeEnabled) {
                        append("My Size")
                        if (!listSizes.isNullOrEmpty()) {
                            append(SEPARATOR)
                        }
                    }

                    listSizes?.let {
                        append(it.joinToString(SEPARATOR))
                    }
                }

                if (str.isNotEmpty())
                    StringResArgs(
                        com.dravador.resources.R.string.filter_label,
                        *arrayOf(str)
                    )
                else
                    null
            },
            title = StringResOnly(com.dravador.resources.R.string.filter_widget_sizes),
            filterType = FilterType.SIZE,
            filterItem = filterItem,
            onFiltersClick = this::onFiltersClick,
            layoutId = getLayoutId(FilterType.SIZE),
            trackingElementName = "size"
        )
    }

    /**
     * Shows the department plus the most specific level present: subCategory, else category, else
     * the literal "All". Example: a department with no category or subCategory gives the arguments
     * (department display, "All").
     */
    private fun createCategoryFilter(filterItem: FilterDataModel.FilterItem?): FilterData.IndividualFilter {
        return FilterData.IndividualFilter(
            displayFormat = filterItem?.let {
                it as FilterDataModel.FilterItem.CategoryFilter

                StringResArgs(
                    com.dravador.resources.R.string.filter_category_label,
                    *arrayOf(it.department.display,
                    it.subCategory?.display ?: it.category?.display ?: "All")
                )
            },
            title = StringResOnly(com.dravador.resources.R.string.filter_widget_categories),
            filterType = FilterType.CATEGORY,
            filterItem = filterItem,
            onFiltersClick = this::onFiltersClick,
            layoutId = getLayoutId(FilterType.CATEGORY),
            trackingElementName = "category"
        )
    }

    /**
     * Each tap first emits a click tracking event, then makes sure facets exist, then passes the
     * row to LaunchHandler. The FilterDataModel is rebuilt from the current launch mode's filters
     * payload and serves as the with receiver. When facets are missing they are fetched around
     * Loading events. A failure emits Loading(false) and an Error, and no picker is opened.
     */
    fun onFiltersClick(filterData: FilterData) {
        viewModelScope.launch {
            // getLaunchMode prefers the mode in the published Data and falls back to the saved
            // state before the first build.
            val searchPayload = getLaunchMode().searchPayload
            with(
                filterConverter.convertPayloadToDataModel(
                    searchPayload.filtersPayload
                )
            ) {
                offerUiEvent(
                    track(
                        "click",
                        Event.getActionObject("button", filterData.trackingElementName)
                    )
                )

                if (facetsData == null) {
                    try {
                        // the ninth property is cleared before the facets are requested
                        var queryAndFacetFiltersPayload =
                            searchPayload.queryAndFacetFiltersPayload?.let {
                                it.copy(
                                    it.component1(), it.component2(), it.component3(), it.component4(),
                                    it.component5(), it.component6(), it.component7(), it.component8(),
                                    null, it.component10()
                                )
                            }
                        // The request payload takes the facets of getLaunchMode(), with the
                        // changed facet filters.
                        val searchPayloadNewInstance = searchPayload.copy(
                            queryAndFacetFiltersPayload = queryAndFacetFiltersPayload
                        )
                        val newPayload = searchPayloadNewInstance.toFacetPayload(getLaunchMode().facetPayload.facets)
                        offerUiEvent(UiEvent.Loading(true))
                        // Assigned before getLaunchHandler runs, because that method requires
                        // non-null facets. Later taps reuse the value until a market, domain or
                        // query change clears it.
                        facetsData = searchRepository.getFacets(
                            summarize = true,
                            searchString = newPayload,
                            searchTrigger = getListingMode().searchTrigger,
                            keywordSource = getListingMode().src.orEmpty(),
                            saveSearch = false,
                        ).facets

                        offerUiEvent(UiEvent.Loading(false))

                        // Here this is the FilterDataModel from with, not the view model.
                        getLaunchHandler().handleFilterClick(
                            getLaunchMode(),
                            filterData, this
                        )
                    } catch (e: Exception) {
                        // Loading is switched off in the catch too, so a failure in getFacets or
                        // in handleFilterClick does not leave the loading state on.
                        offerUiEvent(UiEvent.Loading(false))
                        offerUiEvent(
                            UiEvent.Error(
                                (e.toDravadorException()).toUiErrorData()
                            )
                        )
                    }
                } else {
                    // Cached facets: no network call and no Loading events.
                    getLaunchHandler().handleFilterClick(
                        launchMode = getLaunchMode(),
                        filterData = filterData,
                        filterDataModel = this
                    )
                }
            }
        }
    }

    /**
     * The nullable cast accepts a missing SortBy item. getSortLabel then gives its default label.
     */
    private fun createSortFilter(sortFilterItem: FilterDataModel.FilterItem?): FilterData.IndividualFilter {
        return FilterData.IndividualFilter(
            displayFormat = getSortLabel(
                (sortFilterItem as FilterDataModel.FilterItem.SortBy?)?.displayName
            ),
            title = StringResOnly(com.dravador.resources.R.string.filter_widget_sort),
            filterType = FilterType.SORT,
            filterItem = sortFilterItem,
            onFiltersClick = this::onFiltersClick,
            layoutId = getLayoutId(FilterType.SORT),
            trackingElementName = "sort_by"
        )
    }

    /**
     * Every id, including null and unknown ones, gets a label. So the sort row always shows text
     * and always counts towards the master label's first number.
     */
    private fun getSortLabel(id: String?): StringResOnly {
        return when (id) {
            "like_count" -> StringResOnly(com.dravador.resources.R.string.likes_sort)
            "price_desc" -> StringResOnly(com.dravador.resources.R.string.price_desc)
            "price_asc" -> StringResOnly(com.dravador.resources.R.string.price_asc)
            "price_drop" -> StringResOnly(com.dravador.resources.R.string.price_drop_sort)
            "added_desc" -> StringResOnly(com.dravador.resources.R.string.just_in)
            "relevance_v2" -> StringResOnly(com.dravador.resources.R.string.relevance_sort)
            else -> {
                StringResOnly(com.dravador.resources.R.string.just_shared)
            }
        }
    }

    /**
     * The local val shadows the property, so this.viewingDomain keeps its old value until
     * handleDomainUpdated sets it. localExperience changes at once, but facets are not cleared and
     * no rebuild happens here. The SearchFilters are read from the saved-state mode, which may
     * include the change onMarketFilterClick made.
     */
    fun onViewingDomainChanged(domain: String, market: String) {
        val viewingDomain = domainListCacheHelper.getNewDomain(domain)!!
        localExperience = market
        val marketName = localExperienceLabel(market)
        offerUiEvent(
            FilterUpdateAction.ViewingDomainUpdated(
                viewingDomain = viewingDomain, marketName,
                ListingFilterSharedViewModel.SearchFilters(
                    query = getListingMode().searchPayload.query,
                    searchTrigger = getListingMode().searchTrigger,
                    sortType = getListingMode().searchPayload.sortBy,
                    filters = getListingMode().searchPayload.filtersPayload,
                    queryAndFacetFiltersPayload = getListingMode().searchPayload.queryAndFacetFiltersPayload
                )
            )
        )
    }

    /**
     * Does nothing when the market is unchanged. Otherwise it records the market and emits
     * MarketUpdated with the saved-state filters. The list is rebuilt only when
     * handleMarketUpdated is called.
     */
    fun onMarketChanged(market: String) {
        if (localExperience != market) {
            localExperience = market
            offerUiEvent(FilterUpdateAction.MarketUpdated(market,
                ListingFilterSharedViewModel.SearchFilters(
                    query = getListingMode().searchPayload.query,
                    searchTrigger = getListingMode().searchTrigger,
                    sortType = getListingMode().searchPayload.sortBy,
                    filters = getListingMode().searchPayload.filtersPayload,
                    queryAndFacetFiltersPayload = getListingMode().searchPayload.queryAndFacetFiltersPayload
                )))
        }
    }

    /**
     * Clears facets before the coroutine starts, so a tap made before the rebuild finishes fetches
     * facets again. The query, sort, filters and facet-filter payload from searchFilters replace
     * those in the current launch mode. The rebuild asks for a scroll to the top.
     */
    fun handleMarketUpdated(
        marketId: String, searchFilters: ListingFilterSharedViewModel.SearchFilters,
    ) {
        facetsData = null
        viewModelScope.launch {
            val launchMode = getLaunchMode()
            // Set inside the coroutine, just before the label is read from it.
            localExperience = marketId
            val searchPayload = launchMode.searchPayload.copy(
                query = searchFilters.query,
                sortBy = searchFilters.sortType,
                filtersPayload = searchFilters.filters,
                queryAndFacetFiltersPayload = searchFilters.queryAndFacetFiltersPayload,
            )

            val localMarketName = localExperienceLabel(localExperience)

            createFilterItems(
                localMarketName,
                launchMode.copy(searchPayload = searchPayload),
                scrollToTop = true
            )
        }
    }

    /**
     * The domain and market are set before the coroutine starts, so the size labels built during
     * the rebuild use the new domain. Facets are cleared for the same reason as in
     * handleMarketUpdated.
     */
    fun handleDomainUpdated(
        domainChanged: ListingFilterSharedViewModel.DomainChanged,
    ) {
        viewingDomain = domainChanged.viewingDomain
        localExperience = domainChanged.marketId
        facetsData = null
        viewModelScope.launch {
            val launchMode = getLaunchMode()
            val searchPayload = launchMode.searchPayload.copy(
                query = domainChanged.searchFilters.query,
                sortBy = domainChanged.searchFilters.sortType,
                filtersPayload = domainChanged.searchFilters.filters,
                queryAndFacetFiltersPayload = domainChanged.searchFilters.queryAndFacetFiltersPayload,
            )

            val localMarketName = localExperienceLabel(localExperience)

            createFilterItems(
                localMarketName,
                launchMode
                    .copy(searchPayload = searchPayload),
                scrollToTop = true
            )
        }
    }

    /**
     * Before the first Data is published this reads the saved state. Afterwards it reads Data's
     * mode. The two can differ: updateFilterPayload in master mode and onMarketFilterClick write
     * the handle without publishing a new list.
     */
    fun getLaunchMode() = if (filtersData.value is FilterUiModel.Data) {
        (filtersData.value as FilterUiModel.Data).searchLaunchMode
    } else {
        getListingMode()
    }

    /**
     * Receives a result from a filter picker and saves the mode before anything else. Master mode
     * passes the payload back and does not rebuild. Horizontal mode without a market switch
     * announces FiltersChanged and rebuilds. With a market switch it emits MarketUpdated. Because
     * the handle was written at the start of this method, getListingMode there already returns the
     * new searchLaunchMode.
     */
    fun updateFilterPayload(marketIDSwitch: String?, launchMode: SearchLaunchMode) {
        // The filter screens' results change the facet payload; the search runs with its filters and sort.
        val facets = launchMode.facetPayload
        val searchLaunchMode = launchMode.copy(searchPayload = launchMode.searchPayload.copy(
            filtersPayload = facets.filtersPayload, queryAndFacetFiltersPayload = facets.queryAndFacetFiltersPayload, sortBy = facets.sortBy))
        handle["SEARCH_MODE"] = searchLaunchMode
        when (filterMode) {
            FilterMode.MASTER_FILTERS -> {
                offerUiEvent(
                    FilterUpdateAction.PassBackFilterResults(
                        marketId = marketIDSwitch,
                        searchPayload = searchLaunchMode.searchPayload
                    )
                )
            }

            FilterMode.HORIZONTAL_FILTERS -> if (marketIDSwitch == null) {
                // The label is taken before the coroutine starts, so it reflects the market at the
                // moment the result arrived.
                val marketLabel = localExperienceLabel(localExperience)
                viewModelScope.launch {
                    offerUiEvent(FilterUpdateAction.FiltersChanged(searchLaunchMode.searchPayload))
                    createFilterItems(marketLabel, searchLaunchMode)
                }
            } else {
                offerUiEvent(
                    FilterUpdateAction.MarketUpdated(
                        marketId = marketIDSwitch, ListingFilterSharedViewModel.SearchFilters(
                            query = getListingMode().searchPayload.query,
                            searchTrigger = getListingMode().searchTrigger,
                            sortType = getListingMode().searchPayload.sortBy,
                            filters = getListingMode().searchPayload.filtersPayload,
                            queryAndFacetFiltersPayload = getListingMode().searchPayload.queryAndFacetFiltersPayload
                        )
                    )
                )
            }
        }

    }

    /**
     * A new query makes the cached facets invalid. The list is rebuilt from the updated mode with
     * a scroll to the top.
     */
    fun queryTextChanged(queryTextUpdated: SearchResultsViewModel.SearchListingSummaryUiEvents.QueryTextChanged) {
        facetsData = null
        viewModelScope.launch {
            handle["SEARCH_MODE"] = queryTextUpdated.searchModeUpdate
            createFilterItems(
                localExperienceLabel(localExperience),
                queryTextUpdated.searchModeUpdate,
                true
            )
        }
    }

    /**
     * Opens the market drawer and emits a click tracking event, in that order. The changed payload
     * goes only into the handle. The published Data keeps the old payload, so getLaunchMode still
     * returns it, while getListingMode, used by onMarketChanged and onViewingDomainChanged,
     * returns the changed one.
     */
    fun onMarketFilterClick() {
        val searchPayload = getLaunchMode().searchPayload
        // the last property is cleared before the market drawer opens
        val queryAndFacetFiltersPayload = searchPayload.queryAndFacetFiltersPayload?.let {
            it.copy(
                it.component1(), it.component2(), it.component3(), it.component4(), it.component5(),
                it.component6(), it.component7(), it.component8(), it.component9(), null
            )
        }

        // Writing the handle does not publish a new list, so the visible chips stay as they are.
        handle["SEARCH_MODE"] = getLaunchMode()
            .copy(
                searchPayload = searchPayload.copy(
                    queryAndFacetFiltersPayload = queryAndFacetFiltersPayload
                )
            )
        offerUiEvent(Launcher.LaunchMarketDrawer)
        offerUiEvent(
            track(
                "click",
                Event.getActionObject("button", "market_hamburger"),
            )
        )
    }

    /**
     * Wraps tracking data in a FilterUpdateAction, so it travels through the same offerUiEvent
     * channel as navigation and state events.
     */
    private fun track(
        verb: String,
        directObject: Event.EventDetails,
        properties: EventProperties<String, Any>? = null,
    ) = FilterUpdateAction.Track(TrackingData(verb, directObject, properties))

    /**
     * The cast requires the published value to be Data; calling this while it is still Init throws
     * ClassCastException. Only the flag changes, so the next rebuild sets it again when asked.
     */
    fun resetScroll() {
        _filtersData.update { (it as FilterUiModel.Data).copy(scrollToTop = false) }
    }

    /**
     * UI events that ask the screen to open a picker. This class emits LaunchMarketDrawer
     * directly. LaunchHandler receives offerUiEvent and so can emit the others.
     */
    sealed class Launcher : UiEvent {
        data class LaunchColorFilter(
            val allColors: List<PoshColor>,
            val selectedColors: List<PoshColor>,
            val requestCode: Int,
        ) : Launcher()

        /**
         * Carries the loaded facets and the whole launch mode, not just the filters payload.
         */
        data class LaunchMasterFilter(
            val requestCode: Int,
            val facetsData: Facets,
            val launchMode: SearchLaunchMode,
        ) : Launcher()

        data class LaunchCategoryFilter(
            val categoryContainerInfo: CategoryContainerInfo,
            val requestCode: Int,
        ) : Launcher()

        data class LaunchBrandFilter(
            val brandFilterInfo: BrandsMetaItemPickerInfo,
            val requestCode: Int,
        ) : Launcher()

        data class LaunchPriceFilter(
            val currentRangeJson: String,
            val requestCode: Int,
        ) : Launcher()

        data class LaunchSizesFilter(
            val mysizeInfo: MySizePickerInfo,
            val requestCode: Int,
        ) : Launcher()

        data class LaunchShippingDiscountFilter(
            val shippingDiscount: String?,
            val requestCode: Int,
        ) : Launcher()

        data class LaunchSortFilter(
            val metaInfo: MetaItemPickerInfo,
            val requestCode: Int,
        ) : Launcher()

        data class LaunchConditionFilter(
            val conditionInfo: MetaItemPickerInfo,
            val requestCode: Int,
        ) : Launcher()

        data class LaunchAvailabilityFilter(
            val availabilityInfo: MetaItemPickerInfo,
            val requestCode: Int,
        ) : Launcher()

        data class LaunchTypeFilter(
            val typeInfo: MetaItemPickerInfo,
            val requestCode: Int,
        ) : Launcher()

        object LaunchMarketDrawer : Launcher()
    }

    /**
     * Events telling the screen about changed filter state or tracking. The SearchFilters in
     * ViewingDomainUpdated and MarketUpdated have the same shape that handleMarketUpdated and
     * handleDomainUpdated accept.
     */
    sealed class FilterUpdateAction : UiEvent {
        data class ViewingDomainUpdated(
            val viewingDomain: Domain,
            val market: String,
            val facetPayload: ListingFilterSharedViewModel.SearchFilters,
        ) : FilterUpdateAction()

        data class MarketUpdated(
            val marketId: String,
            val facetPayload: ListingFilterSharedViewModel.SearchFilters,
        ) : FilterUpdateAction()

        /**
         * Emitted only in horizontal mode, before the list is rebuilt from the new payload.
         */
        data class FiltersChanged(val searchPayload: SearchPayload) : FilterUpdateAction()

        /**
         * Emitted only in master mode. A null marketId means the picker did not switch markets.
         */
        data class PassBackFilterResults(
            val marketId: String?,
            val searchPayload: SearchPayload,
        ) : FilterUpdateAction()

        data class Track(val data: TrackingData) : FilterUpdateAction()

        object ScrollToTop : FilterUpdateAction()
    }

    /**
     * Init until createFilterItems first publishes Data. Data carries the mode the rows were built
     * from, and getLaunchMode reads that mode.
     */
    sealed class FilterUiModel {
        /**
         * scrollToTop is true after market, domain and query rebuilds in horizontal mode.
         * resetScroll clears it.
         */
        data class Data(
            val localMarketId: String?,
            val filters: List<FilterData>,
            val searchLaunchMode: SearchLaunchMode,
            val scrollToTop: Boolean = false,
        ) : FilterUiModel()

        object Init : FilterUiModel()
    }

    companion object {
        /**
         * Separator used when joining price ranges, colors and sizes, and between "My Size" and
         * the sizes.
         */
        const val SEPARATOR = ", "
        const val BRAND_JUST_IN_TRIGGER = "brj"
        const val BRAND_TRIGGER = "br"
        const val LISTING_SEARCH_TRIGGER = "sl"
        const val CATEGORY_SEARCH_TRIGGER = "ct"
        const val COLOR_TRIGGER = "clr"
        const val BRAND_PRICE_DROP_TRIGGER = "brpd"
        /**
         * Saved-state key holding the UUID string of the dropped-off Facets.
         */
        const val FACET_ID = "FACETS_ID"
    }


    /**
     * Base row type. Each row keeps its click callback, so the UI can call it with the row itself.
     * Every subtype overrides all four properties, and the overrides are what these constructor
     * arguments receive.
     */
    sealed class FilterData(
        open val layoutId: Int,
        open val filterType: FilterType,
        open val trackingElementName: String,
        open val onFiltersClick: (FilterData) -> Unit,
    ) {

        /**
         * displayName is the market label from localExperienceLabel. The layout defaults to the
         * switcher item, unlike the other rows, which take it from getLayoutId.
         */
        data class MarketSwitcher(
            val displayName: String,
            override val filterType: FilterType,
            override val onFiltersClick: (FilterData) -> Unit,
            override val layoutId: Int = com.dravador.app.R.layout.filter_domain_switcher_list_item,
            override val trackingElementName: String,
        ) : FilterData(
            layoutId,
            filterType,
            trackingElementName,
            onFiltersClick,
        )

        /**
         * A null displayFormat means nothing is selected, and the row shows defaultDisplay
         * instead. Only rows with a non-null displayFormat count in the master label.
         * displayMessageId is set only for horizontal color chips.
         */
        data class IndividualFilter(
            val displayFormat: Format? = null,
            val displayMessageId: String? = null,
            val defaultDisplay: Format = StringResOnly(com.dravador.resources.R.string.all),
            val title: Format,
            override val filterType: FilterType,
            val filterItem: FilterDataModel.FilterItem? = null,
            override val onFiltersClick: (FilterData) -> Unit,
            override val layoutId: Int,
            override val trackingElementName: String,
        ) : FilterData(
            layoutId,
            filterType,
            trackingElementName,
            onFiltersClick,
        )

        /**
         * Has no displayFormat, so in master mode the color row never contributes a value text.
         */
        data class ColorFilter(
            val defaultDisplay: Format = StringResOnly(com.dravador.resources.R.string.all),
            val title: Format,
            override val filterType: FilterType,
            val filterItem: FilterDataModel.FilterItem? = null,
            override val onFiltersClick: (FilterData) -> Unit,
            override val layoutId: Int,
            override val trackingElementName: String,
        ) : FilterData(
            layoutId,
            filterType,
            trackingElementName,
            onFiltersClick,
        )
    }

    /**
     * Each filter type carries a distinct requestCode.
     */
    enum class FilterType(val requestCode: Int) {
        MARKET_OR_DOMAIN_SWITCHER(1), MASTER_FILTER(2), SORT(3), CATEGORY(4),
        BRAND(5), SIZE(6), COLOR(7), PRICE(8), SHIPPING(9), CONDITION(10), AVAILABILITY(11), TYPE(12)
    }

    /**
     * Chooses between the horizontal chip bar and the full master list. It affects row order, the
     * extra leading rows, the color row type, layouts and how picker results are handled.
     */
    enum class FilterMode {
        MASTER_FILTERS,
        HORIZONTAL_FILTERS
    }

    /**
     * Takes the repositories, cache helper, feature flag and Gson from FragmentComponent.
     * AbstractSavedStateViewModelFactory supplies the SavedStateHandle, seeded from defaultBundle
     * when there is no saved state. That handle is where the view model reads "SEARCH_MODE" and
     * FACET_ID.
     */
    class FiltersViewModelFactory(
        val filterMode: FilterMode,
        val fragmentComponent: FragmentComponent,
        private val filterConverter: FilterConverter,
        private val localExperience: String,
        private val viewingDomain: Domain,
        private val homeDomain: Domain,
        savedStateRegistryOwner: SavedStateRegistryOwner,
        defaultBundle: Bundle?,
    ) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultBundle) {

        /**
         * Only FiltersViewModel or a supertype is accepted, and the result is returned through an
         * unchecked cast to T. Any other class throws IllegalArgumentException.
         * ::defaultLocalExperienceLabel is passed as the market label function.
         */
        override fun <T : ViewModel> create(
            key: String, modelClass: Class<T>, handle: SavedStateHandle,
        ): T {
            return when {
                modelClass.isAssignableFrom(FiltersViewModel::class.java) -> {
                    FiltersViewModel(
                        filterMode,
                        fragmentComponent.searchRepository(),
                        fragmentComponent.categoriesRepository,
                        filterConverter,
                        fragmentComponent.domainListCacheHelper,
                        fragmentComponent.featureManager.isMySizeDefaultFilter,
                        localExperience,
                        viewingDomain, homeDomain,
                        fragmentComponent.gson,
                        handle,
                        ::defaultLocalExperienceLabel
                    ) as T
                }

                else -> {
                    throw IllegalArgumentException("Unknown model class " + modelClass)
                }
            }
        }
    }
}
