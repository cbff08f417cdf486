/*
 * A request for one page of the user's purchases or sales: filters, search text and the paging
 * marker of the page wanted (null for the first).
 */
package com.dravador.models.my.orders

data class OrderRequestPayload(
    val filters: OrderRequestFiltersPayload? = null,
    val query: String? = null,
    val maxId: String? = null
)
