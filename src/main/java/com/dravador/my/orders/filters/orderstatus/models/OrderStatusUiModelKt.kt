/*
 * Builds the UI model for an order-status filter, marking it selected when its value equals the
 * chosen status.
 */
package com.dravador.my.orders.filters.orderstatus.models

import com.dravador.data_model.models.AppOrderStatusFilter

/**
 * A filter whose value is null is never selected, because selectedOrderStatus cannot be null.
 */
fun AppOrderStatusFilter.toOrderStatusUiModel(selectedOrderStatus: String): OrderStatusUiModel =
    OrderStatusUiModel(
        this.label,
        (selectedOrderStatus == this.value),
        this.value
    )
