/*
 * Describes one payment method type together with its provider names and popular banks, and
 * carries itself through a Parcel. The layout is the method string, then the provider string list,
 * then a flag, a count and each bank as a Parcelable. createFromParcel reads these back in that
 * same order.
 */
package com.dravador.payment.management.model

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.payment.NetBankingDatum

data class PaymentMethodMeta(
        val paymentMethod: String? = null,
        val paymentProviders: List<String>? = null,
        val popularBanks: List<NetBankingDatum>? = null): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodMeta> = object : Parcelable.Creator<PaymentMethodMeta> {
            override fun createFromParcel(source: Parcel): PaymentMethodMeta = PaymentMethodMeta(
                    source.readString(),
                    source.createStringArrayList(),
                    if (source.readInt() == 0) null else {
                        // This runs only when the flag is 1. The size is the count that
                        // writeToParcel wrote, so 3 banks means three readParcelable calls.
                        val size = source.readInt()
                        val banks = ArrayList<NetBankingDatum?>(size)
                        for (i in 0 until size) {
                            banks.add(source.readParcelable<NetBankingDatum>(PaymentMethodMeta::class.java.classLoader))
                        }
                        // Entries are kept as read, including null ones
                        @Suppress("UNCHECKED_CAST")
                        banks as List<NetBankingDatum>
                    }
            )

            override fun newArray(size: Int): Array<PaymentMethodMeta?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(paymentMethod)
        // For a null list, writeStringList writes -1, and createStringArrayList reads that back as
        // null. Because of this the providers need no separate flag.
        writeStringList(paymentProviders)
        if (popularBanks == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(popularBanks.size)
            // Each bank stores its class name, which matches the readParcelable calls in
            // createFromParcel.
            popularBanks.forEach { writeParcelable(it, flags) }
        }

        // with returns the last value of its lambda. Unit makes this expression body match the
        // Unit return type of writeToParcel.
        Unit
    }
}
