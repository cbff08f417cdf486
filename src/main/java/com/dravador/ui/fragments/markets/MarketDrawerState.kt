/*
 * UI states for the market drawer: loading, loaded with a markets container, or showing retry.
 */
package com.dravador.ui.fragments.markets

import com.dravador.core.viewmodel.UiState
import com.dravador.models.markets.MarketsContainer

sealed class MarketDrawerState : UiState {
    object Loading : MarketDrawerState()
    data class Data(val marketContainer: MarketsContainer) : MarketDrawerState()
    object ShowRetry : MarketDrawerState()
}
