/*
 * A country a listed item can be made in, as a domain offers them for the listing form: its id,
 * the name shown, and whether it is the domain's default choice. Parcelled in that order.
 */
package com.dravador.models.listing.creation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CountryOfOrigin(
    @SerializedName("id") val id: String,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("default") val default: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(displayName)
        parcel.writeInt(if (default) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CountryOfOrigin> {
        override fun createFromParcel(parcel: Parcel) =
            CountryOfOrigin(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<CountryOfOrigin?> = arrayOfNulls(size)
    }
}
