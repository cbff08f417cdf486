/*
 * Holds the display-ready fields of one order row. Price, size, username and status label are
 * Format values, not plain strings, so they can be resolved later.
 */
package com.dravador.my.orders.models

import com.dravador.core.string.Format
import com.dravador.data_model.models.news.Target

/**
 * The check mark starts unchecked and the right arrow starts visible unless the caller overrides
 * them.
 */
data class OrderUiModel(
    val orderId: String,
    val orderImageUrl: String,
    val isBundle: Boolean,
    val orderItemCount: Int,
    val orderTitle: String,
    val price: Format,
    val size: Format,
    val username: Format,
    val isRePoshEnabled: Boolean,
    val rePoshDeepLink: Target?,
    val orderStatusImageUrl: String?,
    val orderStatusLabel: Format,
    val orderRating: Int?,
    val isCheckMarkVisible: Boolean,
    val isCheckMarkChecked: Boolean = false,
    val isRightArrowVisible: Boolean = true
) : OrdersBaseUiModel()
