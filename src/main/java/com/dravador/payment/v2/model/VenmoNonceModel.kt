/*
 * Holds a Venmo payment nonce and carries it through an Android Parcel. writeToParcel writes the
 * enum names, the nonce string, the shipping address and the billing address in a fixed order. The
 * CREATOR reads them in that same order, so a change to one must be mirrored in the other.
 */
package com.dravador.payment.v2.model

import android.os.Parcel
import android.os.Parcelable

import com.dravador.models.address.Address
import com.dravador.models.payment.BillingAddress
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType

/**
 * Declared as a plain class, not a data class, so equals and hashCode compare identity rather than
 * field values.
 */
class VenmoNonceModel(
    override val methodType: MethodType,
    override val providerType: ProviderType,
    override val value: String,
    override val shippingAddress: Address?,
    override val billingAddress: BillingAddress?
) : PaymentNonceModel {
    // Not part of the constructor and not written to the parcel
    override val meta: NonceMetaModel? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(methodType.name)
        dest.writeString(providerType.name)
        dest.writeString(value)
        dest.writeParcelable(shippingAddress, flags)
        dest.writeParcelable(billingAddress, flags)
    }

    companion object CREATOR : Parcelable.Creator<VenmoNonceModel> {
        /**
         * Reads in write order; a null string hits !!, and an unknown enum name makes valueOf
         * throw.
         */
        override fun createFromParcel(parcel: Parcel): VenmoNonceModel {
            return VenmoNonceModel(
                methodType = MethodType.valueOf(parcel.readString()!!),
                providerType = ProviderType.valueOf(parcel.readString()!!),
                value = parcel.readString()!!,
                shippingAddress = parcel.readParcelable(VenmoNonceModel::class.java.classLoader),
                billingAddress = parcel.readParcelable(VenmoNonceModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<VenmoNonceModel?> {
            return arrayOfNulls(size)
        }
    }
}
