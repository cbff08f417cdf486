/*
 * Bundles a show search request and writes it to a parcel field by field: sort order, filters,
 * page size, paging cursor and search text. The filters are written in place rather than as a
 * separate parcelable, so the Creator reads them with ShowRequestFilters.CREATOR at that same
 * position.
 */
package com.dravador.models.livestream

import android.os.Parcel
import android.os.Parcelable

data class ShowRequestPayload(
    val sort: String = START_AT_ASC,
    val filters: ShowRequestFilters,
    val count: Int = DEFAULT_COUNT,
    val maxId: String? = null,
    val query: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sort)
        filters.writeToParcel(parcel, flags)
        parcel.writeInt(count)
        parcel.writeString(maxId)
        parcel.writeString(query)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ShowRequestPayload> {
        override fun createFromParcel(parcel: Parcel): ShowRequestPayload {
            // Arguments must follow the write order exactly: sort, filters, count, maxId, query.
            return ShowRequestPayload(
                parcel.readString()!!,
                ShowRequestFilters.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShowRequestPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowRequestPayload> = Creator()
    }

}
