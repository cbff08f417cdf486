/*
 * The two actions the order action sheet can pass back.
 */
package com.dravador.my.orders.actions

enum class OrderAction {
    DOWNLOAD_SHIPPING_LABELS, MARK_ORDERS_SHIPPED
}
