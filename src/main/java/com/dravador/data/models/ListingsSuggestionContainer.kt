/*
 * Wraps a suggestion presentation as a ListingSummaryCollection subtype.
 */
package com.dravador.data.models

data class ListingsSuggestionContainer (
    val presentation: ListingsSuggestionPresentation
) : ListingSummaryCollection()
