/*
 * Holds a card payment nonce with its method and provider types, the nonce string, optional
 * shipping and billing addresses and card metadata. writeToParcel writes these fields in a fixed
 * order and createFromParcel reads them back in that same order, ending with the metadata's own
 * two strings.
 */
package com.dravador.payment.v2.model

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.address.Address
import com.dravador.models.payment.BillingAddress
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType

/**
 * meta is typed as NonceMetaModel.Card rather than the sealed interface so it can be read back
 * without any type tag.
 */
data class CardNonceModel(
    override val methodType: MethodType,
    override val providerType: ProviderType,
    override val value: String,
    override val shippingAddress: Address?,
    override val billingAddress: BillingAddress?,
    override val meta: NonceMetaModel.Card,
    /** The 3DS challenge's answer, once the card went through one. */
    val response: String? = null
) : PaymentNonceModel, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Enums are written by name, and valueOf throws on read if the name is unknown.
            writeString(methodType.name)
            writeString(providerType.name)
            writeString(value)
            writeParcelable(shippingAddress, flags)
            writeParcelable(billingAddress, flags)
            // The metadata is written inline with no class name, so the reader must call
            // NonceMetaModel.Card.createFromParcel directly, and changing meta's type would break
            // that pairing.
            meta.writeToParcel(dest, flags)
            writeString(response)
        }
    }

    companion object CREATOR : Parcelable.Creator<CardNonceModel> {
        override fun createFromParcel(parcel: Parcel): CardNonceModel {
            // The readString()!! calls rely on those three strings having been written non-null,
            // which the non-null constructor parameters ensure.
            return CardNonceModel(
                methodType = MethodType.valueOf(parcel.readString()!!),
                providerType = ProviderType.valueOf(parcel.readString()!!),
                value = parcel.readString()!!,
                shippingAddress = parcel.readParcelable<Address>(CardNonceModel::class.java.classLoader),
                billingAddress = parcel.readParcelable<BillingAddress>(CardNonceModel::class.java.classLoader),
                meta = NonceMetaModel.Card.createFromParcel(parcel),
                response = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CardNonceModel?> {
            return arrayOfNulls(size)
        }
    }
}
