/*
 * Carries a required timestamp through an Android parcel as one Serializable value, read back with
 * a non-null cast.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class UpdatedAtWrapper(val updatedAt: ZonedDateTime) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(updatedAt)
    }

    companion object CREATOR : Parcelable.Creator<UpdatedAtWrapper> {
        override fun createFromParcel(parcel: Parcel): UpdatedAtWrapper {
            // The cast throws if the value at this position is null or not a ZonedDateTime, so
            // reads must line up with writeToParcel.
            return UpdatedAtWrapper(parcel.readSerializable() as ZonedDateTime)
        }

        override fun newArray(size: Int): Array<UpdatedAtWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
