/*
 * Wraps one ListingSummaryUiModel as a value-compared selection-state update payload.
 */
package com.dravador.listing.summary.adapter

import com.dravador.listing.summary.models.ListingSummaryUiModel

internal data class UpdateBulkActionSelectionState(val listingSummaryUiModel: ListingSummaryUiModel)
