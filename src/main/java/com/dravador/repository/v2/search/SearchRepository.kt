/*
 * Declares the suspend calls for keyword search results, their facets, and a user's saved explicit
 * searches. Overrides cannot redeclare default arguments, so the defaults set here, such as type
 * "kw", are the ones every caller gets.
 */
package com.dravador.repository.v2.search

import com.dravador.models.closetmetrics.inventory.Meta
import com.dravador.models.search.explicit.ExplicitSearches
import com.dravador.models.search.result.SearchResults
import com.dravador.network.payload.facets.FacetPayload
import com.dravador.models.payload.search.SearchPayload

interface SearchRepository {
    suspend fun getSearchResults(
        suggestedFilters: Int?=null,
        summarize: Boolean,
        searchString: SearchPayload,
        searchTrigger: String,
        keywordSource: String?,
        nextPageValue: String?,
        saveSearch: Boolean?,
        endOfSearch: Boolean? = null,
        disableFallback: Boolean? = null,
        type: String = "kw"
    ): SearchResults
    /**
     * Unlike getSearchResults, keywordSource must be non-null here, and nextPageValue may be
     * omitted.
     */
    suspend fun getFacets(
        suggestedFilters: Int?=null,
        summarize: Boolean,
        searchString: FacetPayload,
        searchTrigger: String,
        keywordSource: String,
        nextPageValue: String? = null,
        saveSearch: Boolean?,
        type: String = "kw"
    ): Meta

    suspend fun saveExplicitSearch(userId: String?, searchString: SearchPayload)

    suspend fun getExplicitSearches(userId: String?): ExplicitSearches

    /**
     * hashId names one saved search, as carried by each ExplicitSearch that getExplicitSearches
     * returns.
     */
    suspend fun deleteExplicitSearch(userId: String?, hashId: String)
}
