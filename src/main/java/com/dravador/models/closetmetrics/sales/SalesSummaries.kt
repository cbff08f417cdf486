/*
 * Holds a list of SalesSummary records and parcels it as a count followed by each record. It also
 * totals the list: summed ordersGMV as a BigDecimal and summed items sold.
 */
package com.dravador.models.closetmetrics.sales

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class SalesSummaries(
    val data: List<SalesSummary>
) : Parcelable {
    /**
     * Uses the same count-then-entries layout that writeToParcel produces.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { dataSize ->
            ArrayList<SalesSummary>(dataSize).apply {
                var counter = 0
                while (counter < dataSize) {
                    add(SalesSummary.CREATOR.createFromParcel(parcel))
                    counter++
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SalesSummaries> {
        override fun createFromParcel(parcel: Parcel): SalesSummaries {
            return SalesSummaries(parcel)
        }

        override fun newArray(size: Int): Array<SalesSummaries?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Starts from zero and adds each summary's ordersGMV value, so an empty list gives 0; values
     * 10.50 and 4.25 give 14.75. Only ordersGMV is read, not sellerEarnings.
     */
    fun getTotalOrdersSoldValue(): BigDecimal =
        data.fold(
            BigDecimal.valueOf(0L)
        ) { op, sellerEarnings ->
            op.add(sellerEarnings.ordersGMV.value)
        }

    /**
     * Adds itemsSold across all summaries: 3 and 5 give 8, and an empty list gives 0. The Int sum
     * wraps on overflow.
     */
    fun getTotalListingsSold(): Int =
        data.sumBy { sellerEarnings ->
            sellerEarnings.itemsSold
        }

}
