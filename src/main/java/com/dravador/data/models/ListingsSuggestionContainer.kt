/*
 * Wraps a suggestion presentation as a ListingSummaryCollection subtype.
 */
package com.dravador.data.models

import com.dravador.data_model.models.ListingSummaryCollection
import com.dravador.data_model.models.ListingsSuggestionPresentation

data class ListingsSuggestionContainer (
    val presentation: ListingsSuggestionPresentation
) : ListingSummaryCollection()
