/*
 * Parcels a container id with an optional dynamic flag, storing the nullable Boolean as a presence
 * int followed by the value only when it is present.
 */
package com.dravador.models.markets

import android.os.Parcel
import android.os.Parcelable

data class MarketContentContainer(
    val id: String,
    val dynamic: Boolean?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MarketContentContainer> {
        override fun createFromParcel(parcel: Parcel): MarketContentContainer {
            return MarketContentContainer(
                parcel.readString()!!,
                // A presence flag precedes the value; 0 means null
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<MarketContentContainer?> = Array(size) { null }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            // The inner writeInt(1) runs while the argument is evaluated, so it lands before the
            // outer value: null writes 0, false writes 1 then 0, and true writes 1 then 1.
            dest.writeInt(dynamic.let {
                if (it == null) 0 else {
                    dest.writeInt(1)
                    if (it) 1 else 0
                }
            })
        }
    }
}
