/*
 * Holds one bank's id, display name, image URL, optional label and popularity flag, and flattens
 * it into an Android Parcel so it can pass between components. The private parcel constructor
 * reads the fields in exactly the order writeToParcel writes them, and the boolean travels as an
 * int.
 */
package com.dravador.models.payment.bank

import android.os.Parcel
import android.os.Parcelable

/**
 * Model for a bank
 */
data class Bank(
        val id: String,
        val name: String,
        val imageUrl: String,
        val label: String?,
        val isPopular: Boolean
) : Parcelable {

    /**
     * The !! asserts mean a parcel without id, name or imageUrl throws while reading, whereas
     * label may come back null.
     */
    private constructor(parcel: Parcel) : this(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            imageUrl = parcel.readString()!!,
            label = parcel.readString(),
            isPopular = parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(imageUrl)
        out.writeString(label)
        // Writes 1 for true and 0 for false, and the reader treats any non-zero value as true.
        out.writeInt(if (isPopular) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Bank> = object : Parcelable.Creator<Bank> {
            override fun createFromParcel(parcel: Parcel): Bank {
                return Bank(parcel)
            }

            override fun newArray(size: Int): Array<Bank?> {
                return arrayOfNulls(size)
            }
        }
    }
}
