/*
 * Which orders an order search looks through, the user's sales or purchases; handed to the
 * search screen in its arguments under "ORDERS_MODE".
 */
package com.dravador.my.orders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class OrderSearchMode : Parcelable {
    @Parcelize
    object SalesMode : OrderSearchMode()

    @Parcelize
    object PurchaseMode : OrderSearchMode()
}
