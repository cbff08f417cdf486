/*
 * Holds one size's id and several prebuilt display strings, parcelled as six strings in
 * declaration order. createFromParcel reads them back in the same order, so adding or reordering a
 * field means changing both methods together.
 */
package com.dravador.models.listing.size

import android.os.Parcel
import android.os.Parcelable

data class SizeItem(
    val id: String,
    val display: String,
    val displayWithSizeSet: String,
    val sizeSystem: String?,
    val displayWithSizeSystem: String,
    val displayWithSizeSystemAndSet: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(display)
            writeString(displayWithSizeSet)
            // sizeSystem is the only nullable field. writeString accepts null, and readString
            // returns it as null.
            writeString(sizeSystem)
            writeString(displayWithSizeSystem)
            writeString(displayWithSizeSystemAndSet)
        }
    }

    companion object CREATOR : Parcelable.Creator<SizeItem> {
        override fun createFromParcel(parcel: Parcel): SizeItem {
            return parcel.run {
                // Every field except the fourth is asserted with !!, so a null string in any of
                // those positions throws NullPointerException.
                SizeItem(readString()!!,
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString()!!,
                    readString()!!)
            }
        }

        override fun newArray(size: Int): Array<SizeItem?> {
            return arrayOfNulls(size)
        }
    }
}
