package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

/* This data class matches a json section which looks like
*	"android": {
		"search_bar_empty": ...,
		"search_bar_non_empty": ...
	}
 */
data class RecentSearchCount(
    @SerializedName("android")
    val displayCounts: SearchResultDisplayCount?
) {
    /**
     * When the "android" section is absent, a new default instance is built on every read, so
     * callers never get null.
     */
    val searchResultDisplayCount: SearchResultDisplayCount
        get() {
            // If displayCounts is null, use the predefined defaults
            return displayCounts ?: SearchResultDisplayCount(
                SearchResultDisplayCount.DEFAULT_SEARCH_EMPTY_COUNT,
                SearchResultDisplayCount.DEFAULT_SEARCH_NON_EMPTY_COUNT
            )
        }
}
