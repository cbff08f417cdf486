/*
 * Label and chip background of the two show search filters. A chip left at its default choice
 * (all shows, live shows) has the plain gray outline; a chip that narrows the search is outlined
 * in the accent colour.
 */
package com.dravador.ui.fragments.livestream.search.result

import com.dravador.core.string.StringResOnly
import com.dravador.resources.R
import com.dravador.ui.fragments.livestream.search.result.PoshShowSearchResultsViewModel.PoshShowSearchFilterUiData
import com.dravador.ui.fragments.livestream.search.result.filter.PoshShowStatusFilter
import com.dravador.ui.fragments.livestream.search.result.filter.PoshShowTypeFilter

private fun chipBackground(isDefault: Boolean): Int =
    if (isDefault) R.drawable.bg_btn_rounded_gray_border else R.drawable.bg_btn_rounded_burgundy_border

fun PoshShowStatusFilter.toPoshShowSearchFilterUiData() = PoshShowSearchFilterUiData(
    label = StringResOnly(
        when (this) {
            PoshShowStatusFilter.AllShows -> R.string.filter_all_shows
            PoshShowStatusFilter.CurrentShows -> R.string.filter_current_shows
            PoshShowStatusFilter.UpcomingShows -> R.string.filter_upcoming_shows
        }
    ),
    background = chipBackground(this == PoshShowStatusFilter.AllShows),
)

fun PoshShowTypeFilter.toPoshShowSearchFilterUiData() = PoshShowSearchFilterUiData(
    label = StringResOnly(
        when (this) {
            PoshShowTypeFilter.AllTypes -> R.string.filter_all_types
            PoshShowTypeFilter.LiveShows -> R.string.filter_live_shows
            PoshShowTypeFilter.SilentShows -> R.string.filter_silent_shows
        }
    ),
    background = chipBackground(this == PoshShowTypeFilter.LiveShows),
)
