/*
 * Sets out paged listing-summary loading: loadInitial gets the first page, loadAfter gets later
 * pages by nextPageId, and fetchFacets gets filter data.
 */
package com.dravador.listing.summary.datasource

import com.dravador.listing.summary.models.ListingSummaryContainer

interface ListingSummaryDataSource {

    suspend fun loadInitial(
        filterQuery: String? = null,
        isFirstTime: Boolean = false
    ): ListingSummaryContainer

    suspend fun loadAfter(
        filterQuery: String? = null,
        nextPageId: String?
    ): ListingSummaryContainer

    suspend fun fetchFacets(filterQuery: String?): ListingSummaryContainer
}
