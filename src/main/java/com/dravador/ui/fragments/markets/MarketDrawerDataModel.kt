/*
 * Pairs a market name with a flag saying whether it is the global market.
 */
package com.dravador.ui.fragments.markets

data class MarketDrawerDataModel(
    val market: String,
    val isGlobalMarket: Boolean
)
