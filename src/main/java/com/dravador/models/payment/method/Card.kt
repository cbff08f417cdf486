/*
 * Represents a card payment method whose meta is a required CardMeta, parceled field by field. The
 * billing address marker and address come before the payment info id and token. Meta is written
 * inline through CardMeta's own writeToParcel, so the constructor rebuilds it with
 * CardMeta.CREATOR in the same position.
 */
package com.dravador.models.payment.method

import android.os.Parcel
import android.os.Parcelable

import com.dravador.models.payment.BillingAddress
import com.dravador.models.payment.provider.ProviderType

/**
 * A card payment method
 */
data class Card(
        override val methodType: MethodType,
        override val providerType: ProviderType,
        override val status: Status,
        override val billingAddress: BillingAddress?,
        override val paymentInfoId: String,
        override val paymentToken: String?,
        override val meta: CardMeta
) : PaymentMethod {

    /**
     * Enum values are restored with valueOf on the written names, which throws if a name has no
     * matching MethodType, ProviderType or Status constant.
     */
    private constructor(parcel: Parcel) : this(
            MethodType.valueOf(parcel.readString()!!),
            ProviderType.valueOf(parcel.readString()!!),
            Status.valueOf(parcel.readString()!!),
            parcel.readInt().run { if (this == 0) null else BillingAddress.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!,
            parcel.readString(),
            CardMeta.CREATOR.createFromParcel(parcel)
    )

    override fun copy(token: String): PaymentMethod = copy(paymentToken = token)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(methodType.name)
        out.writeString(providerType.name)
        out.writeString(status.name)
        if (billingAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            billingAddress.writeToParcel(out, flags)
        }
        out.writeString(paymentInfoId)
        out.writeString(paymentToken)
        // Meta is non-null, so it is always written and read back with no presence flag ahead of
        // it.
        meta.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = object : Parcelable.Creator<Card> {
            override fun createFromParcel(parcel: Parcel): Card {
                return Card(parcel)
            }

            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }
    }
}
