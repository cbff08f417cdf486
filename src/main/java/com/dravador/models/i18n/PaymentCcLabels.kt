/*
 * Holds four optional text labels for the card payment fields and parcels them as four strings.
 * createFromParcel reads them in the order writeToParcel writes them: name, number, expiration,
 * cvv. Changing the order on only one side would swap the labels.
 */
package com.dravador.models.i18n

import android.os.Parcel
import android.os.Parcelable

data class PaymentCcLabels(val ccName: String?, val ccNumber: String?, val expiration: String?, val cvv: String?): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentCcLabels> {
            override fun createFromParcel(parcel: Parcel): PaymentCcLabels {
                // Nullable fields pass null straight through.
                return PaymentCcLabels(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<PaymentCcLabels?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ccName)
        parcel.writeString(ccNumber)
        parcel.writeString(expiration)
        parcel.writeString(cvv)
    }
}
