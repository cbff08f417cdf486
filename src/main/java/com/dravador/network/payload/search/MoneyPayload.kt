/*
 * Holds an amount and a currency code that Moshi maps to the val and currency_code JSON keys, and
 * that moves between Android components as a Parcelable.
 */
package com.dravador.network.payload.search

import android.os.Parcel
import android.os.Parcelable
import com.dravador.network.converter.SerializeNulls
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@SerializeNulls
@JsonClass(generateAdapter = true)
class MoneyPayload(
    @Json(name = "val")
    val value: BigDecimal,
    @Json(name = "currency_code")
    val currency: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MoneyPayload> {
        override fun createFromParcel(parcel: Parcel): MoneyPayload {
            // The amount goes through Java serialization, which keeps BigDecimal's exact scale. A
            // null currency string fails the cast, so both fields must be present.
            return MoneyPayload(parcel.readSerializable() as BigDecimal, parcel.readString() as String)
        }

        override fun newArray(size: Int): Array<MoneyPayload?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(value)
        parcel.writeString(currency)
    }
}
