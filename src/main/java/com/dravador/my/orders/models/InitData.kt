/*
 * Initial UI state holding an order request, with mode defaulting to ORDER_LOAD_MODE.
 */
package com.dravador.my.orders.models

import com.dravador.my.orders.sales.MySalesViewModel

data class InitData(override val mode : MySalesViewModel.Mode = MySalesViewModel.Mode.ORDER_LOAD_MODE, override val orderRequest: OrderRequest): OrdersBaseUiData() {}
