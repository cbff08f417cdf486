/*
 * Holds a currency's code, symbols, subunit count and name, read from JSON under the snake_case
 * keys below, and passes it between Android components as a Parcelable. writeToParcel writes the
 * five fields in a fixed order and CREATOR reads them back in that same order, so any added or
 * reordered field must change in both places.
 */
package com.dravador.data_model.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dravador.utils.NumberUtils

data class PMCurrency(
    @SerializedName("currency_code") val currencyCode: String,
    @SerializedName("symbol") val symbol: String,
    @SerializedName("symbol_foreign") val symbolForeign: String,
    @SerializedName("subunit_to_unit") val subunitToUnit: Long,
    @SerializedName("currency_name") val currencyName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyCode)
        parcel.writeString(symbol)
        parcel.writeString(symbolForeign)
        parcel.writeLong(subunitToUnit)
        parcel.writeString(currencyName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PMCurrency> {
        override fun createFromParcel(parcel: Parcel): PMCurrency {
            // Each string read is asserted non-null with !!, so a parcel holding a null string
            // throws here instead of building a currency.
            return PMCurrency(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PMCurrency?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The result comes from NumberUtils.getPowerOf10 applied to subunitToUnit.
     */
    fun getFraction(): Int {
        return NumberUtils.getPowerOf10(subunitToUnit)
    }
}
