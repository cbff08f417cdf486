/*
 * Describes the wire shape of one page of search results for Moshi's generated adapter. Snake_case
 * keys such as raw_total and presentation map onto the Kotlin property names.
 */
package com.dravador.network.json.search

import com.dravador.models.OpenForTest
import com.dravador.network.json.listing.summary.ListingSummaryJsonImpl
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The defaults apply only when a key is absent. An explicit JSON null still produces null.
 */
@OpenForTest
@JsonClass(generateAdapter = true)
data class SearchResultJson(
    val data: List<ListingSummaryJsonImpl>,
    val more: NextPageIdInfoJson?,
    @Json(name = "raw_total") val rawTotalCount: Int? = 0,
    @Json(name = "suggested_filters") val suggestedFilters: GuidedSearchFiltersDataJson?,
    @Json(name = "presentation") val userSearchData: UserSearchDataJson?,
    @Json(name = "search_saved") val searchSaved: Boolean? = false,
    @Json(name = "search_hash_id") val searchHashId: String? = null
)
