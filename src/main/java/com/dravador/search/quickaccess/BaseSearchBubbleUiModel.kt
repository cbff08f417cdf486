/*
 * Tags a bubble item as guided-search or quick-filter, so callers can branch exhaustively yet read
 * bubbleItem uniformly.
 */
package com.dravador.search.quickaccess

import com.dravador.search.guided.BubbleItemInfo

sealed class BaseSearchBubbleUiModel {
    abstract val bubbleItem: BubbleItemInfo

    data class GuidedSearchUiModel(override val bubbleItem: BubbleItemInfo) :
        BaseSearchBubbleUiModel()

    data class QuickFilterUiModel(override val bubbleItem: BubbleItemInfo) :
        BaseSearchBubbleUiModel()
}
