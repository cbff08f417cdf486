/*
 * Parcels a category's type, its domain and its ordered display entries: two strings, then the
 * list size, then each CategoryDisplayOrder written by its own writeToParcel.
 */
package com.dravador.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class CategoryDisplay(val type: String, val domain: String, val displayOrder: List<CategoryDisplayOrder>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(type)
            writeString(domain)
            writeInt(displayOrder.size)
            displayOrder.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<CategoryDisplay> {
        override fun createFromParcel(parcel: Parcel): CategoryDisplay {
            val type = parcel.readString()!!
            val domain = parcel.readString()!!
            // This count sets how many entries are read back; an empty list writes 0 and comes
            // back as an empty ArrayList, and the size must match the entries that follow or later
            // reads shift.
            val size = parcel.readInt()
            val displayOrder = ArrayList<CategoryDisplayOrder>(size)
            repeat(size) {
                displayOrder.add(CategoryDisplayOrder.CREATOR.createFromParcel(parcel))
            }
            return CategoryDisplay(type, domain, displayOrder)
        }
        override fun newArray(size: Int) = arrayOfNulls<CategoryDisplay>(size)
    }
}
