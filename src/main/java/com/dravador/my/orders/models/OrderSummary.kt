/*
 * Abstract read-only contract for an order summary that subclasses fill in. Almost every property
 * is nullable, so callers must handle missing data. Only bundleSize and isBundle are non-null.
 */
package com.dravador.my.orders.models

import com.dravador.data_model.models.Catalog
import com.dravador.data_model.models.Money
import com.dravador.user.UserInfoDetails

abstract class OrderSummary {
    abstract val id: String?
    abstract val userId: String?
    abstract val pictureUrl: String?
    abstract val title: String?
    abstract val sizeObj: Catalog.Size?
    abstract val totalPriceAmount: Money?
    abstract val rating: Rating?
    abstract val user: UserInfoDetails?
    abstract val bundleSize: Int
    abstract val statusIcon: String?
    abstract val displayStatus: String?
    abstract val isBundle: Boolean
    abstract val state: String?
}
