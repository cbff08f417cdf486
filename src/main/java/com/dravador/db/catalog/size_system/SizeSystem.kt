/*
 * Holds a size system's id, name and three optional icons, parcelled by hand: writeToParcel writes
 * the five strings in field order and CREATOR reads them back in that same order, so the two must
 * change together.
 */
package com.dravador.db.catalog.size_system

import android.os.Parcel
import android.os.Parcelable

data class SizeSystem (
    val id: String,
    val name: String,
    val smallIcon: String?,
    val mediumIcon: String?,
    val largeIcon: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(smallIcon)
        dest.writeString(mediumIcon)
        dest.writeString(largeIcon)
    }

    companion object CREATOR : Parcelable.Creator<SizeSystem> {
        override fun createFromParcel(parcel: Parcel): SizeSystem {
            // id and name are read with !!, so a null in either slot throws here.
            return SizeSystem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SizeSystem?> {
            return arrayOfNulls(size)
        }
    }

}
