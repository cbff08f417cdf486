/*
 * Optional order status and sold-date filter, parcelled by hand, with Gson mapping soldDate to
 * sold_date. writeToParcel and createFromParcel must handle the fields in the same order,
 * orderStatus then soldDate, each behind its presence flag. Adding or reordering a field means
 * changing both methods together.
 */
package com.dravador.my.orders.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderRequestFilters(
    val orderStatus: OrderStatus? = null,
    @SerializedName("sold_date") val soldDate: SoldDate? = null
): Parcelable {

    // Each nullable field is preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (orderStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderStatus.writeToParcel(parcel, flags)
        }
        if (soldDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            soldDate.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderRequestFilters> {
        override fun createFromParcel(parcel: Parcel): OrderRequestFilters {
            // Any nonzero flag counts as present and 0 yields null, so a flag and its nested data
            // must be read in write order.
            return OrderRequestFilters(
                if (parcel.readInt() == 0) null else OrderStatus.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) SoldDate.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<OrderRequestFilters?> {
            return arrayOfNulls(size)
        }
    }
}
