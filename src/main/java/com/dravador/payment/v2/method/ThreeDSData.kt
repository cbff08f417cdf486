/*
 * Holds an action JSON string, an optional payment nonce, an optional billing address id and a
 * provider type so they can travel inside a Parcel, and writeToParcel and CREATOR must keep the
 * same field order.
 */
package com.dravador.payment.v2.method

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.payment.provider.ProviderType
import com.dravador.payment.v2.model.PaymentNonceModel

/**
 * When no provider is given, providerType falls back to Adyen.
 */
data class ThreeDSData(
    val actionJson: String,
    val nonce: PaymentNonceModel?,
    val billingAddressId: String?,
    val providerType: ProviderType = ProviderType.Adyen
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(actionJson)
            // writeParcelable records the nonce's class name before its fields, so readParcelable
            // can rebuild any concrete nonce type, or null.
            writeParcelable(nonce, flags)
            writeString(billingAddressId)
            // The enum is stored by name, and on read ProviderType.valueOf throws if that name no
            // longer exists.
            writeString(providerType.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<ThreeDSData> {
        override fun createFromParcel(parcel: Parcel): ThreeDSData {
            return ThreeDSData(
                actionJson = parcel.readString()!!,
                nonce = parcel.readParcelable(ThreeDSData::class.java.classLoader),
                billingAddressId = parcel.readString(),
                providerType = ProviderType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ThreeDSData?> {
            return arrayOfNulls(size)
        }
    }

}
