/*
 * Holds one image adjustment, a type and its float amount, and carries it through a Parcel as the
 * enum name followed by the float.
 */
package com.dravador.ui.fragments.imagefilters

import android.os.Parcel
import android.os.Parcelable

data class Adjustment(var adjustType: AdjustType, var value: Float) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Adjustment> {
        override fun createFromParcel(parcel: Parcel): Adjustment {
            // Reads in the same order writeToParcel writes, and valueOf throws if the stored name
            // matches no AdjustType constant.
            return Adjustment(AdjustType.valueOf(parcel.readString()!!), parcel.readFloat())
        }
        override fun newArray(size: Int): Array<Adjustment?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(adjustType.name)
        out.writeFloat(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Adjustment> = Creator()
    }

}
