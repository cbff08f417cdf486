/*
 * Grid screen state: either a page of listings with a banner, footer and optional next page id, or
 * an empty state with its messages; both share a title.
 */
package com.dravador.listing.generic

import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.PromoBanner

sealed class UiModel {
    abstract val title: Format
    data class Data(val list: List<ListingSummary>, override val title: Format, val promoBanner: PromoBanner?, val footer: ListingFooterModel, val nextPageId: String? = null) : UiModel()
    data class Empty(override val title: Format, val emptyTitle: StringResOnly, val emptyMessage: StringResOnly?) : UiModel()
}
