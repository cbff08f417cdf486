/*
 * Holds a PayPal payment nonce and moves it through an Android Parcel. writeToParcel writes the
 * two enum names, the nonce string and the two addresses in a fixed order. The CREATOR reads them
 * back in that same order, so a field added or moved on one side must be matched on the other.
 */
package com.dravador.payment.v2.model

import android.os.Parcel
import android.os.Parcelable

import com.dravador.models.address.Address
import com.dravador.models.payment.BillingAddress
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType

data class PayPalNonceModel(
    override val methodType: MethodType,
    override val providerType: ProviderType,
    override val value: String,
    override val shippingAddress: Address?,
    override val billingAddress: BillingAddress?,
) : PaymentNonceModel {
    // Not part of the constructor, so it is left out of equals, hashCode, toString and the parcel
    override val meta: NonceMetaModel? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums are written as their constant names, so createFromParcel can rebuild them with
     * valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(methodType.name)
        dest.writeString(providerType.name)
        dest.writeString(value)
        dest.writeParcelable(shippingAddress, flags)
        dest.writeParcelable(billingAddress, flags)
    }

    companion object CREATOR : Parcelable.Creator<PayPalNonceModel> {
        /**
         * Throws if an enum name or the nonce string reads back null, because of !!, and valueOf
         * throws on an unknown name; either address may come back null.
         */
        override fun createFromParcel(parcel: Parcel): PayPalNonceModel {
            return PayPalNonceModel(
                methodType = MethodType.valueOf(parcel.readString()!!),
                providerType = ProviderType.valueOf(parcel.readString()!!),
                value = parcel.readString()!!,
                shippingAddress = parcel.readParcelable(PayPalNonceModel::class.java.classLoader),
                billingAddress = parcel.readParcelable(PayPalNonceModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PayPalNonceModel?> {
            return arrayOfNulls(size)
        }
    }
}
