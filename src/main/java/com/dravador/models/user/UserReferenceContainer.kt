/*
 * Wraps a list of UserReference entries and writes it to a parcel as an int count followed by each
 * reference's fields in list order, which is the layout the parcel constructor reads back.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable

data class UserReferenceContainer(val data: List<UserReference>): Parcelable {
    /**
     * A count of 3 makes List call the creator three times, consuming three records in order.
     */
    constructor(parcel: Parcel) : this(List(parcel.readInt()) { UserReference.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (userReference in data) userReference.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserReferenceContainer> {
        override fun createFromParcel(parcel: Parcel): UserReferenceContainer {
            return UserReferenceContainer(parcel)
        }

        override fun newArray(size: Int): Array<UserReferenceContainer?> {
            return arrayOfNulls(size)
        }
    }
}
