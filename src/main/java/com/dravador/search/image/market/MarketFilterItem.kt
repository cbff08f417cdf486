/*
 * Holds one market row: its id, display name and whether it is the selected choice.
 */
package com.dravador.search.image.market

data class MarketFilterItem(
    val id: String,
    val name: String,
    val isChecked: Boolean
)
