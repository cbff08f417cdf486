/*
 * UI state holding the list of models to show, a scrollToBeginning flag and an optional
 * OrderAction, plus the request and a mode defaulting to ORDER_LOAD_MODE.
 */
package com.dravador.my.orders.models

import com.dravador.my.orders.actions.OrderAction
import com.dravador.my.orders.sales.MySalesViewModel

data class OrderUiData(
    val list: List<OrdersBaseUiModel>,
    val scrollToBeginning: Boolean,
    val orderAction: OrderAction? = null,
    override val mode: MySalesViewModel.Mode = MySalesViewModel.Mode.ORDER_LOAD_MODE,
    override val orderRequest: OrderRequest
): OrdersBaseUiData() {}
