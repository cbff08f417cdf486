/*
 * Holds one time-stamped sales record, with gross order value and seller earnings as Money plus
 * item and order counts, and moves it through an Android Parcel. The timestamp travels as a
 * Serializable and the rest field by field.
 */
package com.dravador.models.closetmetrics.sales

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

data class SalesSummary(
    val timestamp: ZonedDateTime,
    val ordersGMV: Money,
    val sellerEarnings: Money,
    val itemsSold: Int,
    val ordersSold: Int
) : Parcelable {
    /**
     * Reads in the exact order writeToParcel writes. The cast throws if the serialized value isn't
     * a ZonedDateTime.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as ZonedDateTime,
        parcelableCreator<Money>().createFromParcel(parcel),
        parcelableCreator<Money>().createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * The timestamp must come first, before the two Money values and the counts, to match the
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(timestamp)
        ordersGMV.writeToParcel(parcel, flags)
        sellerEarnings.writeToParcel(parcel, flags)
        parcel.writeInt(itemsSold)
        parcel.writeInt(ordersSold)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SalesSummary> {
        override fun createFromParcel(parcel: Parcel): SalesSummary {
            return SalesSummary(parcel)
        }

        override fun newArray(size: Int): Array<SalesSummary?> {
            return arrayOfNulls(size)
        }
    }
}
