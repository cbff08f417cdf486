/*
 * Models a sales response whose data object holds a sales_summary list, returned together with
 * meta.
 */
package com.dravador.my.orders.models

import com.google.gson.annotations.SerializedName

data class SaleOrders(
    val data: Data,
    val meta: Meta
) {
    data class Data(
        @SerializedName("sales_summary")
        val salesSummary: List<SaleSummary>
    )
}
