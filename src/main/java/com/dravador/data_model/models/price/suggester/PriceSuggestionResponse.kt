/*
 * Price suggestion result made of ListingSummary entries with optional metadata.
 */
package com.dravador.data_model.models.price.suggester

import com.dravador.data_model.models.ListingSummary

data class PriceSuggestionResponse(
    val data: List<ListingSummary>,
    val meta: PriceSuggestionMeta?
)
