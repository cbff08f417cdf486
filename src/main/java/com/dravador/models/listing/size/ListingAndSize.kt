/*
 * Pairs a listing id with an optional SizeItem so the two can be passed in a Parcel. The size is
 * written after an int flag, which tells the reader whether SizeItem.CREATOR must read the bytes
 * that follow.
 */
package com.dravador.models.listing.size

import android.os.Parcel
import android.os.Parcelable

data class ListingAndSize(val listingId: String, val sizeItem: SizeItem?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(listingId)
            if (sizeItem == null) {
                // Flag 0 means no size data follows, and flag 1 means SizeItem's own fields come
                // next.
                writeInt(0)
            } else {
                writeInt(1)
                sizeItem.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListingAndSize> {
        override fun createFromParcel(parcel: Parcel): ListingAndSize {
            // The flag is read before the item, which keeps the stream aligned with what
            // writeToParcel produced.
            return ListingAndSize(parcel.readString()!!, if (parcel.readInt() == 0) null else SizeItem.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ListingAndSize?> {
            return arrayOfNulls(size)
        }
    }
}
