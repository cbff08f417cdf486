/*
 * Holds one bank's id, name, logo, optional label and popularity flag, and writes them to and
 * reads them from a Parcel in one fixed field order.
 */
package com.dravador.models.payment

import android.os.Parcel
import android.os.Parcelable

data class NetBankingDatum(val bankId: String,
                           val bankName: String,
                           val bankLogo: String,
                           val bankLabel: String?,
                           val isPopular:Boolean = false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bankId)
        dest.writeString(bankName)
        dest.writeString(bankLogo)
        dest.writeString(bankLabel)
        // The flag is stored as an int: true writes 1, and when reading, any nonzero value becomes
        // true.
        dest.writeInt(if (isPopular) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<NetBankingDatum> {
        override fun createFromParcel(parcel: Parcel): NetBankingDatum {
            // The reads must follow the write order exactly. The first three strings are asserted
            // non-null, while bankLabel may come back null.
            return NetBankingDatum(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<NetBankingDatum?> {
            return arrayOfNulls(size)
        }

    }
}
