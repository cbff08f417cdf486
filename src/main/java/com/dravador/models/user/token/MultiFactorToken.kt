/*
 * Carries a multi-factor token string and its expiry time as a Parcelable, writing the token first
 * and the expiry second so createFromParcel reads them back in that order.
 */
package com.dravador.models.user.token

import android.os.Parcel
import android.os.Parcelable

import java.time.ZonedDateTime

data class MultiFactorToken(
    val token: String,
    val expiresAt: ZonedDateTime
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        // The expiry goes through Java serialization, so the reader must cast it back to
        // ZonedDateTime.
        parcel.writeSerializable(expiresAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiFactorToken> =
            object : Parcelable.Creator<MultiFactorToken> {
                override fun createFromParcel(parcel: Parcel): MultiFactorToken {
                    return MultiFactorToken(
                        parcel.readString()!!,
                        parcel.readSerializable() as ZonedDateTime
                    )
                }

                override fun newArray(size: Int): Array<MultiFactorToken?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
