/*
 * One page of the user's purchases: the purchase summaries and the paging meta.
 */
package com.dravador.models.my.orders

data class PurchaseOrders(val data: Data, val meta: OrdersMeta) {

    data class Data(val purchasesSummary: List<PurchaseSummary>)
}
