/*
 * Bundles one page of search results with the paging cursor in more, the suggested filters and the
 * user-search data. @Parcelize generates the Parcel code, so every field type must itself be
 * Parcelable.
 */
package com.dravador.models.search.result

import android.os.Parcelable
import com.dravador.models.listing.summary.ListingSummary
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchResults(
    val data: List<ListingSummary>,
    val more: NextPageIdInfo?,
    val rawTotalCount: Int? = 0,
    val suggestedFilters: GuidedSearchFiltersData?,
    val userSearchData: UserSearchData?,
    val searchResponse: String? = null,
    val searchSaved: Boolean? = false,
    val searchHashId: String? = null
) : Parcelable
