package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

/* This data class matches a json section which looks like the following json...
 *	{
 *		"search_bar_empty": ...,
 *		"search_bar_non_empty": ...
 *	}
 */
data class SearchResultDisplayCount(
    @SerializedName("search_bar_empty")
    val searchBarEmpty: Int,
    @SerializedName("search_bar_non_empty")
    val searchBarNonEmpty: Int
) {
    /**
     * These apply only when the whole section is missing, via RecentSearchCount; a single missing
     * key is not defaulted here.
     */
    companion object {
        /* Note: The displayCount defaults are used when no display counts are set
         */
        const val DEFAULT_SEARCH_EMPTY_COUNT = 5;
        const val DEFAULT_SEARCH_NON_EMPTY_COUNT = 100;
    }
}
