/*
 * Gson-mapped purchase orders model whose data block carries a list of purchase summaries.
 */
package com.dravador.my.orders.models

import com.google.gson.annotations.SerializedName

data class PurchaseOrders(
    val data: Data,
    val meta: Meta
){
    data class Data(
        @SerializedName("purchases_summary")
        val purchasesSummary: List<PurchaseSummary>
    )
}
