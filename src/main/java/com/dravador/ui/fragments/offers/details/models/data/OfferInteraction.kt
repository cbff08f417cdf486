/*
 * Carries one interaction entry for an offer's details, mapped from JSON keys through Gson's
 * SerializedName and passed between Android components as a Parcelable, with the four strings
 * written and read back in one fixed order.
 */
package com.dravador.ui.fragments.offers.details.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OfferInteraction(@SerializedName("actor_type") val actorType: String,
                       val message: String,
                       @SerializedName("sub_message") val subMessage: String?,
                       @SerializedName("right_image_url") val rightImageUrl: String?) : Parcelable {

    /**
     * Field order here must match the reads in createFromParcel, since a parcel stores values by
     * position rather than by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actorType)
        parcel.writeString(message)
        parcel.writeString(subMessage)
        parcel.writeString(rightImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field the Android framework looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<OfferInteraction> {
        override fun createFromParcel(parcel: Parcel): OfferInteraction {
            return OfferInteraction(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<OfferInteraction?> {
            return arrayOfNulls(size)
        }
    }
}
