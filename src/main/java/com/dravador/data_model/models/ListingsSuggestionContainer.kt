/*
 * Wraps a suggestion presentation as a kind of listing summary collection.
 */
package com.dravador.data_model.models

data class ListingsSuggestionContainer(
    val presentation: ListingsSuggestionPresentation
) : ListingSummaryCollection()
