/*
 * Wraps a single Milestone so it can be parcelled as its own type, handing both writing and
 * reading to Milestone's own parcel code.
 */
package com.dravador.models.milestone

import android.os.Parcel
import android.os.Parcelable

class MilestoneContainer(val data: Milestone) : Parcelable{
    /**
     * Reads the Milestone's fields directly with no extra header, which matches writeToParcel
     * writing only those fields.
     */
    private constructor(parcel: Parcel) : this(
        Milestone.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MilestoneContainer> {
        override fun createFromParcel(parcel: Parcel): MilestoneContainer {
            return MilestoneContainer(parcel)
        }

        override fun newArray(size: Int): Array<MilestoneContainer?> {
            return arrayOfNulls(size)
        }
    }
}
