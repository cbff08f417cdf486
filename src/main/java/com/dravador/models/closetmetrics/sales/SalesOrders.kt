/*
 * Holds one order type's sales totals, three Money amounts plus item and order counts, and moves
 * them through an Android Parcel. The reading constructor and writeToParcel must keep fields in
 * the same order, and toOrderType turns a server string into an OrderType.
 */
package com.dravador.models.closetmetrics.sales

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import kotlinx.parcelize.parcelableCreator

class SalesOrders(
    val orderType: OrderType,
    val ordersGMV: Money,
    val sellerEarnings: Money,
    val salesPriceAverage: Money,
    val itemsSold: Int,
    val ordersSold: Int
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The enum is rebuilt from its
     * name by valueOf, which throws on an unknown name, and a null string fails the non-null
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        OrderType.valueOf(parcel.readString()!!),
        parcelableCreator<Money>().createFromParcel(parcel),
        parcelableCreator<Money>().createFromParcel(parcel),
        parcelableCreator<Money>().createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderType.name)
        ordersGMV.writeToParcel(parcel, flags)
        sellerEarnings.writeToParcel(parcel, flags)
        salesPriceAverage.writeToParcel(parcel, flags)
        parcel.writeInt(itemsSold)
        parcel.writeInt(ordersSold)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SalesOrders> {
        override fun createFromParcel(parcel: Parcel): SalesOrders {
            return SalesOrders(parcel)
        }

        override fun newArray(size: Int): Array<SalesOrders?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Returns the first OrderType whose server property equals this string; any other string, empty
 * included, throws IllegalStateException.
 */
fun String.toOrderType(): OrderType {
    return OrderType.values().find {
        it.server == this
    } ?: error("invalid order $this")
}
