/*
 * UI state holding an emptyMessage string resource together with the order request and a mode that
 * defaults to ORDER_LOAD_MODE.
 */
package com.dravador.my.orders.models

import com.dravador.core.string.StringResOnly
import com.dravador.my.orders.sales.MySalesViewModel

data class OrderEmptyUiData (
    val emptyMessage: StringResOnly,
    override val mode: MySalesViewModel.Mode = MySalesViewModel.Mode.ORDER_LOAD_MODE,
    override val orderRequest: OrderRequest
): OrdersBaseUiData() {}
