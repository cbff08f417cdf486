package com.dravador.repository.v2.search

import com.dravador.models.closetmetrics.inventory.Meta
import com.dravador.models.search.result.SearchResults
import com.dravador.network.payload.facets.FacetPayload
import com.dravador.network.payload.search.SearchPayload

interface SearchRepository {
    /**
     * Overrides inherit these defaults, so they apply even when an implementation is called
     * directly.
     */
    suspend fun getSearchResults(
        suggestedFilters: Int?=null,
        summarize: Boolean,
        searchString: SearchPayload,
        searchTrigger: String,
        keywordSource: String,
        nextPageValue: String,
        saveSearch: Boolean?,
        type: String = "kw"
    ): SearchResults
    /**
     * Unlike getSearchResults, nextPageValue may be omitted here.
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
}
