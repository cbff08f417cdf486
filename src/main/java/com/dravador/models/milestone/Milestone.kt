/*
 * Holds the four display strings of a milestone so Android can pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the private Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.dravador.models.milestone

import android.os.Parcel
import android.os.Parcelable

class Milestone(val imageUrl : String,
                     val description : String,
                     val milestoneType : String,
                     val buttonText : String): Parcelable{
    /**
     * Reads must follow the write order imageUrl, description, milestoneType, buttonText; each !!
     * throws NullPointerException if a null string is read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!


    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(imageUrl)
            writeString(description)
            writeString(milestoneType)
            writeString(buttonText)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when unparceling; newArray returns an
     * array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<Milestone> {
        override fun createFromParcel(parcel: Parcel): Milestone {
            return Milestone(parcel)
        }

        override fun newArray(size: Int): Array<Milestone?> {
            return arrayOfNulls(size)
        }
    }
}
