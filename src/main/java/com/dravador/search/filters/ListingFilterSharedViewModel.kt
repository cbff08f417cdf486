/*
 * Relays filter, market, domain, query-text and quick-filter events between screens that share one
 * instance of this view model. Each public call launches a coroutine in viewModelScope that pushes
 * an event onto its own stream. Market and domain changes first rebuild the given SearchFilters,
 * resetting category, department and size fields, before they emit; the other calls forward their
 * arguments unchanged. The shared flows have no replay, so a collector only sees events emitted
 * after it starts collecting, while the two channel-backed flows hold a single event until one
 * collector receives it. Instances are built by the nested factory from a FragmentComponent.
 */
package com.dravador.search.filters

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import com.dravador.utils.meta_data.Market
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.domains.Domain
import com.dravador.models.payload.search.FiltersPayload
import com.dravador.models.payload.search.QueryAndFacetFiltersPayload
import com.dravador.models.payload.search.SearchPayload
import com.dravador.models.payload.search.SizeFilterPayload
import com.dravador.search.filters.helper.FilterDataModel
import com.dravador.search.filters.helper.MySizeHelper
import com.dravador.search.quickaccess.BaseSearchBubbleUiModel
import com.dravador.search.results.ui.SearchResultsViewModel
import com.dravador.utils.FeatureManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The feature manager, session and session store are read only when filters are rebuilt on a
 * market or domain change, to work out the my-size flag.
 */
