/*
 * Wraps a single nonce string for Affirm, with method type and provider fixed to Affirm and no
 * addresses or meta, so only that string goes through the Parcel.
 */
package com.dravador.payment.v2.model

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.address.Address
import com.dravador.models.payment.BillingAddress
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType

data class AffirmNonceModel(override val value: String) : PaymentNonceModel, Parcelable {
    /**
     * These properties are declared in the class body, so equals, hashCode and copy ignore them,
     * and two instances compare by value alone.
     */
    override val methodType: MethodType = MethodType.Affirm
    override val providerType: ProviderType = ProviderType.Affirm
    override val shippingAddress: Address? = null
    override val billingAddress: BillingAddress? = null
    override val meta: NonceMetaModel? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Only value is written, and on read the constructor sets the fixed properties again.
            writeString(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<AffirmNonceModel> {
        override fun createFromParcel(parcel: Parcel): AffirmNonceModel {
            return AffirmNonceModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AffirmNonceModel?> {
            return arrayOfNulls(size)
        }
    }
}
