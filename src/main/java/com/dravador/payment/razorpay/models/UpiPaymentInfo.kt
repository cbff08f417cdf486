/*
 * Carries a Razorpay UPI payment (provider, amount, method defaulting to "upi", optional stored
 * payment info id and the UPI id) through Android parcels. CREATOR reads fields in the exact order
 * writeToParcel writes them: provider, Money, method, id, UPI id.
 */
package com.dravador.payment.razorpay.models

import android.os.Parcel
import android.os.Parcelable
import com.dravador.data_model.models.Money
import kotlinx.parcelize.parcelableCreator

data class UpiPaymentInfo(
    override val paymentProvider: String,
    override val totalPriceAmount: Money,
    override val razorPayPaymentMethod: String = "upi",
    val paymentInfoId: String? = null,
    val upiId : String
) : RazorPayPaymentInfo(){

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpiPaymentInfo> = object : Parcelable.Creator<UpiPaymentInfo> {
            // Only paymentInfoId is read without !!, so a null id survives the round trip. A null
            // provider, method or UPI id throws here.
            override fun createFromParcel(source: Parcel) = UpiPaymentInfo(
                source.readString()!!,
                parcelableCreator<Money>().createFromParcel(source),
                source.readString()!!,
                source.readString(),
                source.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<UpiPaymentInfo?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reordering these writes breaks CREATOR, which reads by position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paymentProvider)
        totalPriceAmount.writeToParcel(out, flags)
        out.writeString(razorPayPaymentMethod)
        out.writeString(paymentInfoId)
        out.writeString(upiId)
    }

}
