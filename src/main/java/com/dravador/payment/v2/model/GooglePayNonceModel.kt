/*
 * Holds a Google Pay nonce: method and provider types, the nonce string, optional shipping and
 * billing addresses and card metadata. Its Parcel layout matches CardNonceModel field for field,
 * but the class has its own CREATOR, and writeParcelable stores the class name so the matching
 * creator is chosen on read.
 */
package com.dravador.payment.v2.model

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.address.Address
import com.dravador.models.payment.BillingAddress
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType

/**
 * Unlike AffirmNonceModel, method and provider are constructor arguments here, so callers choose
 * them.
 */
data class GooglePayNonceModel(
    override val methodType: MethodType,
    override val providerType: ProviderType,
    override val value: String,
    override val shippingAddress: Address?,
    override val billingAddress: BillingAddress?,
    override val meta: NonceMetaModel.Card
) : PaymentNonceModel, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(methodType.name)
            writeString(providerType.name)
            writeString(value)
            // Null addresses are allowed because writeParcelable writes a null marker and
            // readParcelable returns null for it.
            writeParcelable(shippingAddress, flags)
            writeParcelable(billingAddress, flags)
            // meta is written without a type tag and read back through
            // NonceMetaModel.Card.createFromParcel, so it must stay the Card type.
            meta.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GooglePayNonceModel> {
        override fun createFromParcel(parcel: Parcel): GooglePayNonceModel {
            // The addresses are read with this class's classloader so their classes can be found.
            return GooglePayNonceModel(
                methodType = MethodType.valueOf(parcel.readString()!!),
                providerType = ProviderType.valueOf(parcel.readString()!!),
                value = parcel.readString()!!,
                shippingAddress = parcel.readParcelable<Address>(GooglePayNonceModel::class.java.classLoader),
                billingAddress = parcel.readParcelable<BillingAddress>(GooglePayNonceModel::class.java.classLoader),
                meta = NonceMetaModel.Card.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GooglePayNonceModel?> {
            return arrayOfNulls(size)
        }
    }
}
