/*
 * Carries a Razorpay saved-card payment (provider, amount, method defaulting to "card", stored
 * payment info id, token and CVV) through Android parcels with a hand-written Parcelable.
 * writeToParcel and CREATOR must keep the same field order: provider, Money, method, id, token,
 * CVV.
 */
package com.dravador.payment.razorpay.models

import android.os.Parcel
import android.os.Parcelable
import com.dravador.data_model.models.Money
import kotlinx.parcelize.parcelableCreator

data class SavedCardPaymentInfo(
    override val paymentProvider: String,
    override val totalPriceAmount: Money,
    override val razorPayPaymentMethod: String = "card",
    val paymentInfoId: String,
    val paymentToken: String,
    val cardCvv:String
) : RazorPayPaymentInfo() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedCardPaymentInfo> =
            object : Parcelable.Creator<SavedCardPaymentInfo> {
                // Each readString()!! throws NullPointerException on a null string, so every
                // String field must be non-null when written. Money is read in place by its
                // parcelize creator and must consume exactly what Money.writeToParcel wrote.
                override fun createFromParcel(source: Parcel) = SavedCardPaymentInfo(
                    source.readString()!!,
                    parcelableCreator<Money>().createFromParcel(source),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
                override fun newArray(size: Int) = arrayOfNulls<SavedCardPaymentInfo?>(size)
            }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paymentProvider)
        totalPriceAmount.writeToParcel(out, flags)
        out.writeString(razorPayPaymentMethod)
        out.writeString(paymentInfoId)
        out.writeString(paymentToken)
        out.writeString(cardCvv)
    }

    /**
     * Zero means the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


}
