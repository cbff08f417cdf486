package com.dravador.models.user.session

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

/** Holds information on a tooltip's visibility. */
data class Tooltip(
    /** If the user has dismissed the tooltip at least once, this is true. */
    val isDismissed: Boolean,
    /** The number of times the tooltip has been shown today. */
    val dailyImpressionsCount: Int,
    /** The number of times the tooltip has been shown ever. */
    val lifetimeImpressionsCount: Int,
    /** The timestamp of when the tooltip was last seen. */
    val lastSeenTimestamp: ZonedDateTime?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isDismissed) 1 else 0)
        parcel.writeInt(dailyImpressionsCount)
        parcel.writeInt(lifetimeImpressionsCount)
        // The timestamp goes through Java serialization, which also accepts null. The read casts
        // it back to a nullable ZonedDateTime.
        parcel.writeSerializable(lastSeenTimestamp)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Tooltip> {
            // Reads must follow the write order: dismissed flag as an int, daily count, lifetime
            // count, then timestamp.
            override fun createFromParcel(parcel: Parcel) = Tooltip(
                isDismissed = parcel.readInt() != 0,
                dailyImpressionsCount = parcel.readInt(),
                lifetimeImpressionsCount = parcel.readInt(),
                lastSeenTimestamp = parcel.readSerializable() as ZonedDateTime?
            )
            override fun newArray(size: Int) = arrayOfNulls<Tooltip>(size)
        }
    }
}
