/*
 * Holds the list of saved payment methods and metadata about the supported payment methods. Only
 * the nested Meta is Parcelable. Meta writes a presence flag, a count and each PaymentMethodMeta
 * inline with no class names. Its CREATOR reads them back in the same order by calling
 * PaymentMethodMeta.CREATOR directly.
 */
package com.dravador.payment.management.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentMethodsContainer(
        var data: ArrayList<PaymentMethod>? = null,
        var meta: Meta? = null
) {
    data class Meta(
            @SerializedName("supported_payment_methods")
            val supportedPaymentMethods: ArrayList<PaymentMethodMeta>? = null
    ): Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (supportedPaymentMethods == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(supportedPaymentMethods.size)
                // Entries are written inline with no class name, so the reader has to call
                // PaymentMethodMeta.CREATOR and cannot use readParcelable.
                supportedPaymentMethods.forEach { it.writeToParcel(dest, flags) }
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Meta> = object : Parcelable.Creator<Meta> {
                override fun createFromParcel(source: Parcel): Meta = Meta(
                        if (source.readInt() == 0) {
                            null
                        } else {
                            // Flag 1 followed by size 2 reads two entries. An empty list writes
                            // flag 1 and size 0, and comes back as an empty list, not as null.
                            val size = source.readInt()
                            ArrayList<PaymentMethodMeta>(size).apply {
                                for (i in 0 until size)
                                    add(PaymentMethodMeta.CREATOR.createFromParcel(source))
                            }
                        }
                )

                override fun newArray(size: Int): Array<Meta?> = arrayOfNulls(size)

            }
        }
    }
}
