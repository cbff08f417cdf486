/*
 * Represents a chosen Venmo payment as a Parcelable value carrying the same six common fields as
 * the saved-card variant and nothing more. writeToParcel and the Creator share one field order:
 * the three enum names first, then token, imageUrl and paymentInfoId. copy(updatedToken) returns
 * an instance with a refreshed token and leaves the original untouched.
 */
package com.dravador.payment.v2.method

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.method.Status
import com.dravador.models.payment.provider.ProviderType

data class SelectedVenmo(
    override val methodType: MethodType,
    override val providerType: ProviderType,
    override val status: Status,
    override val token: String?,
    override val imageUrl: String?,
    override val paymentInfoId: String
) : SelectedPayment {
    /**
     * Forwards to the data-class copy, replacing only token.
     */
    override fun copy(updatedToken: String): SelectedPayment = this.copy(token = updatedToken)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(methodType.name)
        parcel.writeString(providerType.name)
        // status is stored by name, so an unknown constant fails in Status.valueOf when read back.
        parcel.writeString(status.name)
        parcel.writeString(token)
        parcel.writeString(imageUrl)
        parcel.writeString(paymentInfoId)
    }

    class Creator : Parcelable.Creator<SelectedVenmo> {
        /**
         * token and imageUrl may come back null, but a null methodType, providerType, status or
         * paymentInfoId string throws through !!.
         */
        override fun createFromParcel(parcel: Parcel) = SelectedVenmo(
            methodType = MethodType.valueOf(parcel.readString()!!),
            providerType = ProviderType.valueOf(parcel.readString()!!),
            status = Status.valueOf(parcel.readString()!!),
            token = parcel.readString(),
            imageUrl = parcel.readString(),
            paymentInfoId = parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<SelectedVenmo>(size)
    }

    companion object {
        /**
         * Static field that Parcelable reading uses to find the Creator.
         */
        @JvmField
        val CREATOR = Creator()
    }
}
