/*
 * Holds the two optional channel fields of a search request and carries them through JSON with
 * Moshi and between Android components with Parcel. Both fields default to null and stay mutable
 * after construction.
 */
package com.dravador.network.payload.search

import android.os.Parcel
import android.os.Parcelable
import com.dravador.network.converter.SerializeNulls
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@SerializeNulls
data class SearchContext(
    var channelType: String? = null,
    var channelGroup: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel.
        parcel.writeString(channelType)
        parcel.writeString(channelGroup)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchContext> {
        override fun createFromParcel(parcel: Parcel): SearchContext {
            return SearchContext(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchContext?> {
            return arrayOfNulls(size)
        }
    }
}
