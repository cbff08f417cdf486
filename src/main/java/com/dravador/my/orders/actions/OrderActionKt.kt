/*
 * Maps each OrderAction to its fixed tracking label; the exhaustive when forces a label for every
 * action.
 */
@file:JvmName("OrderActionKt")

package com.dravador.my.orders.actions

fun OrderAction.getTrackingLabel(): String {
    return when (this) {
        OrderAction.DOWNLOAD_SHIPPING_LABELS -> {
            "download_labels"
        }
        OrderAction.MARK_ORDERS_SHIPPED -> {
            "mark_seller_shipped"
        }
    }
}
