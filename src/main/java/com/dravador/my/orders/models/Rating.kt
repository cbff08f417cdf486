/*
 * Wraps a single integer rating, which PurchaseSummary holds as an optional field.
 */
package com.dravador.my.orders.models

data class Rating(
    val rating: Int
)
