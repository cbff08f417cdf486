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

    /**
     * Only this method may return null; the loading methods must always return a container.
     */
    suspend fun fetchFacets(filterQuery: String?): ListingSummaryContainer?
}
