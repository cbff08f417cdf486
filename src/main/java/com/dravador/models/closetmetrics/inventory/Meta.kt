/*
 * Carries a Facets value and parcels it by delegating entirely to Facets' own write and read.
 */
package com.dravador.models.closetmetrics.inventory

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.facets.Facets

data class Meta(
    val facets: Facets
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Meta writes nothing of its own, so its parcel layout is exactly the Facets layout.
        facets.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta {
            return Meta(Facets.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Meta?> = arrayOfNulls(size)

    }

}
