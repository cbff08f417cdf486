/*
 * A suggestion row: a formatted label plus the raw query passed back on click.
 */
package com.dravador.my.orders.search.models

import com.dravador.core.string.StringResArgs

data class OrderSearchSuggestionUiModel(
    val searchSuggestionKeyword: StringResArgs,
    val query: String
): OrderSearchBaseUiModel()
