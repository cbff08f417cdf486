/*
 * Represents a chosen UPI payment, identified by a virtual payment address, that is passed between
 * components in a Parcel. Only the five constructor properties are written and read, in matching
 * order. token and status are fixed in the class body and are rebuilt from their initialisers
 * rather than from the parcel. Unlike the other selected methods, it rejects token updates.
 */
package com.dravador.payment.v2.method

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.method.Status
import com.dravador.models.payment.provider.ProviderType

data class SelectedUpi(
    override val methodType: MethodType,
    override val providerType: ProviderType,
    override val imageUrl: String?,
    override val paymentInfoId: String?,
    val virtualPaymentAddress: String,
) : SelectedPayment {

    /**
     * Always throws, so callers that refresh a token through SelectedPayment.copy must not hand it
     * a SelectedUpi.
     */
    override fun copy(updatedToken: String): SelectedPayment {
        throw UnsupportedOperationException("We cannot update token for Upi!!")
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(methodType.name)
        parcel.writeString(providerType.name)
        parcel.writeString(imageUrl)
        parcel.writeString(paymentInfoId)
        parcel.writeString(virtualPaymentAddress)
    }

    /**
     * Starts as null and the shown code never assigns it. Because it sits outside the constructor,
     * it is left out of equals, hashCode and toString.
     */
    override var token: String? = null
        private set

    override val status: Status = Status.Active

    class Creator : Parcelable.Creator<SelectedUpi> {
        /**
         * paymentInfoId may be null and is read without !!, while a null virtualPaymentAddress
         * throws here.
         */
        override fun createFromParcel(parcel: Parcel) = SelectedUpi(
            methodType = MethodType.valueOf(parcel.readString()!!),
            providerType = ProviderType.valueOf(parcel.readString()!!),
            imageUrl = parcel.readString(),
            paymentInfoId = parcel.readString(),
            virtualPaymentAddress = parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<SelectedUpi>(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
