/*
 * What a purchase and a sale summary share in the user's order lists: the order, its item, amount,
 * state and the other party. Subclasses parcel themselves.
 */
package com.dravador.models.my.orders

import android.os.Parcelable
import com.dravador.models.domains.Money
import com.dravador.models.listing.size.SizeItem
import com.dravador.models.user.UserInfoDetails

abstract class OrderSummary : Parcelable {
    abstract val id: String
    abstract val isBundle: Boolean
    abstract val pictureUrl: String
    abstract val title: String
    abstract val totalPriceAmount: Money
    abstract val state: String
    abstract val userId: String
    abstract val bundleSize: Int
    abstract val rating: Rating?
    abstract val sizeObj: SizeItem
    abstract val displayStatus: String
    abstract val statusIcon: String?
    abstract val user: UserInfoDetails
}
