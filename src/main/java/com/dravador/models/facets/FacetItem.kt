/*
 * Holds one term with its count and parcels them as an int and then a string. Facet writes and
 * reads these fields inline in its own parcel, so this order must match createFromParcel.
 */
package com.dravador.models.facets

import android.os.Parcel
import android.os.Parcelable

data class FacetItem(
    val count: Int,
    val term: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(term)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FacetItem> {
        override fun createFromParcel(parcel: Parcel): FacetItem = FacetItem(
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<FacetItem?> = arrayOfNulls(size)
    }
}
