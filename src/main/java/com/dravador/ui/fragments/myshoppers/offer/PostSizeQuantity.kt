/*
 * Holds a listing id with its size items and writes them to a Parcel by hand: the id, an item
 * count, then each item; the creator reads them back in that same order.
 */
package com.dravador.ui.fragments.myshoppers.offer

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.listing.size.SizeItem

data class PostSizeQuantity(val listingId: String, val sizeItems: List<SizeItem>) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(listingId)
        // The count tells the reader how many items follow.
        parcel.writeInt(sizeItems.size)
        sizeItems.forEach { parcel.writeParcelable(it, flags) }
    }

    /**
     * A companion named CREATOR becomes the static field Android looks up to rebuild this type.
     */
    companion object CREATOR : Parcelable.Creator<PostSizeQuantity> {
        override fun createFromParcel(parcel: Parcel): PostSizeQuantity {
            val listingId = parcel.readString()
            val size = parcel.readInt()
            val sizes = ArrayList<SizeItem?>(size)
            // Entries are kept exactly as read, including nulls
            repeat(size) {
                sizes.add(parcel.readParcelable<SizeItem>(PostSizeQuantity::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            return PostSizeQuantity(listingId!!, sizes as List<SizeItem>)
        }

        override fun newArray(size: Int): Array<PostSizeQuantity?> {
            return arrayOfNulls(size)
        }
    }
}
