/*
 * Carries a possibly null timestamp through an Android parcel by writing it as one Serializable
 * value and casting it back on read.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class UpdatedAtNullableWrapper(val updatedAt: ZonedDateTime?) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(updatedAt)
    }

    companion object CREATOR : Parcelable.Creator<UpdatedAtNullableWrapper> {
        override fun createFromParcel(parcel: Parcel): UpdatedAtNullableWrapper {
            // A null written by writeToParcel reads back as null, and the nullable cast keeps it
            // that way instead of throwing.
            return UpdatedAtNullableWrapper(parcel.readSerializable() as ZonedDateTime?)
        }

        override fun newArray(size: Int): Array<UpdatedAtNullableWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
