/*
 * Holds a net-banking selection: method, provider, an optional image and payment info id, plus the
 * required bank id and name. Status is always active and token always null, so copy refuses a new
 * token. The six values are parceled as strings, and the CREATOR reads them back in the order they
 * were written.
 */
package com.dravador.payment.v2.method

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.method.Status
import com.dravador.models.payment.provider.ProviderType

data class SelectedNetBanking(
    override val methodType: MethodType,
    override val providerType: ProviderType,
    override val imageUrl: String?,
    override val paymentInfoId: String?,
    val bankId: String,
    val bankName: String
) : SelectedPayment, Parcelable {

    override val status: Status = Status.Active
    override val token: String? = null

    /**
     * Net banking carries no token, so every call throws UnsupportedOperationException instead of
     * returning a copy.
     */
    override fun copy(updatedToken: String): SelectedPayment {
        throw UnsupportedOperationException("We cannot update token for Net Banking!!")
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums are stored by name rather than ordinal, so reading depends on the names matching the
     * current enum constants. Nullable strings are written as they are, and readString returns
     * null for them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(methodType.name)
        parcel.writeString(providerType.name)
        parcel.writeString(imageUrl)
        parcel.writeString(paymentInfoId)
        parcel.writeString(bankId)
        parcel.writeString(bankName)
    }

    companion object CREATOR : Parcelable.Creator<SelectedNetBanking> {
        override fun createFromParcel(parcel: Parcel): SelectedNetBanking {
            // bankId and bankName must come back non-null, or requireNotNull throws
            // IllegalArgumentException and the parcel cannot be restored.
            return SelectedNetBanking(
                methodType = MethodType.valueOf(requireNotNull(parcel.readString())),
                providerType = ProviderType.valueOf(requireNotNull(parcel.readString())),
                imageUrl = parcel.readString(),
                paymentInfoId = parcel.readString(),
                bankId = requireNotNull(parcel.readString()),
                bankName = requireNotNull(parcel.readString())
            )
        }

        override fun newArray(size: Int): Array<SelectedNetBanking?> {
            return arrayOfNulls(size)
        }
    }
}
