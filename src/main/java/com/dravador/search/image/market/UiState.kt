/*
 * Holds the filter rows and an optional pending result, null once cleared.
 */
package com.dravador.search.image.market

data class UiState(
    val items: List<MarketFilterItem> = emptyList(),
    val event: Event? = null
)
