/*
 * Describes a market (names, images, departments, authorization and supported domains) and copies
 * it through Android Parcels. writeToParcel and createFromParcel handle the ten fields in the same
 * order. Each Boolean is stored as an Int, and each list is a string list that is read back as an
 * ArrayList. Every String and list is read with !!, so a null in any of those slots throws when
 * the parcel is read.
 */
package com.dravador.models.markets

import android.os.Parcel
import android.os.Parcelable

data class Market(
    val id: String,
    val enabled: Boolean,
    val displayName: String,
    val loadingName: String,
    val shortDisplayName: String,
    val imgUrlSmall: String,
    val imgUrlLarge: String,
    val departments: List<String>,
    val isAuthorized: Boolean,
    val supportedDomains: List<String>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(this@Market.id)
        // Written as 1 or 0; the reader treats any nonzero value as true.
        writeInt(if (this@Market.enabled) 1 else 0)
        writeString(this@Market.displayName)
        writeString(this@Market.loadingName)
        writeString(this@Market.shortDisplayName)
        writeString(this@Market.imgUrlSmall)
        writeString(this@Market.imgUrlLarge)
        // Paired with createStringArrayList on read; an empty list reads back as an empty list.
        writeStringList(this@Market.departments)
        writeInt(if (this@Market.isAuthorized) 1 else 0)
        writeStringList(this@Market.supportedDomains)
    }

    companion object CREATOR : Parcelable.Creator<Market> {
        override fun createFromParcel(parcel: Parcel): Market {
            // Read order mirrors writeToParcel exactly; changing the order on one side alone
            // shifts every later field.
            return Market(
                id = parcel.readString()!!,
                enabled = parcel.readInt() != 0,
                displayName = parcel.readString()!!,
                loadingName = parcel.readString()!!,
                shortDisplayName = parcel.readString()!!,
                imgUrlSmall = parcel.readString()!!,
                imgUrlLarge = parcel.readString()!!,
                departments = parcel.createStringArrayList()!!,
                isAuthorized = parcel.readInt() != 0,
                supportedDomains = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<Market?> {
            return arrayOfNulls(size)
        }
    }
}
