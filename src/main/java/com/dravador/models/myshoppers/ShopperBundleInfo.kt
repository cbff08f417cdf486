/*
 * ShopperBundleInfo is a Parcelable summary of one buyer's bundle: its id, buyer, total price,
 * available post count, posts and discount percent. writeToParcel writes these fields in
 * declaration order, and nested objects write themselves inline. Creator reads each field back
 * through the matching CREATOR at the same position. Nothing in the stream marks field boundaries,
 * so every nested type must read exactly what it wrote.
 */
package com.dravador.models.myshoppers

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import com.dravador.models.listing.summary.ListingSummary
import com.dravador.models.user.UserReference
import kotlinx.parcelize.parcelableCreator

data class ShopperBundleInfo(val id: String,
                             val buyer: UserReference,
                             val totalPriceAmount: Money,
                             val availablePostCount: Int,
                             val posts: List<ListingSummary>,
                             val discountPercent: Int = 0) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The buyer is written inline with no null marker or length, so the reader must call
        // UserReference.CREATOR at exactly this point.
        buyer.writeToParcel(out, flags)
        totalPriceAmount.writeToParcel(out, flags)
        // availablePostCount is stored on its own and is not derived from posts.size, so both
        // values are written.
        out.writeInt(availablePostCount)
        // The count prefix tells the reader how many ListingSummary records follow. For example,
        // two posts give the int 2 followed by two records.
        out.writeInt(posts.size)
        posts.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(discountPercent)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopperBundleInfo> = Creator()
    }

    class Creator : Parcelable.Creator<ShopperBundleInfo> {
        /**
         * Kotlin evaluates constructor arguments left to right, which keeps these reads in write
         * order. A null id string makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): ShopperBundleInfo = ShopperBundleInfo(parcel.readString()!!,
                                                                                             UserReference.CREATOR.createFromParcel(
                                                                                                 parcel),
                                                                                             parcelableCreator<Money>().createFromParcel(
                                                                                                 parcel),
                                                                                             parcel.readInt(),
                                                                                             (0 until parcel.readInt()).map {
                                                                                                 // When the count is 0, (0 until 0) is empty and
                                                                                                 // posts becomes an empty list.
                                                                                                 ListingSummary.CREATOR.createFromParcel(
                                                                                                     parcel) },
                                                                                             parcel.readInt())

        override fun newArray(size: Int): Array<ShopperBundleInfo?> = arrayOfNulls(size)
    }
}
