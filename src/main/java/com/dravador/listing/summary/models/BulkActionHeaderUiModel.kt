/*
 * The full-width header of a bulk selection grid (layout bulk_action_header): with no listings it
 * shows the empty picture and message; otherwise the "select all" box, checked or not, and the
 * party line when the listings come from a party.
 */
package com.dravador.listing.summary.models

import com.dravador.core.string.Format

data class BulkActionHeaderUiModel(
    val isEmpty: Boolean,
    val isSelectAllChecked: Boolean,
    val poshPartyText: Format?,
    val gridViewExperience: ListingSummaryGridViewExperience,
) : BaseListingSummaryUiModel()
