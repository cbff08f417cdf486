/*
 * Wraps a list of banks and sends it through a Parcel as a count followed by each Bank written
 * inline, with no per-item class name. Reading depends on Bank.CREATOR consuming exactly the
 * values Bank.writeToParcel produced, one bank after another.
 */
package com.dravador.models.payment.bank

import android.os.Parcel
import android.os.Parcelable

data class BankContainer(
        val data: List<Bank>
) : Parcelable {

    // Reads the item count followed by each bank
    private constructor(parcel: Parcel) : this(
            List(parcel.readInt()) { Bank.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        parcelSizeAndItems(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The count goes first so the reading constructor knows how many Bank entries to rebuild; an
     * empty list writes only 0.
     */
    private fun parcelSizeAndItems(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach { element -> element.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankContainer> = object : Parcelable.Creator<BankContainer> {
            override fun createFromParcel(parcel: Parcel): BankContainer {
                return BankContainer(parcel)
            }

            override fun newArray(size: Int): Array<BankContainer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
