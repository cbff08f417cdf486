/*
 * Size filter holding an optional list of included values and a flag serialized as my_size_v2,
 * carried through Moshi and Parcel.
 */
package com.dravador.network.payload.search

import android.os.Parcel
import android.os.Parcelable
import com.dravador.network.converter.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@SerializeNulls
data class SizeFilterPayload(
    val include: List<String>?,
    @Json(name = "my_size_v2")
    val mySizeV2: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a -1 length, which createStringArrayList reads back as null.
        parcel.writeStringList(include)
        // The flag travels as an int, 1 or 0, and reading treats any nonzero value as true.
        parcel.writeInt(if (mySizeV2) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SizeFilterPayload> {
        override fun createFromParcel(parcel: Parcel): SizeFilterPayload {
            return SizeFilterPayload(
                parcel.createStringArrayList(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SizeFilterPayload?> {
            return arrayOfNulls(size)
        }
    }
}
