/*
 * Holds one facet's totals, type and term list, and flattens it into an Android Parcel and back.
 * writeToParcel and createFromParcel must keep the same field order. Terms are written as a count
 * followed by each FacetItem's own fields, so the reader knows how many items to consume.
 */
package com.dravador.models.facets

import android.os.Parcel
import android.os.Parcelable

data class Facet(
    val total: Int,
    val missing: Int,
    val type: String,
    val other: Int,
    val terms: List<FacetItem>,
    val areTooMany: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(missing)
        parcel.writeString(type)
        parcel.writeInt(other)
        parcel.writeInt(terms.size)
        terms.forEach { it.writeToParcel(parcel, flags) }
        // The Boolean goes out as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (areTooMany) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Facet> {
        /**
         * Kotlin evaluates these arguments left to right, so each read lines up with the matching
         * write above.
         */
        override fun createFromParcel(parcel: Parcel): Facet = Facet(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            getFacetItems(parcel),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Facet?> = arrayOfNulls(size)

        // Reads the item count followed by that many parcelled items
        private fun getFacetItems(parcel: Parcel): List<FacetItem> {
            val size = parcel.readInt()
            val facetItems = ArrayList<FacetItem>(size)

            for (i in 0 until size) {
                facetItems.add(FacetItem.createFromParcel(parcel))
            }

            return facetItems
        }
    }
}
