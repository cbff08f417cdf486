/*
 * Groups the category and department facets, which are always present, with six optional facets,
 * and parcels them in declaration order. An int flag comes before each optional facet, 0 for
 * absent and 1 for present. This lets createFromParcel decide whether to read a Facet or leave the
 * field null.
 */
package com.dravador.models.facets

import android.os.Parcel
import android.os.Parcelable

data class Facets(
    val category: Facet,
    val department: Facet,
    val brand: Facet?,
    val size: Facet?,
    val condition: Facet?,
    val availability: Facet?,
    val color: Facet?,
    val subCategory: Facet?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        category.writeToParcel(parcel, flags)
        department.writeToParcel(parcel, flags)

        // An absent facet gets only its 0 flag, so the stream stays aligned and the reader moves
        // straight on to the next flag.
        if (brand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            brand.writeToParcel(parcel, flags)
        }

        if (size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            size.writeToParcel(parcel, flags)
        }

        if (condition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            condition.writeToParcel(parcel, flags)
        }

        if (availability == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            availability.writeToParcel(parcel, flags)
        }

        if (color == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            color.writeToParcel(parcel, flags)
        }

        if (subCategory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subCategory.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Facets> {
        override fun createFromParcel(parcel: Parcel): Facets = Facets(
            Facet.createFromParcel(parcel),
            Facet.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Facet.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Facet.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Facet.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Facet.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Facet.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Facet.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Facets?> = arrayOfNulls(size)
    }
}
