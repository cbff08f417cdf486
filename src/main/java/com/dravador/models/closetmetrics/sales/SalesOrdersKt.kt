/*
 * Converts a server string to its matching OrderType, throwing IllegalStateException otherwise.
 */
@file:JvmName("SalesOrdersKt")

package com.dravador.models.closetmetrics.sales

fun String.toOrderType(): OrderType {
    // Scans constants in declaration order, so the first equal server value wins.
    return OrderType.values().find {
        it.server == this
    }
            ?: error("invalid order $this")
}
