/*
 * Holds a Razorpay payment result alongside the shared nonce fields: the order id, the provider
 * payment id and an optional server id. It moves through an Android Parcel as nine values in a
 * fixed order. createFromParcel reads them back in exactly that order, so adding or reordering a
 * field means changing both methods.
 */
package com.dravador.payment.v2.model

import android.os.Parcel
import android.os.Parcelable

import com.dravador.models.address.Address
import com.dravador.models.payment.BillingAddress
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType

data class RazorpayNonceModel(
    override val methodType: MethodType,
    override val providerType: ProviderType,
    override val value: String,
    val orderId: String,
    val razorpayPaymentId: String,
    val serverPaymentInfoId: String?,
    override val shippingAddress: Address?,
    override val billingAddress: BillingAddress?,
    override val meta: NonceMetaModel?
) : PaymentNonceModel {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Unlike the PayPal and Venmo models, meta is a constructor field and is written last, so it
     * survives the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(methodType.name)
        dest.writeString(providerType.name)
        dest.writeString(value)
        dest.writeString(orderId)
        dest.writeString(razorpayPaymentId)
        // writeString accepts null, and the matching read has no !!, so a missing server id comes
        // back as null.
        dest.writeString(serverPaymentInfoId)
        dest.writeParcelable(shippingAddress, flags)
        dest.writeParcelable(billingAddress, flags)
        dest.writeParcelable(meta, flags)
    }

    companion object CREATOR : Parcelable.Creator<RazorpayNonceModel> {
        override fun createFromParcel(parcel: Parcel): RazorpayNonceModel {
            // The first five strings are required: a null among them throws at !!, and an unknown
            // enum name makes valueOf throw.
            return RazorpayNonceModel(
                methodType = MethodType.valueOf(parcel.readString()!!),
                providerType = ProviderType.valueOf(parcel.readString()!!),
                value = parcel.readString()!!,
                orderId = parcel.readString()!!,
                razorpayPaymentId = parcel.readString()!!,
                serverPaymentInfoId = parcel.readString(),
                shippingAddress = parcel.readParcelable(RazorpayNonceModel::class.java.classLoader),
                billingAddress = parcel.readParcelable(RazorpayNonceModel::class.java.classLoader),
                meta = parcel.readParcelable(RazorpayNonceModel::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<RazorpayNonceModel?> {
            return arrayOfNulls(size)
        }
    }
}
