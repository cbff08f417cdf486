/*
 * Wraps one timestamp for an I18n and parcels it through Java serialization; createFromParcel
 * casts the value it reads back to ZonedDateTime, so it must read what writeToParcel wrote.
 */
package com.dravador.models.i18n

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class I18nMeta (val date: ZonedDateTime): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<I18nMeta> {
            override fun createFromParcel(parcel: Parcel): I18nMeta {
                // A null value read from the parcel throws at this cast.
                return I18nMeta(parcel.readSerializable() as ZonedDateTime)
            }

            override fun newArray(size: Int): Array<I18nMeta?> {
                return arrayOfNulls(size)
            }
        }
    }



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
    }
}
