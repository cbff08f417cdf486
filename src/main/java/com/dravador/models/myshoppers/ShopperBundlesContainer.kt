/*
 * ShopperBundlesContainer is a Parcelable holding a list of ShopperBundleInfo and a map from
 * string keys to PotentialEarnings. Each collection is written as its size followed by its
 * elements, with map entries written as key string then value record. Creator reads the same
 * sequence back, relying on each nested CREATOR to consume exactly its own bytes.
 */
package com.dravador.models.myshoppers

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.earning.PotentialEarnings
import kotlinx.parcelize.parcelableCreator

data class ShopperBundlesContainer(val bundles: List<ShopperBundleInfo>,
                                   val potentialEarningsMeta: Map<String, PotentialEarnings>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(bundles.size)
        bundles.forEach {
            it.writeToParcel(out, flags)
        }
        // The map is written after all bundles, so the reader must finish every bundle before
        // reading this count.
        out.writeInt(potentialEarningsMeta.size)
        potentialEarningsMeta.forEach {
            out.writeString(it.key)
            it.value.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopperBundlesContainer> = Creator()
    }

    class Creator : Parcelable.Creator<ShopperBundlesContainer> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ShopperBundlesContainer =
                ShopperBundlesContainer((0 until parcel.readInt()).map {
                    ShopperBundleInfo.CREATOR.createFromParcel(parcel)
                },
                (0 until parcel.readInt()).map{
                    // The key is read before the PotentialEarnings record, mirroring
                    // writeToParcel.
                    parcel.readString() to parcelableCreator<PotentialEarnings>().createFromParcel(parcel)
                }.toMap(mutableMapOf()) as Map<String, PotentialEarnings>)

        override fun newArray(size: Int): Array<ShopperBundlesContainer?> = arrayOfNulls(size)
    }
}
