/*
 * One snapshot of bubble list, scroll position, tracking flag and optional user-search data.
 */
package com.dravador.search.results

import com.dravador.search.guided.BubbleItemInfo

data class SuggestedFiltersUiData(
        val suggestedItemsData: List<BubbleItemInfo>,
        val scrollToPos: Int,
        val trackInit: Boolean = false,
        val displayUserSearch: DisplayUserSearchData?
)
