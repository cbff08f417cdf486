/*
 * Packs city, state, zip and cityStateId into a Parcel as four strings, with CREATOR rebuilding
 * instances through the Parcel constructor.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable

data class LocationInfo(
    val city: String,
    val state: String,
    val zip: String,
    val cityStateId: String
) : Parcelable {
    /**
     * Reads the four strings in the order writeToParcel writes them; every field is non-null, so
     * any null read throws, and changing only one side's order would swap values such as city and
     * state.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
        parcel.writeString(cityStateId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationInfo> {
        override fun createFromParcel(parcel: Parcel): LocationInfo {
            return LocationInfo(parcel)
        }

        override fun newArray(size: Int): Array<LocationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
