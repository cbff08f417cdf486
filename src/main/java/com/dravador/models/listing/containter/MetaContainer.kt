/*
 * The meta block of a page of listings: pricing info by listing id, where the server sent it.
 * Parcelled as an entry count (-1 for none) and then each listing id with its two amounts.
 */
package com.dravador.models.listing.containter

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money

data class MetaContainer(
    val pricingInfos: Map<String, PricingInfo>?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val infos = pricingInfos
        if (infos == null) {
            parcel.writeInt(-1)
            return
        }
        parcel.writeInt(infos.size)
        infos.forEach { (listingId, info) ->
            parcel.writeString(listingId)
            parcel.writeParcelable(info.offerAmount, flags)
            parcel.writeParcelable(info.earningsAmount, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MetaContainer> {
        override fun createFromParcel(parcel: Parcel): MetaContainer {
            val size = parcel.readInt()
            if (size < 0) return MetaContainer(null)
            val loader = Money::class.java.classLoader
            val infos = LinkedHashMap<String, PricingInfo>(size)
            repeat(size) {
                val listingId = requireNotNull(parcel.readString())
                @Suppress("DEPRECATION")
                val offerAmount = requireNotNull(parcel.readParcelable<Money>(loader))
                @Suppress("DEPRECATION")
                val earningsAmount = requireNotNull(parcel.readParcelable<Money>(loader))
                infos[listingId] = PricingInfo(offerAmount, earningsAmount)
            }
            return MetaContainer(infos)
        }

        override fun newArray(size: Int): Array<MetaContainer?> = arrayOfNulls(size)
    }
}
