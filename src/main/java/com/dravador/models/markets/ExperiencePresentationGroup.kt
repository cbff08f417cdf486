/*
 * Holds a display group for market content and copies it through Android Parcels. writeToParcel
 * writes the four strings in order and then hands the parcel to MarketContent. createFromParcel
 * reads the same fields in the same order and delegates the rest to MarketContent.CREATOR, so both
 * sides must agree on the field order.
 */
package com.dravador.models.markets

import android.os.Parcel
import android.os.Parcelable

data class ExperiencePresentationGroup(
    val id: String?,
    val displayName: String?,
    val imgUrl: String?,
    val storyType: String,
    val content: MarketContent
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // writeString accepts null, which readString returns as null for the three nullable
        // fields.
        writeString(this@ExperiencePresentationGroup.id)
        writeString(this@ExperiencePresentationGroup.displayName)
        writeString(this@ExperiencePresentationGroup.imgUrl)
        writeString(this@ExperiencePresentationGroup.storyType)
        content.writeToParcel(this, flags)
    }

    companion object CREATOR : Parcelable.Creator<ExperiencePresentationGroup> {
        override fun createFromParcel(parcel: Parcel): ExperiencePresentationGroup {
            // storyType is read with !!, so a null in that slot throws here.
            return ExperiencePresentationGroup(
                id = parcel.readString(),
                displayName = parcel.readString(),
                imgUrl = parcel.readString(),
                storyType = parcel.readString()!!,
                content = MarketContent.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ExperiencePresentationGroup?> {
            return arrayOfNulls(size)
        }
    }
}
