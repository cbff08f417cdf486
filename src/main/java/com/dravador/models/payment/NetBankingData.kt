/*
 * Carries a list of net-banking bank entries across a Parcel by writing the entry count and then
 * handing each entry to NetBankingDatum.
 */
package com.dravador.models.payment

import android.os.Parcel
import android.os.Parcelable

data class NetBankingData(val data: List<NetBankingDatum>): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<NetBankingData> {
        override fun createFromParcel(parcel: Parcel): NetBankingData {
            // Reads the count first and then exactly that many entries, in the order they were
            // written; a count of zero gives an empty list.
            return NetBankingData(data = (0 until parcel.readInt()).map { NetBankingDatum.createFromParcel(parcel) }.toList())
        }

        override fun newArray(size: Int): Array<NetBankingData?> {
           return arrayOfNulls(size)
        }

    }
}
