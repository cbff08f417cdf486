/*
 * Holds a UPI app chosen for direct payment. The caller supplies the method, provider, image and
 * UpiApp, while status is always active and token and payment info id are always null. Parceling
 * writes the enums by name, then the image URL, then the app, and the CREATOR reads them back in
 * that same order.
 */
package com.dravador.payment.v2.method

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.method.Status
import com.dravador.models.payment.method.summary.UpiApp
import com.dravador.models.payment.provider.ProviderType

data class SelectedDirectUpi(
    override val methodType: MethodType,
    override val providerType: ProviderType,
    override val imageUrl: String,
    val upiApp: UpiApp
) : SelectedPayment, Parcelable {

    override val status: Status = Status.Active
    override val token: String? = null
    override val paymentInfoId: String? = null

    /**
     * This method has no token, so every call throws UnsupportedOperationException instead of
     * returning a copy.
     */
    override fun copy(updatedToken: String): SelectedPayment {
        throw UnsupportedOperationException("We cannot update token for Upi!!")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(methodType.name)
        parcel.writeString(providerType.name)
        parcel.writeString(imageUrl)
        parcel.writeParcelable(upiApp, flags)
    }

    companion object CREATOR : Parcelable.Creator<SelectedDirectUpi> {
        override fun createFromParcel(parcel: Parcel): SelectedDirectUpi {
            return SelectedDirectUpi(
                methodType = MethodType.valueOf(requireNotNull(parcel.readString())),
                providerType = ProviderType.valueOf(requireNotNull(parcel.readString())),
                imageUrl = requireNotNull(parcel.readString()),
                upiApp = requireNotNull(parcel.readParcelable(SelectedDirectUpi::class.java.classLoader))
            )
        }

        override fun newArray(size: Int): Array<SelectedDirectUpi?> {
            return arrayOfNulls(size)
        }
    }
}
