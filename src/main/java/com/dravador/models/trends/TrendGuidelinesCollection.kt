/*
 * Pairs a name with a Theme and carries both through an Android Parcel: the name is written first,
 * then Theme appends its own fields, so reading must follow the same order.
 */
package com.dravador.models.trends

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.trends.theme.Theme

data class TrendGuidelinesCollection(val name: String, val theme: Theme) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        theme.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<TrendGuidelinesCollection> {
        override fun createFromParcel(parcel: Parcel): TrendGuidelinesCollection {
            // A null name in the parcel makes !! throw; the Theme is then read from the position
            // where the name ended.
            return TrendGuidelinesCollection(parcel.readString()!!, Theme.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TrendGuidelinesCollection?> {
            return arrayOfNulls(size)
        }
    }
}
