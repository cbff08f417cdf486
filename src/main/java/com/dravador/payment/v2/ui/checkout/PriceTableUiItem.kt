/*
 * One row of a checkout price table, one type per price_table_* layout: a line with a title and a
 * price (the plain one may carry an info icon), a divider, or a spacer.
 */
package com.dravador.payment.v2.ui.checkout

import com.dravador.core.string.Format

sealed interface PriceTableUiItem {
    data class InfoItem(
        val title: Format,
        val price: Format,
        val subtitle: Format? = null,
        val showInfo: Boolean = false
    ) : PriceTableUiItem

    data class BoldInfoItem(
        val title: Format,
        val price: Format,
        val subtitle: Format? = null
    ) : PriceTableUiItem

    object Divider : PriceTableUiItem

    object Spacer : PriceTableUiItem
}
