/*
 * Marks an address as either shipping or return, never both, and carries it through an Android
 * Parcel as two ints. The ints are written and read back in the same order.
 */
package com.dravador.address.form

import android.os.Parcel
import android.os.Parcelable

data class AddressType(val isShipping: Boolean, val isReturn: Boolean): Parcelable {

    init {
        // Exactly one flag must be true: (true, true) or (false, false) throws
        // IllegalArgumentException, and so does a parcel holding such a pair.
        require(isShipping xor isReturn)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isShipping) 1 else  0)
        out.writeInt(if (isReturn) 1 else  0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressType> = object : Parcelable.Creator<AddressType> {
            override fun createFromParcel(parcel: Parcel): AddressType {
                // Kotlin evaluates arguments left to right, so the first int read becomes
                // isShipping, matching the write order.
                return AddressType(parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<AddressType?> {
                return arrayOfNulls(size)
            }
        }

        fun forShipping(): AddressType {
            return AddressType(true, false)
        }

        fun forReturn(): AddressType {
            return AddressType(false, true)
        }
    }
}
