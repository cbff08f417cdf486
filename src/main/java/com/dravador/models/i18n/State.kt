/*
 * Holds a state's code and display name, parcelled as two strings that are written and read in the
 * same order.
 */
package com.dravador.models.i18n

import android.os.Parcel
import android.os.Parcelable
import com.dravador.models.OpenForTest

@OpenForTest
data class State(val code: String, val displayName: String): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                // Both fields are non-null, so a null string in the parcel throws a
                // NullPointerException here instead of building a State.
                return State(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(displayName)
    }
}
