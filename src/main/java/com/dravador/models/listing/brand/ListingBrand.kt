/*
 * A listing's brand: its id and its name, which is also the brand's canonical name that the
 * listing payloads send. Parcelled as a nullable id then a nullable name; createFromParcel reads
 * them back in the same order.
 */
package com.dravador.models.listing.brand

import android.os.Parcel
import android.os.Parcelable

data class ListingBrand(
    val id: String?,
    val name: String?
) : Parcelable {

    val canonicalName: String?
        get() = name

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ListingBrand> {
        override fun createFromParcel(parcel: Parcel): ListingBrand =
            ListingBrand(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ListingBrand?> = arrayOfNulls(size)
    }
}
