/*
 * A host featured on a live show's stage and whether their camera is on.
 */
package com.dravador.models.livestream

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcels as two strings, the user id and then the camera state's enum name. createFromParcel
 * reads them back in that order.
 */
data class FeaturedHost(
    val userId: String,
    val cameraState: CameraState
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FeaturedHost> {
        /**
         * valueOf throws on a name that is neither ON nor OFF, and the !! throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel) = FeaturedHost(
            parcel.readString()!!,
            CameraState.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<FeaturedHost?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(cameraState.name)
    }

    override fun describeContents(): Int = 0
}
