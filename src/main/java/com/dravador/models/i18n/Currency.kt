/*
 * A currency as the i18n metadata describes it: its code, local and foreign symbols, how many
 * subunits make one unit and its name. Parcels by hand in constructor order, like its i18n
 * siblings, so I18n can write it inline.
 */
package com.dravador.models.i18n

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.OpenForTest
import com.dravador.utils.NumberUtils

@OpenForTest
data class Currency(
    val currencyCode: String,
    val symbol: String,
    val symbolForeign: String,
    val subunitToUnit: Long,
    val currencyName: String
) : Parcelable {

    /**
     * Number of decimal digits of an amount: 100 subunits to the unit gives 2, 1 gives 0.
     */
    val fraction: Int
        get() = NumberUtils.getPowerOf10(subunitToUnit)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyCode)
        parcel.writeString(symbol)
        parcel.writeString(symbolForeign)
        parcel.writeLong(subunitToUnit)
        parcel.writeString(currencyName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Currency> {
            override fun createFromParcel(parcel: Parcel) = Currency(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Currency?> = arrayOfNulls(size)
        }
    }
}
