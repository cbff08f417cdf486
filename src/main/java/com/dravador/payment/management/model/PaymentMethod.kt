/*
 * Holds one saved payment method, mapped from JSON fields by Gson, and passes it between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same order:
 * five strings, the billing address, a presence flag followed by PaymentMeta written inline, and
 * then the shipping address. The helper methods never change the receiver. They return copies,
 * because every field is a val.
 */
package com.dravador.payment.management.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dravador.models.address.DravadorAddress

data class PaymentMethod(
        @SerializedName("payment_token")
        val paymentToken: String? = null,
        @SerializedName("payment_info_id")
        val paymentInfoId: String? = null,
        @SerializedName("payment_provider")
        val paymentProvider: String? = null,
        @SerializedName("billing_address_id")
        val billingAddressId: String? = null,
        @SerializedName("payment_method")
        val paymentMethod: String? = null,
        @SerializedName("billing_address")
        val billingAddress: DravadorAddress? = null,
        @SerializedName("payment_meta")
        val paymentMeta: PaymentMeta? = null,
        @SerializedName("shipping_address")
        val shippingAddress: DravadorAddress? = null): Parcelable {

    /**
     * This is true only when paymentMethod is exactly "gp". A null value, or "GP" in another case,
     * gives false.
     */
    fun isGooglePayment() = paymentMethod == "gp"

    @Deprecated(message = "To be used only from java layer",
            replaceWith = ReplaceWith("this.copy(paymentToken = token in kotlin layer"))
    /**
     * Returns a new instance with only paymentToken replaced and leaves this one unchanged.
     */
    fun updateToken(token: String) = this.copy(paymentToken = token)

    @Deprecated(message = "To be used only from java layer",
            replaceWith = ReplaceWith("this.copy(paymentToken = token in kotlin layer"))
    /**
     * Returns a copy whose paymentMeta is null and keeps every other field as it is.
     */
    fun resetPaymentMeta() = this.copy(paymentMeta = null)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = object : Parcelable.Creator<PaymentMethod> {
            // The arguments are positional, so the five strings fill paymentToken, paymentInfoId,
            // paymentProvider, billingAddressId and paymentMethod in the order they were written.
            // Reordering either side puts values into the wrong fields.
            override fun createFromParcel(source: Parcel): PaymentMethod = PaymentMethod(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readParcelable(PaymentMethod::class.java.classLoader),
                    if (source.readInt() == 0) null else PaymentMeta.CREATOR.createFromParcel(source),
                    source.readParcelable(PaymentMethod::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<PaymentMethod?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(paymentToken)
            writeString(paymentInfoId)
            writeString(paymentProvider)
            writeString(billingAddressId)
            writeString(paymentMethod)
            // writeParcelable stores the class name and handles null itself, so the addresses need
            // no flag. The reader resolves that class with this class's classloader.
            writeParcelable(billingAddress, flags)
            // PaymentMeta is written inline with no class name. The 0/1 flag tells
            // createFromParcel whether to call PaymentMeta.CREATOR. A null meta writes only the
            // int 0.
            if (paymentMeta == null) {
                writeInt(0)
            } else {
                writeInt(1)
                paymentMeta.writeToParcel(this, flags)
            }
            writeParcelable(shippingAddress, flags)
        }
    }
}
