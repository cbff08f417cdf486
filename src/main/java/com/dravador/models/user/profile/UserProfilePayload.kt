/*
 * Carries the fields of a profile edit as one Parcelable: name, location, college, bio, gender,
 * website and the avatar and header image Uris. writeToParcel and CREATOR walk the fields in the
 * same fixed order, so adding, removing or reordering a field means changing both together. The
 * nullable gender is sent as a presence flag followed by its enum name.
 */
package com.dravador.models.user.profile

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class UserProfilePayload(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val cityStateId: String?,
    val zip: String?,
    val state: String?,
    val city: String?,
    val collegeId: String?,
    val collegeName: String?,
    val collegeYear: String?,
    val description: String?,
    val gender: ProfileGenderFilter?,
    val website: String?,
    val avatarImage: Uri?,
    val headerImage: Uri?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfilePayload> = object : Parcelable.Creator<UserProfilePayload> {
            override fun createFromParcel(parcel: Parcel): UserProfilePayload {
                // Reads the values back in write order. The first three strings are non-null, the
                // next eight may be null, and then come the gender flag, the website and the two
                // Uris.
                return UserProfilePayload(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ProfileGenderFilter.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readParcelable(UserProfilePayload::class.java.classLoader),
                    parcel.readParcelable(UserProfilePayload::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<UserProfilePayload?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(cityStateId)
        parcel.writeString(zip)
        parcel.writeString(state)
        parcel.writeString(city)
        parcel.writeString(collegeId)
        parcel.writeString(collegeName)
        parcel.writeString(collegeYear)
        parcel.writeString(description)
        // Gender is written by its constant name rather than by serverValue, so valueOf on read
        // turns "FEMALE" back into FEMALE. A flag of 0 writes no string, and the reader then skips
        // the string read.
        if (gender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(gender.name)
        }
        parcel.writeString(website)
        // The Uris are written as Parcelables with the same flags, and the reader restores them
        // with this class's class loader.
        parcel.writeParcelable(avatarImage, flags)
        parcel.writeParcelable(headerImage, flags)
    }
}
