/*
 * Pairs the visitor feature set with its schema version, update time and segment. The four are
 * parcelled in a fixed order: an int, a serialized ZonedDateTime, the segment's enum name as a
 * string, then the nested feature slots.
 */
package com.dravador.models.feature.visitor

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class VisitorFeaturesWrapper(
    val schemaVersion: Int,
    val updatedAt: ZonedDateTime,
    val visitorSegment: VisitorSegment,
    val features: VisitorFeatures): Parcelable {

    /**
     * Reads fields in writeToParcel's order. Because the segment is stored by enum name, a null
     * string fails the !! check, and a name with no matching constant makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readSerializable() as ZonedDateTime,
        parcel.readString()!!.let { string ->
            return@let VisitorSegment.valueOf(string)
        },
        VisitorFeatures.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(schemaVersion)
        parcel.writeSerializable(updatedAt)
        parcel.writeString(visitorSegment.name)
        features.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<VisitorFeaturesWrapper> {
        override fun createFromParcel(parcel: Parcel): VisitorFeaturesWrapper {
            return VisitorFeaturesWrapper(parcel)
        }

        override fun newArray(size: Int): Array<VisitorFeaturesWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
