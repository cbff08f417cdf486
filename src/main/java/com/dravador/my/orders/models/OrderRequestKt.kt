/*
 * Chooses display text for a possibly null request: the query wrapped in StringOnly when it is
 * non-empty, otherwise the given fallback. A query of only spaces still counts as non-empty.
 */
@file:JvmName("OrderRequestKt")

package com.dravador.my.orders.models

import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly

fun OrderRequest?.getQueryForDisplay(fallback: StringResOnly): Format {
    if (this != null && !this.query.isNullOrEmpty()) {
        return StringOnly(this.query)
    }
    return fallback
}
