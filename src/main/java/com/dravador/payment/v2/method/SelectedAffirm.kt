/*
 * Represents Affirm as the chosen payment, carrying only an optional token, while every other
 * SelectedPayment property is fixed: active status, Affirm method and provider, and no image or
 * payment info id. Equality, hashing and parceling all rest on that token alone.
 */
package com.dravador.payment.v2.method

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.method.Status
import com.dravador.models.payment.provider.ProviderType

data class SelectedAffirm(override val token: String?) : SelectedPayment, Parcelable {

    override val status: Status = Status.Active
    override val imageUrl: String? = null
    override val paymentInfoId: String? = null
    override val methodType: MethodType = MethodType.Affirm
    override val providerType: ProviderType = ProviderType.Affirm

    /**
     * Only the token decides equality, since every instance shares the same constant properties;
     * this must stay in step with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedAffirm) return false
        return token == other.token
    }

    /**
     * A null token hashes to 0 through Kotlin's nullable hashCode extension, so null-token
     * instances stay consistent with equals.
     */
    override fun hashCode(): Int = token.hashCode()

    override fun copy(updatedToken: String): SelectedPayment {
        return SelectedAffirm(updatedToken)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    companion object CREATOR : Parcelable.Creator<SelectedAffirm> {
        override fun createFromParcel(parcel: Parcel): SelectedAffirm {
            return SelectedAffirm(parcel.readString())
        }

        override fun newArray(size: Int): Array<SelectedAffirm?> {
            return arrayOfNulls(size)
        }
    }
}
