/*
 * Holds one boolean flag and moves it through an Android Parcel as a single int, with 1 for true
 * and 0 for false.
 */
package com.dravador.models.feature.visitor

import android.os.Parcel
import android.os.Parcelable

class Android(val enabled: Boolean): Parcelable {

    /**
     * Any nonzero int reads back as true, so a parcel holding 2 still gives enabled = true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<Android> {
        override fun createFromParcel(parcel: Parcel): Android {
            return Android(parcel)
        }

        override fun newArray(size: Int): Array<Android?> {
            return arrayOfNulls(size)
        }
    }

}
