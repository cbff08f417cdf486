/*
 * Converts between the domain SearchResults and the wire-side SearchResultJson, one direction per
 * method. Moshi treats the methods marked @ToJson and @FromJson as adapter methods. Each nested
 * part is handed to its own injected adapter: listing summaries, next-page info, guided filters
 * and user search data. The scalar fields rawTotalCount, searchSaved and searchHashId are copied
 * across unchanged. Neither method keeps any state between calls.
 */
package com.dravador.network.json.search

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.OpenForTest
import com.dravador.models.search.result.SearchResults
import com.dravador.network.di.NetworkScope
import com.dravador.network.json.listing.summary.ListingSummaryAdapter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@OpenForTest
@NetworkScope
class SearchResultAdapter
@Inject
constructor(
    val listingSummaryAdapter: ListingSummaryAdapter,
    private val nextPageIdInfoAdapter: NextPageIdInfoAdapter,
    private val guidedSearchFiltersDataAdapter: GuidedSearchFiltersDataAdapter,
    private val userSearchDataAdapter: UserSearchDataAdapter
) : JsonAdapterMarker {

    // A nullable nested part reaches its delegate only when it is present, so a null
    // suggestedFilters, userSearchData or more stays null. The data list is mapped element by
    // element in order, so an empty list gives an empty list.
    @ToJson
    fun toJson(searchResults: SearchResults): SearchResultJson =
        SearchResultJson(
            suggestedFilters = searchResults.suggestedFilters?.let { guidedSearchFiltersDataAdapter.toJson(it) },
            userSearchData = searchResults.userSearchData?.let { userSearchDataAdapter.toJson(it) },
            data = searchResults.data.map { listingSummaryAdapter.toJson(it) },
            more = searchResults.more?.let { nextPageIdInfoAdapter.toJson(it) },
            rawTotalCount = searchResults.rawTotalCount,
            searchSaved = searchResults.searchSaved,
            searchHashId = searchResults.searchHashId
        )

    // Mirrors toJson field for field. The three scalars therefore survive a round trip unchanged,
    // while the nested parts come back only as faithfully as their delegate adapters return them.
    @FromJson
    fun fromJson(searchResults: SearchResultJson): SearchResults =
        SearchResults(
            suggestedFilters = searchResults.suggestedFilters?.let { guidedSearchFiltersDataAdapter.fromJson(it) },
            userSearchData = searchResults.userSearchData?.let { userSearchDataAdapter.fromJson(it) },
            data = searchResults.data.map { listingSummaryAdapter.fromJson(it) },
            more = searchResults.more?.let { nextPageIdInfoAdapter.fromJson(it) },
            rawTotalCount = searchResults.rawTotalCount,
            searchSaved = searchResults.searchSaved,
            searchHashId = searchResults.searchHashId
        )
}
