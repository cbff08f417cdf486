/*
 * What a dashboard row shows below its message: while its count loads, a loading line with a
 * progress bar and disabled buttons; once loaded, how many shoppers the filter matched, with
 * buttons enabled only when there is at least one.
 */
package com.dravador.ui.fragments.myshoppers.model

import com.dravador.core.string.Format

data class DashboardItemState(
    val subtext: Format,
    val showProgressBar: Boolean,
    val isActionable: Boolean
) {
    companion object {
        fun loading(filterType: ShopperFilterType) = DashboardItemState(filterType.loadingMessage, true, false)

        fun loaded(filterType: ShopperFilterType, count: Int) =
            DashboardItemState(filterType.getFooterMessage(count), false, count > 0)
    }
}
