/*
 * Wraps a mutable list of filter items and parcels it as a count followed by each item's fields,
 * so the companion knows how many items to rebuild.
 */
package com.dravador.models.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterDataList(
    var list: MutableList<FilterDataItem>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(list.size)
            list.forEach {
                // Items are written inline, with no class name before them, so reading must call
                // FilterDataItem's creator directly.
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterDataList> {
        override fun createFromParcel(parcel: Parcel): FilterDataList {
            val size = parcel.readInt()
            return FilterDataList(
                ArrayList<FilterDataItem>(size).apply {
                    repeat(size) {
                        add(FilterDataItem.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FilterDataList?> {
            return arrayOfNulls(size)
        }
    }
}
