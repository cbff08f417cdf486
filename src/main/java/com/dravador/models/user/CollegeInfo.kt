/*
 * Lets a college's id, name and optional year cross Android component boundaries as a Parcelable,
 * with CREATOR rebuilding each instance through the Parcel constructor.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable
import java.time.Year

data class CollegeInfo(
    val id: String,
    val name: String,
    val year: Year?
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes; a null id or name fails the non-null
     * assertion, while year may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Year?,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeSerializable(year)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollegeInfo> {
        override fun createFromParcel(parcel: Parcel): CollegeInfo {
            return CollegeInfo(parcel)
        }

        override fun newArray(size: Int): Array<CollegeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
