/*
 * Sealed UI state for order screens, where every subtype exposes a mode and an order request.
 */
package com.dravador.my.orders.models

import com.dravador.core.viewmodel.UiState
import com.dravador.my.orders.sales.MySalesViewModel

sealed class OrdersBaseUiData : UiState {
    abstract val mode: MySalesViewModel.Mode
    abstract val orderRequest: OrderRequest
}
