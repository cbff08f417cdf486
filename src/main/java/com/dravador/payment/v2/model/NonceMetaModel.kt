/*
 * Describes extra nonce data as a sealed type whose only variant, Card, keeps a cardType and last4
 * string and parcels them as two strings in that order.
 */
package com.dravador.payment.v2.model

import android.os.Parcel
import android.os.Parcelable

sealed interface NonceMetaModel : Parcelable {
    data class Card(
        val cardType: String,
        val last4: String
    ) : NonceMetaModel {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * No type tag is written, so the enclosing parcel must know it holds a Card; for example,
         * Card("x", "1111") writes "x" then "1111".
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(cardType)
                writeString(last4)
            }
        }

        companion object CREATOR : Parcelable.Creator<Card> {
            override fun createFromParcel(parcel: Parcel): Card {
                return Card(
                    cardType = parcel.readString()!!,
                    last4 = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }
    }
}
