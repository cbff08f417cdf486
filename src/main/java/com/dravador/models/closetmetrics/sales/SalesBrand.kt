/*
 * Holds one brand's sales totals and parcels them by hand: writeToParcel writes the brand, three
 * money amounts and the item count in a fixed order, and CREATOR reads them back in that same
 * order.
 */
package com.dravador.models.closetmetrics.sales

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.domains.Money
import com.dravador.models.listing.brand.ListingBrand
import kotlinx.parcelize.parcelableCreator

data class SalesBrand (
    val brandObject: ListingBrand,
    val ordersGMV: Money,
    val sellerEarnings: Money,
    val salesPriceAverage: Money,
    val itemsSold: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written with no length or null markers, so the reader must consume them in
        // exactly this sequence; reordering one side alone misreads every later field.
        brandObject.writeToParcel(parcel, flags)
        ordersGMV.writeToParcel(parcel, flags)
        sellerEarnings.writeToParcel(parcel, flags)
        salesPriceAverage.writeToParcel(parcel, flags)
        parcel.writeInt(itemsSold)
    }

    companion object CREATOR : Parcelable.Creator<SalesBrand> {
        override fun createFromParcel(parcel: Parcel): SalesBrand {
            // Each Money is rebuilt with the parcelize creator, one call for each of the three
            // Money writes, in the same order as they were written.
            return SalesBrand(
                ListingBrand.CREATOR.createFromParcel(parcel),
                parcelableCreator<Money>().createFromParcel(parcel),
                parcelableCreator<Money>().createFromParcel(parcel),
                parcelableCreator<Money>().createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SalesBrand?> {
            return arrayOfNulls(size)
        }
    }
}
