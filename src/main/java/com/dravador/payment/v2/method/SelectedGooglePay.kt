/*
 * Holds a Google Pay selection with its token, image, optional billing address and optional card
 * metadata pair, with status fixed to active and no payment info id. copy swaps in a new token and
 * keeps every other value. The parcel methods write and read the six values in one fixed order
 * that must match on both sides.
 */
package com.dravador.payment.v2.method

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.payment.BillingAddress
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.method.Status
import com.dravador.models.payment.provider.ProviderType

data class SelectedGooglePay(
    override val methodType: MethodType,
    override val providerType: ProviderType,
    override val token: String?,
    override val imageUrl: String?,
    val billingAddress: BillingAddress?,
    val cardMeta: Pair<String?, String?>?
) : SelectedPayment, Parcelable {

    override val status: Status = Status.Active
    override val paymentInfoId: String? = null

    /**
     * Rebuilds the instance with only the token replaced, and returns it typed as SelectedPayment
     * as the interface requires.
     */
    override fun copy(updatedToken: String): SelectedPayment {
        return SelectedGooglePay(
            methodType = methodType,
            providerType = providerType,
            token = updatedToken,
            imageUrl = imageUrl,
            billingAddress = billingAddress,
            cardMeta = cardMeta
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(methodType.name)
        parcel.writeString(providerType.name)
        parcel.writeString(token)
        parcel.writeString(imageUrl)
        parcel.writeParcelable(billingAddress, flags)
        // Kotlin's Pair is Serializable, so the card metadata goes through Java serialization; a
        // null pair is written and read back as null.
        parcel.writeSerializable(cardMeta)
    }

    companion object CREATOR : Parcelable.Creator<SelectedGooglePay> {
        /**
         * The suppression covers the unchecked cast of the deserialized object back to a nullable
         * Pair of nullable strings, which the compiler cannot verify.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SelectedGooglePay {
            // Only the two enum names are required. Token, image, address and card metadata may
            // come back null, and readParcelable uses this class's loader to rebuild the
            // BillingAddress.
            return SelectedGooglePay(
                methodType = MethodType.valueOf(requireNotNull(parcel.readString())),
                providerType = ProviderType.valueOf(requireNotNull(parcel.readString())),
                token = parcel.readString(),
                imageUrl = parcel.readString(),
                billingAddress = parcel.readParcelable(SelectedGooglePay::class.java.classLoader),
                cardMeta = parcel.readSerializable() as Pair<String?, String?>?
            )
        }

        override fun newArray(size: Int): Array<SelectedGooglePay?> {
            return arrayOfNulls(size)
        }
    }
}
