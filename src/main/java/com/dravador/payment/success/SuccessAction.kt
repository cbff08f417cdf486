/*
 * Parcelable result types passed back in the fragment's result Intent. Each case supplies its own
 * CREATOR and write method, and the order of reads must mirror the order of writes.
 */
package com.dravador.payment.success

import android.os.Parcel
import android.os.Parcelable

sealed class SuccessAction : Parcelable {
    data class ViewOrder(val orderDetailUrl: String) : SuccessAction() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ViewOrder> = object : Parcelable.Creator<ViewOrder> {
                override fun createFromParcel(parcel: Parcel): ViewOrder =
                    ViewOrder(parcel.readString()!!)

                override fun newArray(size: Int): Array<ViewOrder?> = arrayOfNulls(size)

            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(orderDetailUrl)
        }
    }

    object ContinueShopping : SuccessAction() {
        @JvmField
        val CREATOR: Parcelable.Creator<ContinueShopping> =
            object : Parcelable.Creator<ContinueShopping> {
                override fun createFromParcel(parcel: Parcel): ContinueShopping {
                    // This read consumes the int written below so the parcel position stays
                    // aligned. Its value is ignored, and the shared object is returned.
                    parcel.readInt()
                    return ContinueShopping
                }

                override fun newArray(size: Int): Array<ContinueShopping?> = arrayOfNulls(size)

            }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only a placeholder int is written here, because the object carries no state.
            out.writeInt(1)
        }
    }
}
