/*
 * Holds a chosen saved card as an immutable value that can cross Android component boundaries
 * inside a Parcel. writeToParcel flattens the fields in a fixed order, and the nested Creator
 * rebuilds them in exactly that order. Any field that is added, removed or reordered must
 * therefore change on both sides together. copy(updatedToken) yields a new instance that differs
 * only in token.
 */
package com.dravador.payment.v2.method

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.payment.BillingAddress
import com.dravador.models.payment.method.CardType
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.method.Status
import com.dravador.models.payment.provider.ProviderType
import java.time.YearMonth

data class SelectedSavedCard(
    override val methodType: MethodType,
    override val providerType: ProviderType,
    override val status: Status,
    override val token: String?,
    override val imageUrl: String?,
    override val paymentInfoId: String,
    val billingAddress: BillingAddress?,
    val type: CardType,
    val last4: String, val
    expiration: YearMonth?,
    val cvv: String?
) : SelectedPayment {

    /**
     * Calls the generated data-class copy with a named argument, so every other field, including
     * billingAddress, expiration and cvv, carries over unchanged.
     */
    override fun copy(updatedToken: String): SelectedPayment = this.copy(token = updatedToken)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums travel as their name strings, so renaming a constant makes parcels written with
        // the old name fail in valueOf when read.
        parcel.writeString(methodType.name)
        parcel.writeString(providerType.name)
        parcel.writeString(status.name)
        parcel.writeString(token)
        parcel.writeString(imageUrl)
        parcel.writeString(paymentInfoId)
        // A null billingAddress is written as a null marker and comes back as null from
        // readParcelable.
        parcel.writeParcelable(billingAddress, flags)
        parcel.writeString(type.name)
        parcel.writeString(last4)
        // YearMonth goes through Java serialization here, and a null expiration round-trips as
        // null.
        parcel.writeSerializable(expiration)
        parcel.writeString(cvv)
    }

    class Creator : Parcelable.Creator<SelectedSavedCard> {
        override fun createFromParcel(parcel: Parcel): SelectedSavedCard {
            // The !! on methodType, providerType, status, paymentInfoId, type and last4 throws if
            // a null string was read. valueOf throws IllegalArgumentException on an unknown name.
            return SelectedSavedCard(
                methodType = MethodType.valueOf(parcel.readString()!!),
                providerType = ProviderType.valueOf(parcel.readString()!!),
                status = Status.valueOf(parcel.readString()!!),
                token = parcel.readString(),
                imageUrl = parcel.readString(),
                paymentInfoId = parcel.readString()!!,
                billingAddress = parcel.readParcelable(SelectedSavedCard::class.java.classLoader),
                type = CardType.valueOf(parcel.readString()!!),
                last4 = parcel.readString()!!,
                expiration = parcel.readSerializable() as YearMonth?,
                cvv = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SelectedSavedCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where Parcelable reading looks it up.
         */
        @JvmField
        val CREATOR = Creator()
    }
}
