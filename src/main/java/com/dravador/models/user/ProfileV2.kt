/*
 * Holds a user's profile text fields (description, location, website, college) as nullable strings
 * and makes them Parcelable so they can be passed in an Android Parcel. writeToParcel writes the
 * nine strings in declaration order. CREATOR reads them back in that same order and passes them
 * positionally to the constructor, so the two lists must stay aligned field for field.
 */
package com.dravador.models.user

import android.os.Parcel
import android.os.Parcelable

data class ProfileV2(
        val description: String?,
        val city: String?,
        val state: String?,
        val zip: String?,
        val cityStateId: String?,
        val website: String?,
        val collegeId: String?,
        val collegeName: String?,
        val collegeYear: String?
): Parcelable{
    override fun describeContents() = 0

    /**
     * Parcel.writeString accepts null and readString returns null for it, so null fields
     * round-trip without a separate presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(description)
        writeString(city)
        writeString(state)
        writeString(zip)
        writeString(cityStateId)
        writeString(website)
        writeString(collegeId)
        writeString(collegeName)
        writeString(collegeYear)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProfileV2> = object : Parcelable.Creator<ProfileV2> {
            // Each readString takes the next slot, so adding or reordering a property needs the
            // same change in writeToParcel, or values land in the wrong fields.
            override fun createFromParcel(source: Parcel): ProfileV2 = ProfileV2(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<ProfileV2?> = arrayOfNulls(size)
        }
    }
}
