/*
 * Sealed set of events for image search; because the interface is sealed, an exhaustive when over
 * it must cover every case listed here.
 */
package com.dravador.search.image

import com.dravador.presearch.SearchLaunchMode
import com.dravador.utils.SearchFilterModel

sealed interface ImageSearchEvent {
    /**
     * Objects carry no data, so every LaunchCamera is the same instance and compares equal to any
     * other.
     */
    object LaunchCamera : ImageSearchEvent

    object LaunchSearch : ImageSearchEvent

    /**
     * Launch a typed search from the filter data in [SearchFilterModel], with keyword if present.
     */
    data class LaunchTypedSearch(
        val model: SearchFilterModel,
        val fragmentClass: Class<*>,
        val isBrand: Boolean,
        val marketIdToSwitch: String?,
        val keywordSource: String,
        val keyword: String? = null,
    ) : ImageSearchEvent

    /** Launch the search with the selected mode. */
    data class LaunchSearchForMode(val mode: SearchLaunchMode) : ImageSearchEvent
    data class LaunchSizeFilter(val isMySize: Boolean) : ImageSearchEvent
    /**
     * Carries the market id in effect when the market filter is opened.
     */
    data class LaunchMarketFilter(val currentMarketId: String) : ImageSearchEvent
    object ScrollToTop : ImageSearchEvent
}