class ListingFilterSharedViewModel(
    private val featureManager: FeatureManager,
    private val session: PMApplicationSession,
    private val sessionStore: SessionStore
) : ViewModel() {

    /**
     * Snapshot of a search that the market and domain handlers take in and return. filters and
     * queryAndFacetFiltersPayload both carry category, subcategory and department fields, and
     * searchTrigger decides which of them keeps category data.
     */
    data class SearchFilters(
        val query: String?,
        val searchTrigger: String,
        val sortType: String?,
        val filters: FiltersPayload,
        val queryAndFacetFiltersPayload: QueryAndFacetFiltersPayload?,
    )

    /**
     * Emitted on marketUpdated once the filters have been rebuilt for marketId.
     */
    data class MarketUpdated(
        val marketId: String,
        val searchFilters: SearchFilters,
    )

    /**
     * marketId may be null, and the payload is forwarded exactly as received.
     */
    data class FilterChanged(
        val marketId: String?,
        val facetPayload: SearchPayload
    )

    data class QueryTextUpdated(
        val queryTextChanged: SearchResultsViewModel.SearchListingSummaryUiEvents.QueryTextChanged
    )

    /**
     * Carries the rebuilt filters together with the domain and market that produced them.
     */
    data class DomainChanged(
        val viewingDomain: Domain,
        val marketId: String,
        val searchFilters: SearchFilters
    )

    data class MarketUpdateFromSearch(
        val marketId: String
    )

    /**
     * requestCode is one of the FiltersViewModel.FilterType request codes, and the bundle holds
     * the keys that type expects, as built in onQuickFilterItemClicked.
     */
    data class QuickFilterChange(
        val requestCode: Int,
        val bundle: Bundle
    )

    /**
     * This and the other shared flows have no buffer or replay, so emit suspends until every
     * current collector takes the event. An event emitted while nothing is collecting is lost.
     */
    private val _domainChange = MutableSharedFlow<DomainChanged>()
    val domainUpdater: SharedFlow<DomainChanged> = _domainChange

    private val _marketUpdated = MutableSharedFlow<MarketUpdated>()
    val marketUpdated: SharedFlow<MarketUpdated> = _marketUpdated

    private val _marketUpdateFromToolBar = MutableSharedFlow<MarketUpdateFromSearch>()
    val marketUpdateFromToolBar: SharedFlow<MarketUpdateFromSearch> = _marketUpdateFromToolBar

    /**
     * With capacity one, the first event waits in the buffer for a collector, and each event goes
     * to only one collector rather than being broadcast.
     */
    private val _queryTextChange = Channel<QueryTextUpdated>(1)
    val queryTextChange: Flow<QueryTextUpdated> = _queryTextChange.receiveAsFlow()

    private val _quickFilterChange = Channel<QuickFilterChange>(1)
    val quickFilterChange: Flow<QuickFilterChange> = _quickFilterChange.receiveAsFlow()

    private val _filterChange =
        MutableSharedFlow<FilterChanged>()
    val filterChange: SharedFlow<FilterChanged> = _filterChange

    /**
     * Rebuilds the filters for the new domain inside a coroutine, then emits the result on
     * domainUpdater together with the domain and market.
     */
    fun onDomainChanged(
        viewingDomain: Domain,
        marketId: String,
        existingFacetPayload: SearchFilters
    ) {
        viewModelScope.launch {
            val filters = handleViewingDomainChanged(marketId, existingFacetPayload)

            _domainChange.emit(
                DomainChanged(viewingDomain, marketId, filters)
            )
        }
    }

    /**
     * Follows the same path as onDomainChanged, but keeps price and whichever category fields the
     * search trigger owns.
     */
    fun onMarketUpdated(marketId: String, existingFacetPayload: SearchFilters) {
        viewModelScope.launch {
            val filters =
                handleMarketUpdated(marketId, existingFacetPayload)

            _marketUpdated.emit(
                MarketUpdated(marketId, filters)
            )
        }
    }

    /**
     * Forwards only the market id; unlike onMarketUpdated, no filters are rebuilt.
     */
    fun marketUpdatedFromSearch(marketId: String) {
        viewModelScope.launch {
            _marketUpdateFromToolBar.emit(MarketUpdateFromSearch(marketId))
        }
    }

    fun onFilterChanged(marketId: String?, facetPayload: SearchPayload) {
        viewModelScope.launch {
            _filterChange.emit(FilterChanged(marketId, facetPayload))
        }
    }

    /**
     * trySend never suspends. If an earlier event is still unread in the one-slot buffer, this one
     * is not delivered.
     */
    fun queryTextUpdated(queryTextChanged: SearchResultsViewModel.SearchListingSummaryUiEvents.QueryTextChanged) {
        viewModelScope.launch {
            _queryTextChange.trySend(QueryTextUpdated(queryTextChanged))
        }
    }

    /**
     * Example: with searchTrigger "ct" and filters.category set, the result keeps that category in
     * filters and sets the facet payload's category to null. With any other trigger,
     * filters.category becomes null and the facet payload keeps its own. Price and other fields
     * not named in the copy carry over from the input.
     */
    private suspend fun handleMarketUpdated(
        marketId: String,
        searchFilters: SearchFilters,
    ): SearchFilters {
        // The my-size flag is worked out fresh for the new market and stored as the string form of
        // the Boolean, and the selected sizes are cleared to an empty list.
        val isMySizeEnabled = MySizeHelper(
            featureManager,
            session.isMySizeSet(),
            sessionStore.userSessionFlags().mySizeSetting,
            session
        ).enableMySize(marketId)

        // Category-triggered searches keep categories in the filters, others in the query facets
        val category = if (searchFilters.searchTrigger == "ct")
            Pair(searchFilters.filters.category, null)
        else {
            Pair(null, searchFilters.queryAndFacetFiltersPayload?.category)
        }

        val subCategory = if (searchFilters.searchTrigger == "ct")
            Pair(searchFilters.filters.subCategory, null)
        else
            Pair(null, searchFilters.queryAndFacetFiltersPayload?.subCategory)

        // A multi-department market leaves department null. Any other market gets its department
        // list written into both payloads.
        val departments = if (Market.isMultiDepartmentMarket(marketId)) {
            null
        } else {
            Market.getDepartmentsForMarket(marketId)
        }

        // A null queryAndFacetFiltersPayload stays null, because the copy is only made through the
        // safe call.
        return searchFilters.copy(
            filters = searchFilters.filters.copy(
                subCategory = subCategory.first,
                category = category.first,
                department = departments,
                sizePayload = SizeFilterPayload(
                    include = emptyList(),
                    mySizeV2 = isMySizeEnabled.toString()
                ),
            ),
            queryAndFacetFiltersPayload = searchFilters.queryAndFacetFiltersPayload?.copy(
                category = category.second,
                subCategory = subCategory.second,
                department = departments
            ),
        )
    }

    /**
     * A stricter reset than handleMarketUpdated: category and subcategory are cleared in both
     * payloads whatever the search trigger, and price is cleared in filters. Department and size
     * follow the same rules as there.
     */
    private suspend fun handleViewingDomainChanged(
        marketId: String,
        searchFilters: SearchFilters,
    ): SearchFilters {
        val isMySizeEnabled = MySizeHelper(
            featureManager,
            session.isMySizeSet(),
            sessionStore.userSessionFlags().mySizeSetting,
            session
        ).enableMySize(marketId)

        val departments = if (Market.isMultiDepartmentMarket(marketId)) {
            null
        } else {
            Market.getDepartmentsForMarket(marketId)
        }

        return searchFilters.copy(
            filters = searchFilters.filters.copy(
                category = null,
                subCategory = null,
                department = departments,
                priceAmountRangePayload = null,
                sizePayload = SizeFilterPayload(
                    include = emptyList(),
                    mySizeV2 = isMySizeEnabled.toString()
                )
            ),
            queryAndFacetFiltersPayload = searchFilters.queryAndFacetFiltersPayload?.copy(
                category = null,
                subCategory = null,
                department = departments
            )
        )
    }

    /**
     * Turns a tapped quick-filter bubble into a QuickFilterChange aimed at the matching filter
     * type. The values sent describe the bubble's state after the tap.
     */
    fun onQuickFilterItemClicked(
        uiModel: BaseSearchBubbleUiModel.QuickFilterUiModel,
        searchPayload: SearchPayload
    ) {
        viewModelScope.launch {
            // A tap flips the selection, so an unselected bubble gives isEnabled true and a
            // selected one gives false.
            val isEnabled = !uiModel.bubbleItem.isSelected

            // Matching uses the exact searchTerm text, and any other term sends nothing.
            when (uiModel.bubbleItem.searchTerm) {
                "My Size" -> {
                    // Only the first department of the current payload is passed on, or null when
                    // none is set.
                    val selectedDepartment = searchPayload.filtersPayload.department?.firstOrNull()
                    // Example: tapping an unselected My Size bubble sends SIZE_CHANGED false,
                    // MYSIZE_SWITCH_STATE true and a null SIZE_LIST.
                    _quickFilterChange.trySend(
                        QuickFilterChange(
                            requestCode = FiltersViewModel.FilterType.SIZE.requestCode, bundleOf(
                                Pair("SIZE_CHANGED", !isEnabled),
                                Pair(
                                    "SIZE_LIST", null
                                ),
                                Pair("MYSIZE_SWITCH_STATE", isEnabled),
                                Pair("SELECTED_DEPARTMENT", selectedDepartment)
                            )
                        )
                    )
                }

                "Just In" -> {
                    // Example: enabling sends sortType "added_desc" labelled "Just In", and
                    // disabling sends a null sort type labelled "Just Shared".
                    val sortType = if (isEnabled) "added_desc" else null
                    val sortLabel = if (isEnabled) "Just In" else "Just Shared"
                    _quickFilterChange.trySend(
                        QuickFilterChange(
                            requestCode = FiltersViewModel.FilterType.SORT.requestCode,
                            bundleOf(
                                Pair(
                                    "SORT_LIST_SELECT",
                                    FilterDataModel.FilterItem.SortBy(
                                        displayName = sortType,
                                        label = sortLabel
                                    )
                                )
                            )
                        )
                    )
                }

                "New With Tags" -> {
                    // Disabling sends the "not_nwt" condition labelled "All Conditions" rather
                    // than an empty selection.
                    val conditions = if (isEnabled) "nwt" else "not_nwt"
                    val conditionLabel = if (isEnabled) "New With Tags" else "All Conditions"
                    _quickFilterChange.trySend(
                        QuickFilterChange(
                            requestCode = FiltersViewModel.FilterType.CONDITION.requestCode,
                            bundleOf(
                                Pair(
                                    "CONDITION_SELECT",
                                    FilterDataModel.FilterItem.Condition(
                                        id = conditions,
                                        display = conditionLabel,
                                        trackingLabel = null
                                    )
                                )
                            )
                        )
                    )
                }

                "Free Shipping" -> {
                    // Enabling selects "free" and disabling selects "all"; either way a shipping
                    // selection is always sent.
                    val shippingOption = if (isEnabled) "free" else "all"
                    _quickFilterChange.trySend(
                        QuickFilterChange(
                            requestCode = FiltersViewModel.FilterType.SHIPPING.requestCode,
                            bundleOf(
                                Pair(
                                    "SHIPPING_DISCOUNT",
                                    FilterDataModel.FilterItem.Shipping(
                                        shippingOption
                                    )
                                )
                            )
                        )
                    )
                }
            }
        }
    }


    /**
     * Builds the view model from the feature manager, session and session store held by the
     * fragment component.
     */
    class ListingSharedViewModelFactory(val fragmentComponent: FragmentComponent) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ListingFilterSharedViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ListingFilterSharedViewModel(
                    fragmentComponent.featureManager,
                    fragmentComponent.session,
                    fragmentComponent.sessionStore
                ) as T
            }
            // Any class that is not assignable from ListingFilterSharedViewModel is rejected.
            throw IllegalArgumentException("Unknown model class $modelClass")
        }
    }
}
