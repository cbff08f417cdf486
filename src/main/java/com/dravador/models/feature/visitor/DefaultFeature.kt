/*
 * Wraps one Android flag and parcels it without adding any data of its own, so its parcel form is
 * exactly the nested flag's single int.
 */
package com.dravador.models.feature.visitor

import android.os.Parcel
import android.os.Parcelable

class DefaultFeature(val android: Android): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        android.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<DefaultFeature> {
        override fun createFromParcel(parcel: Parcel): DefaultFeature {
            // Reads the flag directly from the current parcel position, because writeToParcel
            // writes no header before it.
            return DefaultFeature(Android.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<DefaultFeature?> {
            return arrayOfNulls(size)
        }
    }

}
