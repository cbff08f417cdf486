/*
 * Holds one order-status option's display label, whether it is selected, and its nullable filter
 * value.
 */
package com.dravador.my.orders.filters.orderstatus.models

data class OrderStatusUiModel(
    val title: String,
    val isSelected: Boolean,
    val value: String?
)
