/*
 * Parcels a suggested show by writing each field in a fixed order that createFromParcel reads back
 * in the same order. The nullable viewer count uses a 0/1 presence flag before its value. The
 * image is nested inline, and the status is stored by its enum name.
 */
package com.dravador.models.livestream

import android.os.Parcel
import android.os.Parcelable

data class HostSuggestedShow(
    val id: String,
    val title: String,
    val liveViewerCount: Int?,
    val promoImage: SmallImage,
    val status: ShowStatus
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HostSuggestedShow> {
        override fun createFromParcel(parcel: Parcel): HostSuggestedShow {
            // A parcel holding id, title, flag 1, 42, … restores liveViewerCount = 42. Flag 0
            // skips the second read and restores null.
            return HostSuggestedShow(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                SmallImage.CREATOR.createFromParcel(parcel),
                ShowStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<HostSuggestedShow?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        // Presence flag followed by the value when non-null
        if (liveViewerCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(liveViewerCount)
        }
        // The image is written with no presence flag, so it must never be null and is always read
        // back through SmallImage.CREATOR.
        promoImage.writeToParcel(parcel, flags)
        // Stored by name, so renaming a ShowStatus constant makes valueOf throw on parcels written
        // before the rename.
        parcel.writeString(status.name)
    }

    override fun describeContents(): Int = 0
}
