/*
 * The size filter of a search: the size ids included (null for any) and whether only the user's
 * own sizes are asked for, as the text "true" or "false".
 */
package com.dravador.models.payload.search

import android.os.Parcel
import android.os.Parcelable

data class SizeFilterPayload(
    val include: List<String>?,
    val mySizeV2: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(include)
        parcel.writeString(mySizeV2)
    }

    companion object CREATOR : Parcelable.Creator<SizeFilterPayload> {
        override fun createFromParcel(parcel: Parcel) = SizeFilterPayload(
            include = parcel.createStringArrayList(),
            mySizeV2 = parcel.readString()
        )

        override fun newArray(size: Int): Array<SizeFilterPayload?> = arrayOfNulls(size)
    }
}
