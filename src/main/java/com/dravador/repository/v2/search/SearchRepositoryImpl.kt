/*
 * Backs SearchRepository by handing each call straight to SearchService. The one exception is
 * getExplicitSearches, which decodes every saved search's JSON payload with the injected Moshi
 * before wrapping the results in ExplicitSearches.
 */
package com.dravador.repository.v2.search

import com.dravador.models.closetmetrics.inventory.Meta
import com.dravador.models.search.explicit.ExplicitSearch
import com.dravador.models.search.explicit.ExplicitSearches
import com.dravador.models.search.result.SearchResults
import com.dravador.network.payload.facets.FacetPayload
import com.dravador.models.payload.search.SearchPayload
import com.dravador.network.search.SearchService
import com.dravador.repository.di.RepositoryScope
import com.squareup.moshi.Moshi
import javax.inject.Inject

/**
 * The class is built by constructor injection. Moshi is needed only to parse the explicit-search
 * payloads.
 */
@RepositoryScope
class SearchRepositoryImpl @Inject constructor(
    private val searchService: SearchService,
    private val moshi: Moshi
) : SearchRepository {
    /**
     * Arguments reach the service by position in the order the interface declares them. Reordering
     * either signature would silently swap values of the same type, such as the three nullable
     * Booleans saveSearch, endOfSearch and disableFallback.
     */
    override suspend fun getSearchResults(
        suggestedFilters: Int?,
        summarize: Boolean,
        searchString: SearchPayload,
        searchTrigger: String,
        keywordSource: String?,
        nextPageValue: String?,
        saveSearch: Boolean?,
        endOfSearch: Boolean?,
        disableFallback: Boolean?,
        type: String
    ): SearchResults {
        // type is not forwarded; the service's own default applies
        return searchService.getSearchResults(
            suggestedFilters,
            summarize,
            searchString,
            searchTrigger,
            keywordSource,
            nextPageValue,
            saveSearch,
            endOfSearch,
            disableFallback
        )
    }

    /**
     * The service method has a different name, getSearchFacets, and takes its arguments by
     * position just like getSearchResults.
     */
    override suspend fun getFacets(
        suggestedFilters: Int?,
        summarize: Boolean,
        searchString: FacetPayload,
        searchTrigger: String,
        keywordSource: String,
        nextPageValue: String?,
        saveSearch: Boolean?,
        type: String
    ): Meta {
        // type is not forwarded; the service's own default applies
        return searchService.getSearchFacets(
            suggestedFilters,
            summarize,
            searchString,
            searchTrigger,
            keywordSource,
            nextPageValue,
            saveSearch
        )
    }

    /**
     * userId may be null and is passed to the service unchanged.
     */
    override suspend fun saveExplicitSearch(userId: String?, searchString: SearchPayload) =
        searchService.saveExplicitSearch(userId, searchString)

    /**
     * The server sends each search's payload as a JSON string; it is parsed with the network Moshi
     * into a SearchPayload, and a search whose payload parses to null is dropped.
     */
    override suspend fun getExplicitSearches(userId: String?): ExplicitSearches {
        // One adapter is built per call and reused for every entry in the response.
        val payloadAdapter = moshi.adapter(SearchPayload::class.java)
        // If the response has no data list, ExplicitSearches receives null rather than an empty
        // list.
        return ExplicitSearches(searchService.getExplicitSearches(userId).data?.mapNotNull { search ->
            payloadAdapter.fromJson(search.searchPayload)?.let {
                // The four response fields are copied across as they are, next to the parsed
                // payload.
                ExplicitSearch(it, search.newListingsAvailable, search.hashId, search.experience, search.domain)
            }
        })
    }

    /**
     * This only forwards the call; nothing is cached locally, so there is nothing local to clear.
     */
    override suspend fun deleteExplicitSearch(userId: String?, hashId: String) =
        searchService.deleteExplicitSearch(userId, hashId)
}
