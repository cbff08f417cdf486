/*
 * Starts a keyword search from the search results screen's toolbar: builds the filters, search and
 * facet payloads for the term (department from the suggestion, the availability filter and the my
 * size choice) and hands a fresh launch mode to the view model, which stores it, updates the
 * selected bubbles and runs the search.
 */
package com.dravador.search.results.ui

import com.dravador.models.payload.facets.FacetPayload
import com.dravador.models.payload.search.FiltersPayload
import com.dravador.models.payload.search.SearchPayload
import com.dravador.models.payload.search.SizeFilterPayload
import com.dravador.search.filters.helper.MySizeHelper
import com.dravador.search.results.model.SearchLaunchMode

internal fun runSearchQueryLaunch(
    sortBy: String?,
    queryText: String?,
    keywordSource: String,
    marketIdToSwitch: String?,
    listingSearchResultsViewModel: SearchResultsViewModel,
    deptFromSuggestedSearch: String?,
    availabilityFilter: String?,
    mySizeHelper: MySizeHelper,
) {
    val filtersPayload = FiltersPayload.Builder().apply {
        if (deptFromSuggestedSearch != null) {
            setDepartment(listOf(deptFromSuggestedSearch))
        }
        setInventoryStatus(listingSearchResultsViewModel.setAvailabilityFilter(availabilityFilter))
        setSizePayload(SizeFilterPayload(null, mySizeHelper.enableMySize(marketIdToSwitch).toString()))
    }

    val searchPayload = SearchPayload.Builder()
        .setSortBy(sortBy)
        .setFilterPayload(filtersPayload)
        .setQuery(queryText)
        .build()

    val facetPayload = FacetPayload.Builder()
        .setFacets(listOf("category_v2", "size", "color", "category_feature", "department", "brand"))
        .setFilterPayload(filtersPayload)
        .setQuery(queryText)
        .setSortBy(sortBy)
        .build()

    listingSearchResultsViewModel.handleSearchFromMode(
        SearchLaunchMode(searchPayload, facetPayload, src = keywordSource)
    )
}
