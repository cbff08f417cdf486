/*
 * Represents the Affirm payment method as a PaymentMethod whose method type, provider, status and
 * payment info id default to fixed Affirm values, so it can be built with no arguments. Parceling
 * writes the enums by name, then the id and optional token, then a 0/1 marker before the optional
 * billing address, and last the meta as a self-describing parcelable. The private constructor
 * reads back in that same order, so a change to one side must be mirrored in the other.
 */
package com.dravador.models.payment.method

import android.os.Parcel
import android.os.Parcelable

import com.dravador.models.payment.BillingAddress
import com.dravador.models.payment.provider.ProviderType

data class Affirm(override val methodType: MethodType = MethodType.Affirm,
                  override val providerType: ProviderType = ProviderType.Affirm,
                  override val status: Status = Status.Active,
                  override val paymentInfoId: String = PAYMENT_INFO_ID,
                  override val paymentToken: String? = null,
                  override val billingAddress: BillingAddress? = null,
                  override val meta: PaymentMethod.Meta? = null) : PaymentMethod {

    private constructor(parcel: Parcel) : this(
            MethodType.valueOf(parcel.readString()!!),
            ProviderType.valueOf(parcel.readString()!!),
            Status.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt().run { if (this == 0) null else BillingAddress.CREATOR.createFromParcel(parcel) },
            parcel.readParcelable(Affirm::class.java.classLoader)
    )

    /**
     * Implements the interface's token-only copy through the data-class copy, keeping every other
     * field.
     */
    override fun copy(token: String): PaymentMethod = copy(paymentToken = token)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(methodType.name)
        out.writeString(providerType.name)
        out.writeString(status.name)
        out.writeString(paymentInfoId)
        out.writeString(paymentToken)
        // The 0/1 flag tells the reader whether a BillingAddress follows, because the address
        // itself is written directly by its own writeToParcel.
        if (billingAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            billingAddress.writeToParcel(out, flags)
        }
        out.writeParcelable(meta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val PAYMENT_INFO_ID = "affirm"

        @JvmField
        val CREATOR: Parcelable.Creator<Affirm> = object : Parcelable.Creator<Affirm> {
            override fun createFromParcel(parcel: Parcel): Affirm {
                return Affirm(parcel)
            }

            override fun newArray(size: Int): Array<Affirm?> {
                return arrayOfNulls(size)
            }
        }
    }
}
